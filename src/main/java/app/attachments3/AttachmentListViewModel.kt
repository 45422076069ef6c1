/*
 * View-model for stepping through a list of attachments one at a time. It holds the list, the
 * selected attachment and two flags. move derives the new selection and both flags from the
 * current selection's index.
 */
package app.attachments3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attachment.ui.AttachmentUI
import app.handlers.BaseViewModel

class AttachmentListViewModel : BaseViewModel() {

    val mutableSelectedAttachment: MutableLiveData<AttachmentUI> =
        MutableLiveData<AttachmentUI>()

    val selectedAttachment: LiveData<AttachmentUI> = mutableSelectedAttachment

    val attachmentList: MutableLiveData<List<AttachmentUI>> =
        MutableLiveData<List<AttachmentUI>>()

    val mutableShowPlaceholder: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    val mutableShowError: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    /** Shows the attachment [step] places before or after the selected one. */
    fun move(step: Int) {
        val list = attachmentList.value ?: return
        // indexOf gives -1 when nothing is selected or the selection is not in the list, so step 1
        // then selects the first item.
        val position = list.indexOf(mutableSelectedAttachment.value) + step
        if (position !in list.indices) return
        mutableSelectedAttachment.value = list[position]
        // Example: with 3 items, index 1 and step 1, the position is 2; mutableShowError becomes
        // false (2 < 2 fails) and mutableShowPlaceholder becomes true.
        mutableShowError.value = position < list.size - 1
        mutableShowPlaceholder.value = position > 0
    }
}
