package `in`.obrilor.next.utils

import com.example.netwokmodule.model.Output.UiState

/**
 * An extension function to convert a UiState from a repository call into a standardized GenericPaginationResult.
 * The total page count is read reflectively from `getTotalPage` or `getCount` of the data.
 * It treats 404/400 errors and "not found" errors as a successful but empty list.
 */
fun <T, R> UiState<out R>.toGenericResponse(itemSelector: (R) -> List<T>): GenericPaginationResult<T> {
    // Total page count comes from getTotalPage, then getCount. If neither exists, Int.MAX_VALUE
    // leaves paging to stop when a page brings nothing new.
    return when (this) {
        is UiState.Success -> {
            val totalPage = try {
                (data as Any).javaClass.getMethod("getTotalPage").invoke(data) as Int
            } catch (e: Exception) {
                try {
                    (data as Any).javaClass.getMethod("getCount").invoke(data) as Int
                } catch (e2: Exception) {
                    Int.MAX_VALUE
                }
            }
            GenericPaginationResult.Success(itemSelector(this.data as R), totalPage)
        }
        is UiState.Error -> {
            // These errors become an empty success, which the pagination state treats as the end
            // of the list.
            if (code == 404 || code == 400 || message.contains("not found", ignoreCase = true)) {
                GenericPaginationResult.Success(listOf(), 0)
            } else {
                GenericPaginationResult.Error
            }
        }
        else -> GenericPaginationResult.Error
    }
}
