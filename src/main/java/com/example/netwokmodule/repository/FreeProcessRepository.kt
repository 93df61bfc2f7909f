/*
 * Wraps the free-process endpoints of IFreeProcessService in two result styles. Suspend methods
 * wait for a response and map it to UiState. A successful, non-null body becomes Success with
 * statusCode set to 200, while an empty body, an error status or a thrown exception becomes Error
 * with a message and a code. Every suspend method handles HTTP 401 the same way: it wipes the
 * stored token, the "AuthToken" and "Circle" preference files and other user data through
 * DataClassNetwork, then returns Error. Callback methods instead enqueue a Call and return a new
 * LiveData at once, handing it, the Context and a seeded AtomicReference to an endpoint-specific
 * closure object.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.CheckFreeProcessResponse
import com.example.netwokmodule.model.Output.CircleResponse
import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.model.Output.FreeProcessResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.AddPointCircleBody
import com.example.netwokmodule.model.input.ChangeByProductBody
import com.example.netwokmodule.model.input.CreateFreeProcessBody
import com.example.netwokmodule.model.input.CreateFreeProcessRandomBody
import com.example.netwokmodule.model.input.CreateRandomByFreeProcessByCoin
import com.example.netwokmodule.model.input.EditFreeProcessBody
import com.example.netwokmodule.model.input.FreeProcessHelpBody
import com.example.netwokmodule.server.IFreeProcessService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import retrofit2.Call

/**
 * The injected service is the only field, so nothing is cached. Two calls to the same method run
 * two separate requests, and each call builds its own LiveData, reference and DataClassNetwork
 * helpers.
 */
class FreeProcessRepository @Inject constructor(private val freeProcessService: IFreeProcessService) {

    /**
     * Sends the body and suspends until a response arrives. For example, a 201 with a body yields
     * Success whose statusCode reads 200, and a 201 with no body yields Error("Empty response",
     * 201).
     */
    suspend fun createFreeProcess(freeProcessBody: CreateFreeProcessBody, context: Context): UiState<FreeProcessItemResponse?> {
        return try {
            val response = freeProcessService.createFreeProcess(freeProcessBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    // statusCode is overwritten with 200 for every 2xx status, so callers cannot
                    // tell 200 from 201 through this field. The body object itself is changed
                    // before it is wrapped.
                    it.statusCode = 200
                    UiState.Success(it)
                } ?: UiState.Error("Empty response", response.code())
            } else {
                // 401 is the only status that triggers the logout cleanup. Statuses such as 403 or
                // 500 take the generic branch below and leave stored data untouched.
                if (response.code() == 401) {
                    // The token is cleared first, then both preference files. apply() updates the
                    // in-memory preferences at once and writes to disk later, so reads right after
                    // this already see empty files.
                    TokenManager.saveToken(context, null)
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    sharedPreferences.edit().clear().apply()
                    val sharedPreferencesCircle: SharedPreferences =
                        context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    sharedPreferencesCircle.edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context) // Удаляем все данные пользователя
                    UiState.Error("Unauthorized", 401)
                } else {
                    // DataClassNetwork parses the error body. If there is no error body, the
                    // message falls back to "Unknown error", but the real status code is still
                    // returned.
                    val errorMessage =
                        response.errorBody()?.let { DataClassNetwork().parseError(it) } ?: "Unknown error"
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            // Network failures, parsing failures and any other exception are all reported with
            // code 404, whatever the cause. A 404 from this branch therefore does not mean the
            // server answered 404. A null exception message falls back to a fixed text.
            UiState.Error(e.message ?: "Exeption occurred", 404)
        }
    }

    /**
     * Suspend counterpart of my below. page and size are forwarded to the service as given, with
     * no validation, so empty or non-numeric strings reach the server unchanged.
     */
    suspend fun myResponse(page: String, size: String, context: Context): UiState<FreeProcessResponse> {
        return try {
            val response = freeProcessService.myResponse(page, size)
            if (response.isSuccessful) {
                response.body()?.let {
                    it.statusCode = 200
                    UiState.Success(it)
                } ?: UiState.Error("Empty response", response.code())
            } else {
                // This is the same 401 cleanup as in createFreeProcess. Each suspend method
                // carries its own copy, so a change to logout handling has to be repeated in every
                // one of them.
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    sharedPreferences.edit().clear().apply()
                    val sharedPreferencesCircle: SharedPreferences =
                        context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    sharedPreferencesCircle.edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context) // Удаляем все данные пользователя

                    UiState.Error("Unauthorized", 401)
                } else {
                    val errorMessage =
                        response.errorBody()?.let { DataClassNetwork().parseError(it) } ?: "Unknown error"
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "Exeption occurred", 404)
        }
    }


    /**
     * Returns immediately with a LiveData that holds no value until the enqueued request finishes
     * and its closure acts on instance. Each call creates a new LiveData, so observers of an
     * earlier call never receive a later call's result.
     */
    fun byCoin(
        createRandomByFreeProcessByCoin: CreateRandomByFreeProcessByCoin,
        context: Context
    ): LiveData<FreeProcessItemResponse?> {
        val instance = MutableLiveData<FreeProcessItemResponse?>()
        // The reference starts with an empty FreeProcessItemResponse rather than null, and it is
        // passed to the closure along with the LiveData.
        val ref = AtomicReference<FreeProcessItemResponse?>(FreeProcessItemResponse())
        val call: Call<FreeProcessItemResponse> = freeProcessService.byCoin(createRandomByFreeProcessByCoin)
        // enqueue runs the request asynchronously through Retrofit. A Call can be executed only
        // once, so every invocation obtains a fresh one from the service.
        call.enqueue(FreeProcessRepositoryByCoinClosure(ref, instance, context))
        return instance
    }

    /**
     * Callback variant of freeProcessPatchResponse. It takes the same id and body but goes through
     * the service's patch method instead of patchResponse.
     */
    fun freeProcessPatch(
        id: String, editFreeProcessBody: EditFreeProcessBody, context: Context
    ): LiveData<FreeProcessItemResponse?> {
        val instance = MutableLiveData<FreeProcessItemResponse?>()
        val ref = AtomicReference<FreeProcessItemResponse?>(FreeProcessItemResponse())
        val call: Call<FreeProcessItemResponse> = freeProcessService.patch(id, editFreeProcessBody)
        call.enqueue(FreeProcessRepositoryFreeProcessPatchClosure(ref, instance, context))
        return instance
    }

    /**
     * Callback variant of myResponse. It uses the same page and size strings but returns a
     * LiveData that stays empty until the closure delivers something.
     */
    fun my(page: String, size: String, context: Context): LiveData<FreeProcessResponse?> {
        val instance = MutableLiveData<FreeProcessResponse?>()
        val ref = AtomicReference<FreeProcessResponse?>(FreeProcessResponse())
        val call: Call<FreeProcessResponse> = freeProcessService.my(page, size)
        call.enqueue(FreeProcessRepositoryMyClosure(ref, instance, context))
        return instance
    }

    /**
     * Unlike the other callback methods, this one exposes a LiveData of non-nullable
     * FreeProcessItemResponse, while its reference is still typed as nullable.
     */
    fun freeProcessByID(id: String, context: Context): LiveData<FreeProcessItemResponse> {
        val instance = MutableLiveData<FreeProcessItemResponse>()
        val ref = AtomicReference<FreeProcessItemResponse?>(FreeProcessItemResponse())
        val call: Call<FreeProcessItemResponse> = freeProcessService.freeProcessByID(id)
        call.enqueue(FreeProcessRepositoryFreeProcessByIDClosure(ref, instance, context))
        return instance
    }

    /**
     * Enqueues the random-creation request and returns the pending LiveData. The body is passed to
     * the service unchanged.
     */
    fun random(
        createFreeProcessRandomBody: CreateFreeProcessRandomBody, context: Context
    ): LiveData<FreeProcessItemResponse?> {
        val instance = MutableLiveData<FreeProcessItemResponse?>()
        val ref = AtomicReference<FreeProcessItemResponse?>(FreeProcessItemResponse())
        val call: Call<FreeProcessItemResponse> = freeProcessService.random(createFreeProcessRandomBody)
        call.enqueue(FreeProcessRepositoryRandomClosure(ref, instance, context))
        return instance
    }

    /**
     * Enqueues the help request with the given body and returns the pending LiveData.
     */
    fun help(
        freeProcessHelpBody: FreeProcessHelpBody, context: Context
    ): LiveData<FreeProcessItemResponse?> {
        val instance = MutableLiveData<FreeProcessItemResponse?>()
        val ref = AtomicReference<FreeProcessItemResponse?>(FreeProcessItemResponse())
        val call: Call<FreeProcessItemResponse> = freeProcessService.help(freeProcessHelpBody)
        call.enqueue(FreeProcessRepositoryHelpClosure(ref, instance, context))
        return instance
    }

    /**
     * Sends no request body. It follows the same LiveData, reference and closure pattern but is
     * typed to CheckFreeProcessResponse.
     */
    fun check(context: Context): LiveData<CheckFreeProcessResponse?> {
        val instance = MutableLiveData<CheckFreeProcessResponse?>()
        val ref = AtomicReference<CheckFreeProcessResponse?>(CheckFreeProcessResponse())
        val call: Call<CheckFreeProcessResponse> = freeProcessService.check()
        call.enqueue(FreeProcessRepositoryCheckClosure(ref, instance, context))
        return instance
    }

    /**
     * Wraps only the id in a new FreeProcessHelpBody, the same body type that help sends. Every
     * other field keeps its default value.
     */
    fun changeRandom(id: String, context: Context): LiveData<FreeProcessResponse?> {

        val instance = MutableLiveData<FreeProcessResponse?>()
        val ref = AtomicReference<FreeProcessResponse?>(FreeProcessResponse())
        val body = FreeProcessHelpBody()
        body.id = id
        val call: Call<FreeProcessResponse> = freeProcessService.changeRandom(body)
        call.enqueue(FreeProcessRepositoryChangeRandomClosure(ref, instance, context))
        return instance
    }

    /**
     * Applies the same success, empty-body, 401, error-body and exception mapping as
     * createFreeProcess, with FreeProcessResponse as the payload type.
     */
    suspend fun changeByProduct(createProductBody: ChangeByProductBody, context: Context): UiState<FreeProcessResponse?> {
        return try {
            val response = freeProcessService.changeByProduct(createProductBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    it.statusCode = 200
                    UiState.Success(it)
                } ?: UiState.Error("Empty response", response.code())
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    sharedPreferences.edit().clear().apply()
                    val sharedPreferencesCircle: SharedPreferences =
                        context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    sharedPreferencesCircle.edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context) // Удаляем все данные пользователя

                    UiState.Error("Unauthorized", 401)
                } else {
                    val errorMessage =
                        response.errorBody()?.let { DataClassNetwork().parseError(it) } ?: "Unknown error"
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "Exception occurred", 404)
        }
    }

    /**
     * Builds AddPointCircleBody directly from startAt and endAt, with no format check. Here the
     * Context is the first parameter, unlike the other methods.
     */
    suspend fun addPointCircle(context: Context, startAt: String, endAt: String): UiState<CircleResponse> {
        return try {
            val response = freeProcessService.addPointCircle(AddPointCircleBody(startAt = startAt, endAt = endAt))
            if (response.isSuccessful) {
                response.body()?.let {
                    it.statusCode = 200
                    UiState.Success(it)
                } ?: UiState.Error("Empty response", response.code())
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    // The types are inferred here, but this is the same token and preference
                    // cleanup as in the other suspend methods.
                    val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    sharedPreferences.edit().clear().apply()
                    val sharedPreferencesCircle =
                        context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    sharedPreferencesCircle.edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context) // Удаляем все данные пользователя

                    UiState.Error("Unauthorized", 401)
                } else {
                    val errorMessage =
                        response.errorBody()?.let { DataClassNetwork().parseError(it) } ?: "Unknown error"
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "Exception occurred", 404)
        }
    }

    /**
     * Suspend variant of freeProcessPatch. It calls patchResponse with the same id and body and
     * maps the result like createFreeProcess.
     */
    suspend fun freeProcessPatchResponse(id: String, editFreeProcessBody: EditFreeProcessBody, context: Context): UiState<FreeProcessItemResponse?> {
        return try {
            val response = freeProcessService.patchResponse(id, editFreeProcessBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    it.statusCode = 200
                    UiState.Success(it)
                } ?: UiState.Error("Empty response", response.code())
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    sharedPreferences.edit().clear().apply()
                    val sharedPreferencesCircle: SharedPreferences =
                        context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    sharedPreferencesCircle.edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context) // Удаляем все данные пользователя

                    UiState.Error("Unauthorized", 401)
                } else {
                    val errorMessage =
                        response.errorBody()?.let { DataClassNetwork().parseError(it) } ?: "Unknown error"
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "Exeption occurred", 404)
        }
    }

    /**
     * Takes no request arguments. The Context is used only for the 401 cleanup.
     */
    suspend fun getActiveByUserResponse(
        context: Context,
    ): UiState<FreeProcessItemResponse?> {
        return try {
            val response = freeProcessService.getActiveByUserResponse()
            if (response.isSuccessful) {
                response.body()?.let {
                    it.statusCode = 200
                    UiState.Success(it)
                } ?: UiState.Error("Empty response", response.code())
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    sharedPreferences.edit().clear().apply()
                    val sharedPreferencesCircle: SharedPreferences =
                        context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    sharedPreferencesCircle.edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context) // Удаляем все данные пользователя

                    UiState.Error("Unauthorized", 401)
                } else {
                    val errorMessage =
                        response.errorBody()?.let { DataClassNetwork().parseError(it) } ?: "Unknown error"
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "Exception occurred", 404)
        }
    }

    /**
     * Callback variant of getActiveByUserResponse. It enqueues getActiveByUser and returns a
     * LiveData that is filled later through its closure.
     */
    fun getActiveByUser(
        context: Context
    ): LiveData<FreeProcessItemResponse?> {
        val instance = MutableLiveData<FreeProcessItemResponse?>()
        val ref = AtomicReference<FreeProcessItemResponse?>(FreeProcessItemResponse())
        val call: Call<FreeProcessItemResponse> =
            freeProcessService.getActiveByUser()
        call.enqueue(FreeProcessRepositoryGetActiveByUserClosure(ref, instance, context))
        return instance
    }
}
