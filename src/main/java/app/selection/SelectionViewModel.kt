/*
 * Keeps the selection dialog's state as LiveData pairs, with internal mutable fields written by
 * the fragment and read-only views given to bindings. toggleSelection edits the selected list in
 * place. It then republishes the list as items and a fresh copy of it as selection, which the
 * fragment observes.
 */
package app.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.factories.IdentifiedName

class SelectionViewModel : ViewModel() {
    @JvmField
    internal val mutableItems = MutableLiveData<MutableList<IdentifiedName>>(mutableListOf())

    @JvmField
    internal val items: LiveData<MutableList<IdentifiedName>> =
        mutableItems

    internal val mutableSingleSelection = MutableLiveData<Boolean>()
    @JvmField
    internal val singleSelection: LiveData<Boolean> =
        mutableSingleSelection

    internal val mutableSearchActive = MutableLiveData<Boolean>(false)
    @JvmField
    internal val searchActive: LiveData<Boolean> = mutableSearchActive

    internal val mutableMinOneSelected = MutableLiveData<Boolean>()

    @JvmField
    internal val minOneSelected: LiveData<Boolean> =
        mutableMinOneSelected

    @JvmField
    internal val mutableSelection = MutableLiveData<List<IdentifiedName>?>()
    internal val selection: LiveData<List<IdentifiedName>?> =
        mutableSelection


    fun toggleSelection(
        singleSelection: Boolean,
        minOneSelected: Boolean,
        item: IdentifiedName
    ) {
        // With minOneSelected true, toggling A in [A] keeps [A] and toggling A in [A, B] gives
        // [B]. In single mode, toggling C in [A] gives [C]. Nothing happens while items has no
        // value.
        items.value?.let {
            if (!it.contains(item)) {
                if (singleSelection) {
                    it.clear()
                }
                it.add(item)
            } else if (it.contains(item) && (!minOneSelected || minOneSelected && it.size > 1)) {
                it.remove(item)
            }
            // Reassigning the same list tells observers about the in-place change, and the copy
            // keeps selection unaffected by later edits.
            mutableItems.value = it
            mutableSelection.value = it.toList()
        }
    }

}
