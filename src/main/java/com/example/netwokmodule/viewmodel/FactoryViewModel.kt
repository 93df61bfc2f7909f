/*
 * Holds a FactoryRepository as a ViewModel but exposes no calls on it.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.repository.FactoryRepository

class FactoryViewModel (private val factoryRepository: FactoryRepository) :
    ViewModel() {
}
