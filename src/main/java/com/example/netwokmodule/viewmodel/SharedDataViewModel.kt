/*
 * Holds product-detail state as public MutableLiveData fields, so screens scoped to the same
 * ViewModelStoreOwner can exchange images, variations, attributes and descriptions.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.Attribute
import com.example.netwokmodule.model.Output.Description
import com.example.netwokmodule.model.Output.Image
import com.example.netwokmodule.model.Variations

import java.util.ArrayList

class SharedDataViewModel : ViewModel() {
    val sliderImages = MutableLiveData<ArrayList<Image>>()
    val changeVariation = MutableLiveData<Variations>()
    /**
     * Carries only a Boolean, so observers get a flag rather than the changed data.
     */
    val changeDescription = MutableLiveData<Boolean>()
    val listAttributes = MutableLiveData<ArrayList<Attribute>>()
    val listDescriptions = MutableLiveData<ArrayList<Description>>()


}
