package app.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.factories.IdentifiedName

class SelectionViewModel : ViewModel() {
    internal val mutableItems = MutableLiveData<MutableList<IdentifiedName>>(mutableListOf())

    internal val items: LiveData<MutableList<IdentifiedName>> =
        mutableItems

    internal val mutableSingleSelection = MutableLiveData<Boolean>()
    internal val singleSelection: LiveData<Boolean> =
        mutableSingleSelection

    internal val searchActive: LiveData<Boolean> = MutableLiveData<Boolean>(false)

    internal val mutableMinOneSelected = MutableLiveData<Boolean>()

    internal val minOneSelected: LiveData<Boolean> =
        mutableMinOneSelected

    internal val mutableSelection = MutableLiveData<List<IdentifiedName>?>()
    internal val selection: LiveData<List<IdentifiedName>?> =
        mutableSelection


    fun toggleSelection(
        singleSelection: Boolean,
        minOneSelected: Boolean,
        item: IdentifiedName
    ) {
        items.value?.let {
            if (!it.contains(item)) {
                if (singleSelection) {
                    it.clear()
                }
                it.add(item)
            } else if (it.contains(item) && (!minOneSelected || minOneSelected && it.size > 1)) {
                it.remove(item)
            }
            mutableItems.value = it
        }
    }

}
