/*
 * Uploads one multipart file through IUploadService and maps the outcome to a UiState: the
 * response body on success, a parsed error message with the HTTP code on failure, and the
 * exception message when the call throws.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.VideoUploadResponse
import com.example.netwokmodule.server.IUploadService
import com.example.netwokmodule.utils.DataClassNetwork
import javax.inject.Inject
import okhttp3.MultipartBody
import retrofit2.http.Part

class UploadRepository @Inject constructor(
    private val uploadService: IUploadService,
    private val dataClass: DataClassNetwork,
    private val context: Context
) {

suspend fun upload(@Part file:MultipartBody.Part):UiState<VideoUploadResponse>{
    return try {
        val response=uploadService.upload(file)
        if (response.isSuccessful){
            UiState.Success(response.body()!!)
        }else{
            // A 401 also clears the stored user data through DataClassNetwork before it reports
            // the error.
            if (response.code()==401){
                dataClass.removeAllDataUser(context)
                return  UiState.Error("401", response.code())
            }else{
                return  UiState.Error(
                    DataClassNetwork().parseError(response.errorBody()!!),
                    response.code()
                )
            }
        }
    }catch (e:Exception){
        // Exceptions thrown by the call, such as network failures, give an error that carries only
        // the message.
        UiState.Error(e.message ?:"خطای ناشناخته" )
    }

}
}
