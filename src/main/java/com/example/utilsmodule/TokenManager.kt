/*
 * Persists the auth token and assorted app values in the private SharedPreferences file
 * token_prefs. It keeps an ID list in a separate file, NFCScanned, as one comma-joined string. The
 * token is also mirrored in a StateFlow: init loads the stored value into it, and saveToken and
 * clear update it, so observers see changes without rereading prefs. Every other getter and setter
 * goes straight to prefs on each call. Writes use apply, so they reach disk asynchronously but are
 * visible in memory at once.
 */
package com.example.utilsmodule

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TokenManager {

    private const val PREFS_NAME = "token_prefs"
    private const val TOKEN_KEY = "TOKEN_KEY"
    private const val SHOP_KEY = "SHOP_KEY"
    private const val NOTOFICATION_KEY = "NOTOFICATION_KEY"
    private const val NumberTable = "NumberTable"
    private const val ID_KEY = "ID_KEY"
    private const val ID_GETDEFAULTADDRESS = "ID_GETDEFAULTADDRESS"
    private const val referralCode_KEY = "referralCode"
    private const val referralCodeInLogin_KEY = "referralCodeInLogin"
    private const val userUDForReferralCode_KEY = "userUDForReferralCode_KEY"
    private const val isUseGift5 = "isUseGift5"

    /**
     * Starts as null, so collectors see null until init or saveToken runs.
     */
    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token

    /**
     * Call this at startup; otherwise the flow stays null even when a token is stored.
     */
    fun init(context: Context) {
        _token.value = getToken(context)
    }

    /**
     * Wipes every key in token_prefs, including shop, referral and flag values, but leaves the
     * NFCScanned file untouched. The flow is reset to null to match.
     */
    fun clear(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
        _token.value = null
    }

    /**
     * Appends newId only if it is absent, so the list keeps first-insertion order with no
     * duplicates. Example: a stored "a, b" is read as [a, b]; adding "b" rewrites "a,b", and
     * adding "c" rewrites "a,b,c". Entries are trimmed and blanks dropped on read. An ID
     * containing a comma is read back as separate entries.
     */
    fun addIdToSharedPrefs(context: Context, newId: String) {
        val sharedPreferences =
            context.getSharedPreferences("NFCScanned", Context.MODE_PRIVATE)
        val currentList =
            sharedPreferences.getString("NFCScannedID", "")?.split(",")?.map { it.trim() }
                ?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()

        if (!currentList.contains(newId)) {
            currentList.add(newId)
        }

        val updatedList = currentList.joinToString(",")
        sharedPreferences.edit().putString("NFCScannedID", updatedList).apply()
    }

    /**
     * Returns the last entry of the stored list, or null when nothing is stored. Re-adding an
     * existing ID does not move it, so this is the most recently first-added ID.
     */
    fun getLastIdFromSharedPrefs(context: Context): String? {
        val sharedPreferences =
            context.getSharedPreferences("NFCScanned", Context.MODE_PRIVATE)
        val existingList =
            sharedPreferences.getString("NFCScannedID", "")?.split(",")?.map { it.trim() }
                ?.filter { it.isNotEmpty() } ?: emptyList()

        return if (existingList.isNotEmpty()) existingList.last() else null
    }

    /**
     * Returns a new ArrayList of the parsed entries, which is empty when nothing is stored.
     */
    fun getIdListFromSharedPrefs(context: Context): ArrayList<String> {
        val sharedPreferences =
            context.getSharedPreferences("NFCScanned", Context.MODE_PRIVATE)
        val existingList =
            sharedPreferences.getString("NFCScannedID", "")?.split(",")?.map { it.trim() }
                ?.filter { it.isNotEmpty() } ?: emptyList()
        return ArrayList(existingList)
    }

    /**
     * Writes prefs and the flow together. A null token removes the key, so getToken later returns
     * null.
     */
    fun saveToken(context: Context, token: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putString(TOKEN_KEY, token)
        }
        _token.value = token
    }

    fun saveShopID(context: Context, shopID: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putString(SHOP_KEY, shopID)
        }
    }

    /**
     * Returns an empty string, not null, when nothing has been saved. getNumberTable, getReferral,
     * getReferralInLogin and getUserIDForReferral behave the same way.
     */
    fun getShopID(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(SHOP_KEY, "")
    }

    /**
     * Sets NOTOFICATION_KEY to true; removeMessageNotification sets it to false, and
     * getMessageNotification reads false when it was never set.
     */
    fun saveMessageNotification(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean(NOTOFICATION_KEY, true)
        }
    }

    fun removeMessageNotification(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean(NOTOFICATION_KEY, false)
        }
    }

    fun getMessageNotification(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(NOTOFICATION_KEY, false)
    }

    fun saveNumberTable(context: Context, number: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putString(NumberTable, number)
        }
    }

    fun getNumberTable(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(NumberTable, "")
    }

    fun saveReferral(context: Context, referralCode: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putString(referralCode_KEY, referralCode)
        }
    }

    fun getReferral(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(referralCode_KEY, "")
    }

    fun saveReferralInLogin(context: Context, referralCode: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putString(referralCodeInLogin_KEY, referralCode)
        }
    }

    fun getReferralInLogin(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(referralCodeInLogin_KEY, "")
    }

    fun saveUserIDForReferral(context: Context, userIDForReferralCode: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putString(userUDForReferralCode_KEY, userIDForReferralCode)
        }
    }

    fun getUserIDForReferral(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(userUDForReferralCode_KEY, "")
    }

    fun saveId(context: Context, id: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putString(ID_KEY, id)
        }
    }

    fun setDefaultAddress(context: Context, id: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putString(ID_GETDEFAULTADDRESS, id)
        }
    }

    /**
     * Returns "0" when no default address has been stored.
     */
    fun getDefaultAddress(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(ID_GETDEFAULTADDRESS, "0").toString()
    }

    /**
     * Returns null, not an empty string, when no token is stored; init uses this to seed the flow.
     */
    fun getToken(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(TOKEN_KEY, null)
    }

    /**
     * The flag defaults to false. setUseGift5 can only set it to true, so only clear resets it.
     */
    fun isUseGift5(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(isUseGift5, false)
    }

    fun setUseGift5(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean(isUseGift5, true)
        }
    }

    /**
     * Returns null when no ID is stored, unlike the getters above that default to an empty string.
     */
    fun getId(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(ID_KEY, null)
    }

    /**
     * Reads any key of token_prefs as a string and returns null when the key is absent. Keys
     * stored as booleans, such as NOTOFICATION_KEY, throw ClassCastException instead.
     */
    fun getValue(context: Context, Key: String): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(Key, null)
    }
}
