/*
 * Writes a crop result's bitmap as a JPEG into a new activity file, then passes that file to the
 * view model on the main dispatcher.
 */
package app.imageeditor

import android.graphics.Bitmap
import android.net.Uri
import com.branelor.image_editor.ImageEditorActivity
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavePhotoCoroutine(val scope: CoroutineScope, val activity: ImageEditorActivity, val cropResult: CropImageView.CropResult) {

    fun save() {
        val timeStamp = System.currentTimeMillis()
        // The millisecond timestamp gives each save a new file name.
        val imageFileName = "photo" + timeStamp + ".jpg"

        activity.photoFile = activity.createImageFile(imageFileName)
        val baos = ByteArrayOutputStream()
        // Compresses at quality 85; with no bitmap, nothing is compressed and an empty file is
        // written.
        cropResult.bitmap?.compress(Bitmap.CompressFormat.JPEG, 85, baos)
        val fileData = baos.toByteArray()
        val fos = FileOutputStream(activity.photoFile)
        fos.write(fileData)
        fos.flush()
        fos.close()
        // Only the view model update is launched here; the file write above runs on the calling
        // thread.
        scope.launch(Dispatchers.Main) {
            activity.viewModel.updateCroppedImage(Uri.fromFile(activity.photoFile), activity.photoFile!!)

        }

    }
}
