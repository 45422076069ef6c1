/*
 * Holds the filter dialog's state in three MutableLiveData fields: filterId, selectedId and
 * mutableEvents. Each is also exposed as a read-only LiveData that refers to the same object.
 */
package app.filters.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class FilterViewModel : ViewModel() {

    val filterId: MutableLiveData<Long> = MutableLiveData()

    val filterValue: LiveData<Long> = filterId

    @JvmField
    val selectedId: MutableLiveData<Long> = MutableLiveData()

    val selectedValue: LiveData<Long> = selectedId

    @JvmField
    val mutableEvents: MutableLiveData<Any> = MutableLiveData()

    val events: LiveData<Any> = mutableEvents
}
