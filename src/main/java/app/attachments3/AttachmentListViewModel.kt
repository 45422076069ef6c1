package app.attachments3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attachment.ui.AttachmentUI
import app.handlers.BaseViewModel

class AttachmentListViewModel : BaseViewModel() {

    private val _selectedAttachment: MutableLiveData<AttachmentUI> =
        MutableLiveData<AttachmentUI>()

    val selectedAttachment: LiveData<AttachmentUI> = _selectedAttachment

    val attachmentList: MutableLiveData<List<AttachmentUI>> =
        MutableLiveData<List<AttachmentUI>>()

    private val _showPlaceholder: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    private val _showError: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

}
