// Stands in for the Edmodo android-image-cropper's CropImageView, which no registry serves.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image cropping view. */
open class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Told when an asynchronous crop has finished. */
    interface OnCropImageCompleteListener
}
