package `in`.obrilor.next.ui.screens

import `in`.obrilor.next.viewmodel.profile.ProfileViewModel

internal class ProfileScreenProfileScreenClosure11x9x1x1x3x2x1(private val receiver: Any?) : () -> Unit {
    override fun invoke() { (receiver as ProfileViewModel).loadNextVideoPage() }
}
