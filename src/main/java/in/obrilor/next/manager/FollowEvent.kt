package `in`.obrilor.next.manager

/**
 * Payload pairing a user id with a follow state, emitted through UserManager's follow stream.
 */
data class FollowEvent(
    val userId: String,
    val isFollowing: Boolean
)
