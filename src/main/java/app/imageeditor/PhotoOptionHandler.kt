/*
 * Acts as the callback for the photo source choice: camera calls createIntent(true), gallery calls
 * createIntent(false), and the intent is launched through the activity's resultLauncher.
 */
package app.imageeditor

import com.branelor.image_editor.ImageEditorActivity

class PhotoOptionHandler(val activity: ImageEditorActivity) : (ChooseInputPhotoDialog.InputSource) -> Unit {


    override fun invoke(option: ChooseInputPhotoDialog.InputSource) {

        when (option) {
            ChooseInputPhotoDialog.InputSource.CAMERA -> {
                activity.resultLauncher.launch(activity.createIntent(true))
            }
            ChooseInputPhotoDialog.InputSource.GALLERY -> {
                activity.resultLauncher.launch(activity.createIntent(false))

            }
        }


    }
}
