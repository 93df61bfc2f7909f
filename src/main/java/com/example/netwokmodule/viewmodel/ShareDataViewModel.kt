/*
 * Holds mutable LiveData fields that screens using the same ViewModelStoreOwner can post to and
 * observe; it makes no network calls.
 */
package com.example.netwokmodule.viewmodel

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareDataViewModel: ViewModel() {
   val drawer = MutableLiveData<DrawerLayout>()
    val firstName = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    val profileUser = MutableLiveData<String>()
}
