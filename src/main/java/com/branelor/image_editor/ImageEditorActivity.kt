/*
 * Lets the user take or pick one photo, turn it upright by its EXIF orientation, crop it, and hand
 * the result back to the caller. setupViews wires the toolbar, the crop view and the save button.
 * bindViewModel observes the view model's image lists and, while it holds no images, opens
 * ChooseInputPhotoDialog with a PhotoOptionHandler. Every result of an intent started through
 * resultLauncher reaches onPhotoResult, which copies a picked image into the cache folder or uses
 * the camera's photoFile, rotates it, makes it the view model's only image and loads it into the
 * crop view. photoFile is shared state: a camera result needs it set beforehand by
 * createIntent(true).
 */
package com.branelor.image_editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.imageeditor.CancelDialogListener
import app.imageeditor.ChooseInputPhotoDialog
import app.imageeditor.DismissDialogListener
import app.imageeditor.ImageEdit
import app.imageeditor.ImageEditAdapter
import app.imageeditor.ImageEditViewModel
import app.imageeditor.PhotoOptionHandler
import app.imageeditor.PositionConfirmListener
import app.imageeditor.SavePhotoCoroutine
import base.BaseActivity
import com.branelor.southeastky.R
import com.theartofdev.edmodo.cropper.CropImageView
import imageeditorbinding.ActivityImageEditorBinding
import java.io.File
import java.io.FileOutputStream

/**
 * The image editor: a photo taken with the camera or chosen from the device's files is shown in the crop view,
 * cropped, and handed back to the caller as the "images" extra (a list of [ImageEdit]).
 */
class ImageEditorActivity : BaseActivity<ActivityImageEditorBinding>() {

    /**
     * Must be assigned before viewModel is first read, because the lazy delegate reads it once and
     * then keeps the view model it produced.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: ImageEditViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ImageEditViewModel::class.java]
    }

    /** The file the current photo is kept in. */
    lateinit var photoFile: File

    /** A picked image that could not be read yet, kept until the storage permission is granted. */
    var cropImageUri: Uri? = null

    /**
     * Replaced by a new adapter on each emission of imagesLiveData, and null until the first one.
     */
    var imageEditorAdapter: ImageEditAdapter? = null

    /**
     * Authority handed to FileProvider.getUriForFile; a package named a.b gives a.b.fileprovider.
     * getUriForFile needs a provider declared under this authority.
     */
    val fileProviderAuthority: String
        get() = "$packageName.fileprovider"

    /**
     * Registered while the activity is constructed, because the Activity Result API requires
     * registration before the activity starts; each result is routed to onPhotoResult.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onPhotoResult(result) }

    override fun getLayoutId(): Int = R.layout.activity_image_editor

    override fun setupViews() {
        // Going back asks first, and a confirmed discard returns RESULT_CANCELED with an empty
        // intent.
        binding.toolbar.setNavigationOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(R.string.image_editor_discard_question)
                .setPositiveButton(R.string.image_editor_discard) { dialog, _ ->
                    dialog.dismiss()
                    setResult(RESULT_CANCELED, Intent())
                    finish()
                }
                .setNegativeButton(R.string.attachments_cancel, DismissDialogListener.INSTANCE)
                .show()
        }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Crop mode is switched off before the asynchronous crop starts; the cropped
                // result arrives later in the listener set on cropImageView.
                R.id.crop_menu -> {
                    viewModel.setCropEnabled(false)
                    binding.cropImageView.getCroppedImageAsync()
                    true
                }
                // Deleting also asks for confirmation, and PositionConfirmListener handles the
                // confirmed choice; returning true marks the menu click as handled.
                R.id.delete_menu -> {
                    AlertDialog.Builder(this)
                        .setMessage(R.string.image_editor_delete_question)
                        .setPositiveButton(R.string.image_editor_delete, PositionConfirmListener(this))
                        .setNegativeButton(R.string.attachments_cancel, CancelDialogListener.INSTANCE)
                        .show()
                    true
                }
                else -> false
            }
        }
        // Receives the result of getCroppedImageAsync and passes the lifecycle scope, this
        // activity and that result to SavePhotoCoroutine.
        binding.cropImageView.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
            override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
                SavePhotoCoroutine(lifecycleScope, this@ImageEditorActivity, result).save()
            }
        })
        // Saving returns the view model's current image list as the "images" extra with RESULT_OK.
        binding.saveButton.setOnClickListener {
            setResult(RESULT_OK, Intent().apply { putExtra("images", viewModel.images.value) })
            finish()
        }
    }

    override fun bindViewModel() {
        // A null list is shown as empty, and the adapter is rebuilt rather than updated.
        // MAX_IMAGES (1) is passed to it, and the save button is re-evaluated for the new list.
        viewModel.imagesLiveData.observe(this) { images ->
            imageEditorAdapter = ImageEditAdapter(images.orEmpty(), viewModel, MAX_IMAGES)
            binding.imagesRecyclerView.adapter = imageEditorAdapter
            updateSaveButtonState()
        }
        // The description field follows the selected image, and a null image or description clears
        // the field.
        viewModel.selectedImageLiveData.observe(this) { image ->
            binding.descriptionInput.setText(image?.imageDescription.orEmpty())
        }
        // Only an explicit true loads the first image; false or null finishes with RESULT_OK and
        // whatever list the view model holds, which may be empty or null.
        viewModel.hasImagesLiveData.observe(this) { hasImages ->
            if (hasImages == true) {
                updateSaveButtonState()
                loadToCropFromThumbnail(viewModel.images.value?.firstOrNull())
            } else {
                setResult(RESULT_OK, Intent().apply { putExtra("images", viewModel.images.value) })
                finish()
            }
        }
        // The source dialog opens only while the view model has no images, so a view model that
        // already holds one does not prompt again.
        if (viewModel.images.value.isNullOrEmpty()) {
            val dialog = ChooseInputPhotoDialog()
            dialog.onSourceSelected = PhotoOptionHandler(this)
            dialog.show(supportFragmentManager, ChooseInputPhotoDialog::class.simpleName)
        }
    }

    /** The camera's intent, writing into a new photo file, or the picker's for an image of the device. */
    fun createIntent(fromCamera: Boolean): Intent {
        return if (fromCamera) {
            // Each camera photo gets a new name of the form photo<current millis>.jpg in the cache
            // images folder. The write grant lets the camera app write into the content URI.
            photoFile = createImageFile("photo" + System.currentTimeMillis() + ".jpg")
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, fileProviderAuthority, photoFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            // The picker branch leaves photoFile as it is; the chosen image's URI is copied into a
            // file later, in onPhotoResult.
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
    }

    fun createImageFile(fileName: String): File {
        // mkdirs creates cacheDir/images when it is missing, and its result is ignored, so an
        // existing folder is fine. The returned File is only a path and is not created here.
        val folder = File(cacheDir, "images").apply { mkdirs() }
        return File(folder, fileName)
    }

    /** The taken or chosen photo becomes the editor's image; without a photo the editor closes. */
    private fun onPhotoResult(result: ActivityResult) {
        // A cancelled or failed result closes the editor only when there is nothing to edit;
        // otherwise the current images stay.
        if (result.resultCode != RESULT_OK) {
            if (viewModel.images.value.isNullOrEmpty()) {
                setResult(RESULT_CANCELED, Intent())
                finish()
            }
            return
        }
        // A picker result carries the image URI in data. Without a URI the photo is taken to be
        // the camera's photoFile.
        val picked = result.data?.data
        if (picked != null) {
            val copy = createImageFile("photo" + System.currentTimeMillis() + ".jpg")
            // The picked content is copied into a local file, so that the rotation and the crop
            // view can work on a plain file path.
            contentResolver.openInputStream(picked)?.use { input ->
                FileOutputStream(copy).use { output -> input.copyTo(output) }
            }
            photoFile = copy
        }
        // The rotation runs before the ImageEdit is built, so the crop view loads the upright
        // pixels.
        rotateImageByExif(photoFile.absolutePath)
        val image = ImageEdit(Uri.fromFile(photoFile), "", "", true, 0, photoFile)
        // The new image replaces any earlier list rather than being appended.
        viewModel.images.value = arrayListOf(image)
        // Selecting the image fills the description field through selectedImageLiveData.
        viewModel.selectImage(image)
        loadToCropFromThumbnail(image)
    }

    /** Turns the photo at [path] upright as its EXIF orientation says. */
    fun rotateImageByExif(path: String) {
        // A missing tag counts as ORIENTATION_NORMAL. Any value other than 90, 180 or 270 returns
        // without touching the file, and that includes the mirrored orientations.
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return
        }
        // An undecodable file is left as it is.
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        // A 4000x3000 bitmap rotated by 90 becomes 3000x4000. It is rewritten at the same path as
        // JPEG at quality 100, and the rewritten file no longer carries the original orientation
        // tag.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
        FileOutputStream(path).use { rotated.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** Shows [image] in the crop view. */
    fun loadToCropFromThumbnail(image: ImageEdit?) {
        // A null image is ignored.
        image ?: return
        // The local file is preferred, and the stored URI is used only when imageFile is null.
        binding.cropImageView.setImageUriAsync(image.imageFile?.let { Uri.fromFile(it) } ?: image.uri)
        viewModel.setCropEnabled(true)
    }

    /**
     * Keeps the view model's save flag and the button's enabled state equal; a null or empty list
     * disables both.
     */
    fun updateSaveButtonState() {
        val hasImages = !viewModel.images.value.isNullOrEmpty()
        viewModel.setSaveEnabled(hasImages)
        binding.saveButton.isEnabled = hasImages
    }

    companion object {
        const val MISSING_POSITION_ID = -1
        const val DEFAULT_STATE = 0
        /**
         * The image limit handed to ImageEditAdapter.
         */
        const val MAX_IMAGES = 1
    }
}
