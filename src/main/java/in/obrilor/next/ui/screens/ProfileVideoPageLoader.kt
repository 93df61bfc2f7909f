/*
 * Wraps an untyped receiver as a callback; calling it throws unless receiver is a
 * ProfileViewModel.
 */
package `in`.obrilor.next.ui.screens

import `in`.obrilor.next.viewmodel.profile.ProfileViewModel

internal class ProfileVideoPageLoader(private val receiver: Any?) : () -> Unit {
    override fun invoke() { (receiver as ProfileViewModel).loadNextVideoPage() }
}
