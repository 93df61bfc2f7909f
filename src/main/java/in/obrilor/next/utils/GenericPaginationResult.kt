package `in`.obrilor.next.utils

/** One page of a paginated request: its items and the total page count, or a failure. */
sealed class GenericPaginationResult<out T> {
    data class Success<T>(val items: List<T>, val totalPage: Int) : GenericPaginationResult<T>()
    data object Error : GenericPaginationResult<Nothing>()
}
