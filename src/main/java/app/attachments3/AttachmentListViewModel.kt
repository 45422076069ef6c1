package app.attachments3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attachment.ui.AttachmentUi
import app.handlers.BaseViewModel

class AttachmentListViewModel : BaseViewModel() {

    private val _selectedAttachment: MutableLiveData<AttachmentUi> =
        MutableLiveData<AttachmentUi>()

    val selectedAttachment: LiveData<AttachmentUi> = _selectedAttachment

    val attachmentList: MutableLiveData<List<AttachmentUi>> =
        MutableLiveData<List<AttachmentUi>>()

    private val _showPlaceholder: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    private val _showError: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

}
