/*
 * Holds the screen state for choosing, uploading and linking attachments as LiveData, with each
 * private mutable holder exposed as a read-only view. uploadAttachment sends an ImageEdit through
 * the repository's upload flow collected in viewModelScope, while VideoAttachment and Document
 * both go through documentAttachmentCoroutine. postUploading, postError and postSuccess drive the
 * uploading flag and result messages. Links are capped at 10 by updateLinkLimit, which addLink
 * calls before and after adding, and updateSelectionState derives the selection and maximum flags
 * from the counts held in imageCount and otherCount.
 */
package app.attachments3

import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.j_2
import androidx.lifecycle.viewModelScope
import app.attachment.ui.FileType
import app.attachments.model.CreateAttachmentRequestDTO
import app.handlers.BaseViewModel
import app.imageeditor.ImageEdit
import app.providers4.SessionStore
import attachments2.AttachmentsRepository
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.southeastky.R
import java.io.InputStream
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AttachmentsViewModel(
    val repository: AttachmentsRepository,
    val mapper: SessionStore
) : BaseViewModel() {

    /**
     * Expected counts that updateSelectionState compares against the filtered attachment list;
     * nothing shown here assigns them.
     */
    var imageCount: Int = 0
    var otherCount: Int = 0

    val attachments: MutableLiveData<ArrayList<Attachment>> = MutableLiveData()
    val uploadTarget: MutableLiveData<String> = MutableLiveData()

    val newAttachment: MutableLiveData<Attachment> = MutableLiveData()
    /**
     * The same object as newAttachment, exposed as read-only LiveData.
     */
    val selectedAttachment: LiveData<Attachment> = newAttachment

    private val mutableMaxReached: MutableLiveData<Boolean> = MutableLiveData(false)
    val maxReached: LiveData<Boolean> = mutableMaxReached

    private val mutableAllImagesSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val allImagesSelected: LiveData<Boolean> = mutableAllImagesSelected

    private val mutableAllOtherSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val allOtherSelected: LiveData<Boolean> = mutableAllOtherSelected

    /**
     * Starts as an empty list so that addLink has a list to add to.
     */
    val linksList: MutableLiveData<ArrayList<LinkAttachment>> =
        MutableLiveData(arrayListOf())
    private val mutableNewLink: MutableLiveData<LinkAttachment> = MutableLiveData()
    val newLink: LiveData<LinkAttachment> = mutableNewLink

    private val mutableLinkLimitReached: MutableLiveData<Boolean> = MutableLiveData(false)
    val linkLimitReached: LiveData<Boolean> = mutableLinkLimitReached

    private val mutableErrorRes: MutableLiveData<Int> = MutableLiveData()
    val errorRes: LiveData<Int> = mutableErrorRes

    private val mutableSuccessRes: MutableLiveData<Int> = MutableLiveData()
    val successRes: LiveData<Int> = mutableSuccessRes

    private val mutableUploading: MutableLiveData<Boolean> = MutableLiveData()
    val uploading: LiveData<Boolean> = mutableUploading

    private val mutableHasLinks: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasLinks: LiveData<Boolean> = mutableHasLinks

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableCanUpload: MutableLiveData<Boolean> = MutableLiveData(false)
    val canUpload: LiveData<Boolean> = mutableCanUpload

    val message: LiveData<String> = MutableLiveData()

    val hideLinks: MutableLiveData<Boolean> = MutableLiveData(false)
    val showVideo: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Uses postValue so it can be called off the main thread, and clears the uploading flag before
     * posting the error.
     */
    fun postError(value: Int) {
        mutableUploading.postValue(false)
        mutableErrorRes.postValue(value)
    }

    fun postUploading() {
        mutableUploading.postValue(true)
    }

    fun postSuccess(value: Int) {
        mutableUploading.postValue(false)
        mutableSuccessRes.postValue(value)
    }

    /**
     * The first check rejects a link once 10 are held. The second call refreshes the flag after
     * adding: with 9 links, adding one gives 10 and linkLimitReached becomes true. With 10 links
     * already held, the new link is dropped and the flag stays true.
     */
    fun addLink(link: LinkAttachment) {
        if (!updateLinkLimit(linksList.value)) {
            linksList.value?.add(link)
            mutableNewLink.value = link
            mutableHasLinks.value = true
        }
        updateLinkLimit(linksList.value)
    }

    /**
     * Chooses the upload path by the runtime type of attachment; any other type does nothing.
     */
    fun uploadAttachment(
        fileStream: InputStream?,
        filePath: String,
        attachment: Any,
        fileName: String
    ) {
        if (attachment is ImageEdit) {
            // Sent as the request's altText.
            val imageDescription = attachment.imageDescription
            // Each resource the flow emits goes to photoAttachmentCoroutine; launchIn ties
            // collection to viewModelScope, so it stops when the view model is cleared.
            repository.uploadAttachment(
                uploadTarget.value.orEmpty(),
                CreateAttachmentRequestDTO(
                    fileName = fileName,
                    mimeType = getMimeType(fileName),
                    altText = imageDescription
                )
            ).onEach { resource ->
                photoAttachmentCoroutine(resource, this, fileStream, fileName, filePath)
            }.launchIn(viewModelScope)
        } else if (attachment is VideoAttachment) {
            // Videos take the same path as documents.
            viewModelScope.launch {
                documentAttachmentCoroutine(this@AttachmentsViewModel, fileName, fileStream, filePath)
            }
        } else if (attachment is Document) {
            viewModelScope.launch {
                documentAttachmentCoroutine(this@AttachmentsViewModel, fileName, fileStream, filePath)
            }
        }
    }

    /**
     * Uses the text after the last dot as the extension. For "a.b.png" that is "png"; with no dot,
     * lastIndexOf gives -1, so the whole name is looked up. An unknown extension yields
     * "application/octet-stream".
     */
    fun getMimeType(fileName: String) =
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(fileName.substring(fileName.lastIndexOf('.') + 1))
            ?: "application/octet-stream"

    /**
     * A null list makes the filtered size null, so both "all selected" flags become false.
     * maxReached becomes true at 10 or more attachments.
     */
    fun updateSelectionState(attachments: ArrayList<Attachment>?) {
        if (j_2.p(imageCount)) {
            mutableAllImagesSelected.value = attachments?.filter {
                FileType.fromMimeType(it.mime_type) == FileType.IMAGE
            }?.size == imageCount
        }
        if (j_2.p(otherCount)) {
            mutableAllOtherSelected.value = attachments?.filter {
                FileType.fromMimeType(it.mime_type).mimeCategory() == 2
            }?.size == otherCount
        }
        if (j_2.n(imageCount) && j_2.n(otherCount)) {
            mutableMaxReached.value = (attachments?.size ?: 0) >= 10
        }
    }

    /**
     * A null list counts as 0. The result is set with value, not postValue, so this must run on
     * the main thread.
     */
    fun updateLinkLimit(value: ArrayList<LinkAttachment>?): Boolean {
        val reached = (value?.size ?: 0) >= 10
        mutableLinkLimitReached.value = reached
        return reached
    }

}
