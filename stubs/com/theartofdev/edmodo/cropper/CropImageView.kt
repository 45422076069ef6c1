// Stands in for the Edmodo android-image-cropper's CropImageView, which no registry serves.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The image cropping view: holds the image set by [setImageUriAsync], shows it, and gives back the part of it
 * inside [cropRect] (the whole image until a crop window is set) through [getCroppedImage] or, to the
 * [OnCropImageCompleteListener], through [getCroppedImageAsync].
 */
open class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** How the crop window's guidelines show. */
    enum class Guidelines { OFF, ON_TOUCH, ON }

    /** The outcome of a crop: the cropped image and the crop window it was taken from. */
    class CropResult(val bitmap: Bitmap?, val cropRect: Rect?, val error: Exception?)

    /** Told when an asynchronous crop has finished. */
    interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult) {}
    }

    private val imageView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /** The image being cropped, or null before one is set. */
    var bitmap: Bitmap? = null
        private set

    /** The crop window in the image's pixels, kept inside the image. */
    var cropRect: Rect? = null
        set(value) {
            val image = bitmap
            field = if (value == null || image == null) value else Rect(value).apply {
                if (!intersect(0, 0, image.width, image.height)) setEmpty()
            }
        }

    var isShowCropOverlay: Boolean = true
        private set
    var guidelines: Guidelines = Guidelines.ON_TOUCH
    private var listener: OnCropImageCompleteListener? = null

    fun setShowCropOverlay(show: Boolean) {
        isShowCropOverlay = show
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    /** Loads the image at [uri] and resets the crop window to the whole image. */
    fun setImageUriAsync(uri: Uri?) {
        // Decodes on the calling thread, unlike the library, which loads the image in a background
        // task.
        val image = uri?.let { context.contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        setImageBitmap(image)
    }

    fun setImageBitmap(image: Bitmap?) {
        bitmap = image
        cropRect = image?.let { Rect(0, 0, it.width, it.height) }
        imageView.setImageBitmap(image)
    }

    /** The part of the image inside the crop window, or null without an image or with an empty window. */
    fun getCroppedImage(): Bitmap? {
        val image = bitmap ?: return null
        val rect = cropRect ?: return null
        if (rect.isEmpty) return null
        return Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height())
    }

    /** Crops the image and hands the result to the [OnCropImageCompleteListener] on the main thread. */
    fun getCroppedImageAsync() {
        // Crops on the calling thread and posts only the listener call; the library crops in a
        // background task.
        val result = try {
            CropResult(getCroppedImage(), cropRect, null)
        } catch (e: Exception) {
            CropResult(null, cropRect, e)
        }
        post { listener?.onCropImageComplete(this, result) }
    }
}
