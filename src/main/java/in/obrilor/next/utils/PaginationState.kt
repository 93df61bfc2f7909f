package `in`.obrilor.next.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A helper class to manage the state of a paginated list.
 *
 * @param T The type of item in the list.
 */
data class PaginationState<T>(
    val items: MutableStateFlow<List<T>> = MutableStateFlow(emptyList()),
    var currentPage: Int = 1,
    var totalPages: Int = Int.MAX_VALUE, // Default to max int to allow first load
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var counter: Int = 0 // Running index passed to the item transform
) {

    val error: MutableStateFlow<String?> = MutableStateFlow(null)

    private var fetchJob: Job? = null
    private var lastRequestParams: RequestParams<*, T>? = null

    /**
     * Loads the next page of data.
     *
     * @param scope The CoroutineScope to launch the job in.
     * @param appendToEnd If true, adds new items to the end of the list, otherwise to the start.
     * @param request The suspend function that performs the data fetching.
     * @param transform A function to map the raw API item `Raw` to the final item type `T`.
     * @param onFinished An optional callback to run when the load finishes, indicating if the list has items.
     */
    fun <Raw> loadNextPage(
        scope: CoroutineScope,
        appendToEnd: Boolean = true,
        request: suspend (page: String) -> GenericPaginationResult<Raw>,
        transform: (Raw, Int) -> T,
        onFinished: ((hasItems: Boolean) -> Unit)? = null
    ) {
        synchronized(this) {
            // Already loading or past the last page: return early, but still report whether the
            // list has items so callers always get a callback.
            if (isLoading.value || currentPage > this.totalPages) {
                onFinished?.invoke(items.value.isNotEmpty())
                return
            }
            // The flag is set inside the lock, so a second concurrent call sees it and returns.
            isLoading.value = true
            error.value = null
        }

        // Store params for retry functionality
        lastRequestParams = RequestParams(scope, appendToEnd, request, transform, onFinished)

        fetchJob = scope.launch {
            try {
                val result = request(currentPage.toString())
               when(result){
                   is GenericPaginationResult.Success -> {
                       // The counter keeps running across pages. If page 1 mapped ten items as 0
                       // to 9, page 2 starts at 10.
                       val newItems = result.items.map { transform(it, counter++) }
                       val currentItems = items.value
                       // Items equal to ones already shown are dropped, so overlapping pages add
                       // no duplicates.
                       val uniqueNewItems = newItems.filter { it !in currentItems }

                       if (uniqueNewItems.isEmpty() ) {
                           // Nothing new means the end was reached. If currentPage is 3,
                           // totalPages becomes 2, so later calls return early at the guard.
                           totalPages = currentPage-1
                       } else {
                          items.value = if (appendToEnd) {
                               currentItems + uniqueNewItems
                           } else {
                               uniqueNewItems + currentItems
                           }
                           totalPages = result.totalPage
                           // The page only advances when something was actually added.
                           currentPage++
                       }
                   }
                   else -> {
                       // A non-success result stops paging the same way; retry lifts the limit.
                       totalPages=currentPage-1
                       error.value = "مشکلی در بارگذاری اطلاعات به وجود اومده!"
                   }
               }
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the job instead of being recorded as an error.
                throw e
            } catch (e: Exception) {
                // totalPages and currentPage stay unchanged here, so the next load requests the
                // same page again.
                error.value = e.message ?: "An unexpected error occurred."
            } finally {
                isLoading.value = false
                // A cancelled job, for example after reset, does not run the callback.
                if (isActive) onFinished?.invoke(items.value.isNotEmpty())
            }
        }
    }

    /**
     * Retries the last page request.
     */
    fun retry() {
        lastRequestParams?.let {
            @Suppress("UNCHECKED_CAST")
            val params = it as RequestParams<Any, T>
            // With totalPages equal to currentPage, the guard lets exactly this page load again.
            totalPages=currentPage
            loadNextPage(params.scope, params.appendToEnd, params.request, params.transform, params.onFinished)
        }
    }

    // --- Manual Item Update Functions ---

    fun addNewItemToStart(item: T) {
        items.update { newList -> listOf(item) + newList }
    }

    fun addItem(item: T) {
        items.update { newList -> newList + item }
    }

    fun removeItem(item: T) {
        // Removes only the first element equal to item.
        items.update { newList -> newList - item }
    }

    fun updateItem(predicate: (T) -> Boolean, transform: (T) -> T) {
        items.update { newList ->
            newList.map {
                if (predicate(it)) transform(it) else it
            }
        }
    }


    /**
     * Resets the state to its initial value.
     */
    fun reset() {
        fetchJob?.cancel()
        items.value = emptyList()
        currentPage = 1
        totalPages = Int.MAX_VALUE
        isLoading.value = false
        error.value = null
        counter = 0
        lastRequestParams = null
    }

    // Helper data class to hold parameters for a retry operation
    private data class RequestParams<Raw, T>(
        val scope: CoroutineScope,
        val appendToEnd: Boolean,
        val request: suspend (page: String) -> GenericPaginationResult<Raw>,
        val transform: (Raw, Int) -> T,
        val onFinished: ((hasItems: Boolean) -> Unit)?
    )
}
