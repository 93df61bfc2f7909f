/*
 * Backs the main screen. It shares the user flows owned by UserManager, keeps simple flags for the
 * bottom bar and the upload modal, and runs a version check that sends device details to the
 * repository. Loading user data, basket and addresses happens in one coroutine, in that order.
 * Incoming deep link URIs are passed on to DeepLinkManager.
 */
package `in`.obrilor.next.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.repository.AuthRepository
import com.weltavan.weltavan.model.input.AndroidVersionBody
import com.weltavan.weltavan.model.output.AndroidVersionResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.AddressManager
import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.manager.DeepLinkManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.VersionCheckState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val userManager: UserManager,
    private val addressManager: AddressManager,
    private val basketManager: BasketManager,
    private val deepLinkManager: DeepLinkManager,
    private val authRepository: AuthRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * This is the manager's own flow instance, so a value set through either one is seen by both.
     */
    val userInfo: MutableStateFlow<UserInfo> = userManager.userInfo
    val userToken = userManager.token

    private val _bottomBarVisibility = MutableStateFlow(true)
    val bottomBarVisibility = _bottomBarVisibility

    private val _uploadModal = MutableStateFlow(false)
    val uploadModal = _uploadModal

    private val _videoId = MutableStateFlow<String?>(null)
    val videoId = _videoId

    private val _versionCheckState = MutableStateFlow(VersionCheckState())
    val versionCheckState = _versionCheckState

    /**
     * Read once when the ViewModel is built; "0" is used when the package reports no version name.
     */
    val versionName: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"

    /**
     * Builds a JSON object of model, manufacturer, device, ANDROID_ID (sent under "SERIAL"),
     * language, app version and package name, and sends it as a string in AndroidVersionBody.
     */
    fun checkVersion() {
        viewModelScope.launch {
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val phoneInfo = JSONObject()
            phoneInfo.put("MODEL", Build.MODEL)
            phoneInfo.put("MANUFACTURER", Build.MANUFACTURER)
            phoneInfo.put("DEVICE", Build.DEVICE)
            phoneInfo.put("SERIAL", deviceId)
            phoneInfo.put("Lang", Locale.getDefault().language)
            phoneInfo.put("VersionApp", versionName)
            phoneInfo.put("applicationId", context.packageName)

            val body = AndroidVersionBody(phoneInfo.toString())
            when (val result = authRepository.androidVersion(body)) {
                is UiState.Success -> {
                    // A false `new` flag sets needsUpdate with the returned URL. A true flag, an
                    // error or any other result leaves the state unchanged, so it is never reset
                    // to no update here.
                    if (!result.data.new) {
                        _versionCheckState.value = VersionCheckState(
                            needsUpdate = true,
                            updateUrl = result.data.url
                        )
                    }
                }
                is UiState.Error -> {
                    // errors are ignored
                }
                else -> {}
            }
        }
    }

    /**
     * The three loads run one after another in a single coroutine, so the basket and addresses
     * start only after loadUser returns.
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            userManager.loadUser()
            // load basket and address
            basketManager.loadBasket()
            addressManager.loadAddresses()
        }
    }
    fun clearUserInfo() = userManager.clearUserInfo()

    /**
     * The id is set before the flag, so an observer that reacts to the modal opening already sees
     * the matching id.
     */
    fun showUploadModal(videoId: String?) {
        _videoId.value = videoId
        _uploadModal.value = true
    }

    /**
     * videoId is not cleared, so the last id stays until the next showUploadModal call.
     */
    fun hideUploadModal() { _uploadModal.value = false }

    fun showBottomBar() { _bottomBarVisibility.value = true }
    fun hideBottomBar() { _bottomBarVisibility.value = false }

    fun handleDeepLink(uri: Uri?) {
        // A null URI is ignored and never reaches DeepLinkManager.
        uri ?: return
        deepLinkManager.setData(uri)
    }
}
