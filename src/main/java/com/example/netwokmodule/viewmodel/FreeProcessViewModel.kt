/*
 * Forwards free-process actions to the injected FreeProcessRepository, each with a Context. These
 * include lookup by id, the user's active or paged entries, creating a random entry directly or by
 * coin, changing the random pick, patching, checking and asking for help. No state is kept, so two
 * calls in a row share nothing.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.input.CreateFreeProcessRandomBody
import com.example.netwokmodule.model.input.CreateRandomByFreeProcessByCoin
import com.example.netwokmodule.model.input.EditFreeProcessBody
import com.example.netwokmodule.model.input.FreeProcessHelpBody
import com.example.netwokmodule.repository.FreeProcessRepository

import javax.inject.Inject

class FreeProcessViewModel @Inject constructor(private val freeProcessRepository: FreeProcessRepository) :
    ViewModel() {

    fun freeProcessByID(id: String, context: Context) =
        freeProcessRepository.freeProcessByID(id, context)

    /**
     * Takes only a Context, because the repository decides whose active entry to return.
     */
    fun getActiveByUser(context: Context) = freeProcessRepository.getActiveByUser(context)

    fun my(page: String, size: String, context: Context) =
        freeProcessRepository.my(page, size, context)

    /**
     * Takes its own body type, separate from random's CreateFreeProcessRandomBody, so the two
     * creation paths are not interchangeable.
     */
    fun byCoin(createRandomByFreeProcessByCoin: CreateRandomByFreeProcessByCoin, context: Context) =
        freeProcessRepository.byCoin(createRandomByFreeProcessByCoin, context)

    fun changeRandom(id: String, context: Context) =
        freeProcessRepository.changeRandom(id, context)

    /**
     * The id comes before the edit body, matching the repository signature, so the order must be
     * kept if either side changes.
     */
    fun freeProcessPatch(
        id: String,
        editFreeProcessBody: EditFreeProcessBody,
        context: Context,
    ) = freeProcessRepository.freeProcessPatch(id, editFreeProcessBody, context)


    fun random(createFreeProcessRandomBody: CreateFreeProcessRandomBody, context: Context) =
        freeProcessRepository.random(createFreeProcessRandomBody, context)

    /**
     * Like getActiveByUser, this sends no arguments besides the Context.
     */
    fun check(context: Context) = freeProcessRepository.check(context)

    fun help(freeProcessHelpBody: FreeProcessHelpBody, context: Context) =
        freeProcessRepository.help(freeProcessHelpBody, context)


}
