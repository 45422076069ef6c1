/*
 * Keeps the editor's image list and selection state as LiveData, each private mutable holder
 * exposed through a read-only view. Entries are changed in place and the same list is emitted
 * again so observers refresh. selectImage clears the selected flags and marks one entry;
 * removeImage and updateCroppedImage both end by reselecting. Direct value assignments need the
 * main thread, while postValue updates arrive there later.
 */
package app.imageeditor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.handlers.BaseViewModel
import java.io.File

class ImageEditViewModel : BaseViewModel() {
    val images: MutableLiveData<ArrayList<ImageEdit>?> = MutableLiveData<ArrayList<ImageEdit>?>()
    val imagesLiveData: LiveData<ArrayList<ImageEdit>?> = images
    private val selectedImage: MutableLiveData<ImageEdit?> = MutableLiveData<ImageEdit?>()
    val selectedImageLiveData: LiveData<ImageEdit?> = selectedImage
    private val pendingIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    val pendingIndexLiveData: LiveData<Int> = pendingIndex
    private val selectedIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    val selectedIndexLiveData: LiveData<Int> = selectedIndex
    private val highlightedImage: MutableLiveData<ImageEdit?> = MutableLiveData<ImageEdit?>()
    val highlightedImageLiveData: LiveData<ImageEdit?> = highlightedImage
    private val saveEnabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val saveEnabledLiveData: LiveData<Boolean?> = saveEnabled
    private val cropping: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val croppingLiveData: LiveData<Boolean?> = cropping
    private val rotating: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val rotatingLiveData: LiveData<Boolean?> = rotating
    private val hasImages: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val hasImagesLiveData: LiveData<Boolean?> = hasImages

    /**
     * Removing the last image leaves the list empty and sets hasImages to false. A position
     * outside the list makes removeAt throw.
     */
    fun removeImage(position: Int) {
        if (images.value?.isNotEmpty() == true) {
            images.value?.removeAt(position)
            // Re-emit the same list so observers refresh
            images.postValue(imagesLiveData.value)
        }

        if (images.value?.isNotEmpty() == true) {
            // While any image remains, this clears the first selected flag, marks index 0 and
            // highlights it. For example, removing index 2 of 4 selects the new first entry.
            images.value?.firstOrNull { imageEdit: ImageEdit -> imageEdit.selected }?.selected = false
            images.value?.get(0)?.selected = true
            selectedIndex.value = 0
            highlightedImage.value = images.value?.get(0)
            images.postValue(imagesLiveData.value)
            hasImages.value = true
        } else {
            hasImages.value = false
        }


    }

    fun updateCroppedImage(imageUri: Uri, imageFile: File) {
        // Edits the entry at selectedIndex, or at 0 when no index is set, and puts the same object
        // back with the cropped file.
        val imageEdit = images.value?.get(selectedIndex.value ?: 0)
        imageEdit?.uri = imageUri
        // Carries over the highlighted image's description, or an empty one when it has none.
        imageEdit?.imageDescription = if(highlightedImage.value?.imageDescription != null) highlightedImage.value?.imageDescription!!  else  ""
        imageEdit?.imageFile = imageFile
        // Leaves the local file as the entry's only source; the adapter loads imageFile whenever
        // it is set.
        imageEdit?.imageWebUrl = ""
        imageEdit?.position = selectedIndex.value ?: 0
        if (imageEdit != null) {
            images.value?.set(selectedIndex.value ?: 0, imageEdit)
        }

        // Uses setValue rather than postValue, so observers see the change immediately; this
        // requires the main thread.
        images.value = imagesLiveData.value
        selectImage(images.value?.get(selectedIndex.value ?: 0))


    }

    fun setSaveEnabled(isEnabled: Boolean) {
        saveEnabled.value = isEnabled
    }

    fun setCropEnabled(isEnabled: Boolean) {
        cropping.value = isEnabled
    }

    fun selectImage(image: ImageEdit?) {
        highlightedImage.value = image
        for (i in images.value.orEmpty()) {
            if (i.selected) {
                i.selected = false
            }
        }
        images.value?.firstOrNull { imageEdit: ImageEdit -> imageEdit.imageLocation == image?.imageLocation && imageEdit.position == image?.position }?.selected = true
        // Posted, so selectedIndex.value keeps the old index until the main thread delivers it.
        // The value is the stored position of the matched entry, or null when nothing matched.
        selectedIndex.postValue(
            images.value?.firstOrNull { imageEdit: ImageEdit ->
                imageEdit.imageLocation == image?.imageLocation && imageEdit.selected
            }?.position)
        selectedImage.value = image
        images.postValue(imagesLiveData.value)
    }

}
