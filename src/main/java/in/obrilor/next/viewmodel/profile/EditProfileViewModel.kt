/*
 * Holds the edit-profile form as StateFlows that are seeded from the user manager's user info and
 * kept in sync by a collector started in init. Field setters write the form. Setting the username
 * also validates it locally, then starts a delayed remote lookup, and each new call cancels the
 * previous lookup. Saving splits the full name, uploads the selected image first if there is one,
 * then hands the assembled body to the user manager and calls the completion callback.
 */
package `in`.obrilor.next.viewmodel.profile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.input.EditProfileBody
import com.example.netwokmodule.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.utils.Utils
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val userManager: UserManager,
    private val userRepository: UserRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * The pending username lookup, kept so the next setUsername call can cancel it; null until the
     * first lookup starts.
     */
    private var usernameCheckJob: Job? = null

    private val _cameraState = MutableStateFlow(false)
    /**
     * Exposed with its mutable type, so collectors can also write it directly, bypassing the
     * setters.
     */
    val cameraState: MutableStateFlow<Boolean> = _cameraState

    private val _selectedUri = MutableStateFlow<Uri?>(null)
    val selectedUri: MutableStateFlow<Uri?> = _selectedUri

    private val _isUploading = MutableStateFlow(false)
    val isUploading: MutableStateFlow<Boolean> = _isUploading

    private val _fullName = MutableStateFlow("")
    val fullName: MutableStateFlow<String> = _fullName

    private val _phone = MutableStateFlow("")
    val phone: MutableStateFlow<String> = _phone

    private val _username = MutableStateFlow("")
    val username: MutableStateFlow<String> = _username

    private val _link = MutableStateFlow("")
    val link: MutableStateFlow<String> = _link

    private val _bio = MutableStateFlow("")
    val bio: MutableStateFlow<String> = _bio

    private val _usernameError = MutableStateFlow<String?>(null)
    val usernameError: MutableStateFlow<String?> = _usernameError

    /**
     * Null means not yet determined, true means available or unchanged, false means already taken.
     */
    private val _usernameAvailable = MutableStateFlow<Boolean?>(null)
    val usernameAvailable: MutableStateFlow<Boolean?> = _usernameAvailable

    private val _isCheckingUsername = MutableStateFlow(false)
    val isCheckingUsername: MutableStateFlow<Boolean> = _isCheckingUsername

    val user: MutableStateFlow<UserInfo> = userManager.userInfo

    init {
        viewModelScope.launch {
            // Every emission overwrites all five form fields, so any unsaved edits are replaced
            // whenever user info emits again.
            user.collect { user ->
                _fullName.value = "${user.firstName} ${user.lastName}"
                _phone.value = user.phoneNumber
                _username.value = user.username
                _link.value = user.link
                _bio.value = user.bio
            }
        }
    }

    fun showCamera() {
        _cameraState.value = true
    }

    fun hideCamera() {
        _cameraState.value = false
    }

    fun onImageSelected(uri: Uri?) {
        _selectedUri.value = uri
    }

    fun setFullName(text: String) {
        _fullName.value = text
    }

    fun setPhone(text: String) {
        _phone.value = text
    }

    fun setUsername(text: String) {
        _username.value = text

        // Reset previous states
        _usernameAvailable.value = null
        // Cleared before validating so a result computed for earlier text never shows against the
        // new text.
        _usernameError.value = null
        _isCheckingUsername.value = false

        // Cancel previous check
        usernameCheckJob?.cancel()

        if (text.isBlank()) {
            _usernameError.value = "نام کاربری نمی‌تواند خالی باشد"
            return
        }

        // Compared with the saved username, so an unchanged name is marked available without a
        // network call.
        if (text == user.value.username) {
            _usernameAvailable.value = true
            return // No need to check for same username
        }

        // For example, "ab" stops here and no lookup runs.
        if (text.length < 3) {
            _usernameError.value = "نام کاربری باید حداقل ۳ کاراکتر باشد"
            return
        }

        // Only ASCII letters, digits, underscore and dot pass, so "ali-r" is rejected.
        if (!text.matches(Regex("^[a-zA-Z0-9_.]+$"))) {
            _usernameError.value = "فقط حروف انگلیسی، عدد، نقطه و _ مجاز است"
            return
        }

        // Debounce username check
        usernameCheckJob = viewModelScope.launch {
            // Show loading state during the debounce and the lookup
            _isCheckingUsername.value = true
            // Debounce: a keystroke within these 600 ms cancels this job, so only text that stays
            // unchanged this long reaches the repository.
            delay(600.milliseconds)
            try {
                val response = userRepository.getByUsernameResponse(text, context)
                // Throws if the job was cancelled while the request ran, so a stale response
                // cannot overwrite the state of a newer check.
                ensureActive()
                // A Success means an account with this name was found, so the name is taken. Any
                // Error, whatever its cause, is read as available.
                when (response) {
                    is UiState.Success -> {
                        // Username exists (bad)
                        _usernameAvailable.value = false
                    }
                    is UiState.Error -> {
                        // Username is available (good)
                        _usernameAvailable.value = true
                    }
                    else -> {
                        _usernameError.value = "خطا در بررسی نام کاربری"
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so the generic Exception branch below does not swallow cancellation.
                throw e
            } catch (e: Exception) {
                _usernameError.value = "خطا در بررسی نام کاربری"
            } finally {
                // A cancelled job skips this, so it cannot clear the loading flag that a newer job
                // has already set to true.
                if (isActive) _isCheckingUsername.value = false
            }
        }
    }

    fun setLink(text: String) {
        _link.value = text
    }

    fun setBio(text: String) {
        _bio.value = text
    }

    /**
     * The work runs in viewModelScope. onComplete is called only after updateUser returns and the
     * uploading flag is cleared.
     */
    fun saveProfileChanges(onComplete: () -> Unit) {
        viewModelScope.launch {
            _isUploading.value = true

            val body = EditProfileBody().apply {
                // With limit 2, "Ana Maria Lopez" gives firstName "Ana" and lastName "Maria
                // Lopez". A name with no space gives an empty lastName.
                val parts = _fullName.value.split(" ", limit = 2)
                firstName = parts.getOrElse(0) { "" }
                lastName = parts.getOrElse(1) { "" }
                phoneNumber = _phone.value
                username = _username.value
                link = _link.value
                bio = _bio.value
            }

            val uri = _selectedUri.value
            // If the bitmap is null or the upload does not succeed, profile stays unset and the
            // save still goes ahead.
            if (uri != null) {
                val bitmap = Utils().uriToBitmap(context, uri)
                if (bitmap != null) {
                    val part = Utils().bitmapToMultipart(bitmap)
                    val result = userRepository.uploadImage(part)
                    if (result is UiState.Success) body.profile = result.data
                }
            }

            userManager.updateUser(body)
            _isUploading.value = false
            onComplete()
        }
    }
}
