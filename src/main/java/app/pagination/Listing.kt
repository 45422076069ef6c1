package app.pagination

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.di3.Resource

/**
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system
 */
data class Listing<T : Any>(
    // the LiveData of paged lists for the UI to observe
    val pagedList: LiveData<PagedList<T>>,
    // represents the current state of network (either Success, Error, Loading)
    val resourceState: LiveData<Resource<Any>>,
    // represents the current state of refreshing the list (either Success, Error, Loading)
    val refreshState: LiveData<Resource<Any>>,
    // refreshes the list
    val refresh: () -> Unit,
    // retries the last failed load
    val retry: () -> Unit,
    val clearCoroutineJobs: () -> Unit
)
