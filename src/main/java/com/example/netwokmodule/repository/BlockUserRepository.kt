/*
 * Exposes the block-user endpoints as suspend calls that return UiState. The list call goes
 * through apiCall and yields the parsed BlockResponse. Block and unblock go through apiStatusCall,
 * so their success carries only the status code. A 401 on any of them clears the stored session.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.BlockResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.BlockBody
import com.example.netwokmodule.server.IBlockUserService
import javax.inject.Inject

class BlockUserRepository @Inject constructor(
    private val blockService: IBlockUserService
) {

    suspend fun blockList(token: String, size: String, context: Context): UiState<BlockResponse> =
        apiCall(context) { blockService.blockList(token, size) }

    suspend fun block(userId: String, context: Context): UiState<ErrorResponse> =
        apiStatusCall(context) { blockService.block(BlockBody(userId)) }

    suspend fun unBlock(userId: String, context: Context): UiState<ErrorResponse> =
        apiStatusCall(context) { blockService.unBlockResponse(userId) }
}
