package `in`.obrilor.next.ui.screens

import `in`.obrilor.next.viewmodel.profile.ProfileViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProfileScreenProfileScreenClosure11x9x1x1x3x2x1(viewModel: Any?)
    : FunctionReferenceImpl(0, viewModel, ProfileViewModel::class.java, "loadNextVideoPage", "loadNextVideoPage()V", 0), () -> Unit {
    override fun invoke() { (receiver as ProfileViewModel).loadNextVideoPage() }
}
