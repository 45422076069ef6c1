/*
 * Turns a click into one of five actions chosen by the type set at construction, casting the
 * target to the class that action needs only when the click arrives. Type 0 shows a MainActivity's
 * uiHelper, 1 calls b on an fn.a_2, 2 passes the gallery choice from a ChooseInputPhotoDialog, 3
 * starts a crop in an ImageEditorActivity, and any other type retries from a
 * MessageFailedBottomSheet. A wrong pairing of type and target is only caught as a
 * ClassCastException on the first click.
 */
package app.main.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.branelor.app.main.activity.MainActivity;
import com.branelor.image_editor.ImageEditorActivity;

import editorbinding.ImageEditorBinding;
import managers.ManagerFunctionsHolder;
import app.rooms.messagethread.MessageFailedBottomSheet;
import app.imageeditor.ChooseInputPhotoDialog;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Typed as Object so one listener class can serve every screen; its real class must match the
     * type.
     */
    public final Object target;
    public final int type;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The type decides which screen the target belongs to and what the click does
        switch (type) {
            case 0:
                MainActivity this$0 = (MainActivity) target;
                int i = MainActivity.unsetValue;
                gn.k_2.e(this$0, "this$0");
                ManagerFunctionsHolder managerFunctionsHolder = this$0.uiHelper;
                if (managerFunctionsHolder != null) {
                    FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                    gn.k_2.d(supportFragmentManager, "supportFragmentManager");
                    managerFunctionsHolder.show(supportFragmentManager);
                    return;
                }
                gn.k_2.l("managerFunctions");
                // throw null raises a NullPointerException if the call above returns, so an unset
                // uiHelper never lets the click end normally.
                throw null;
            case 1:
                fn.a_2 click = (fn.a_2) target;
                gn.k_2.e(click, "$click");
                click.b();
                return;
            case 2:
                ChooseInputPhotoDialog this$02 = (ChooseInputPhotoDialog) target;
                int i2 = ChooseInputPhotoDialog.DEFAULT_INDEX;
                gn.k_2.e(this$02, "this$0");

                fn.l_2 onSelected = this$02.onSourceSelected;
                if (onSelected != null) {
                    onSelected.k(ChooseInputPhotoDialog.InputSource.GALLERY);
                    this$02.r0();
                    return;
                }
                gn.k_2.l("onSelectedOption");
                throw null;
            case 3:
                ImageEditorActivity this$03 = (ImageEditorActivity) target;
                int i3 = ImageEditorActivity.MISSING_POSITION_ID;
                gn.k_2.e(this$03, "this$0");
                // When this flag is false the click does nothing; otherwise crop is switched off
                // in the view model and the overlay hidden before the async crop is requested.
                if (((ImageEditorBinding) this$03.getBinding()).cropImageView.L) {
                    this$03.getViewModel().setCropEnabled(false);
                    ((ImageEditorBinding) this$03.getBinding()).cropImageView.setShowCropOverlay(false);
                    ((ImageEditorBinding) this$03.getBinding()).cropImageView.getCroppedImageAsync();
                    return;
                }
                return;
            // Every type outside 0 to 3 lands here, so an unknown type also needs a
            // MessageFailedBottomSheet target.
            default:
                MessageFailedBottomSheet this$04 = (MessageFailedBottomSheet) target;
                int i4 = MessageFailedBottomSheet.DEFAULT_FLAG;
                gn.k_2.e(this$04, "this$0");

                fn.a_2<um.k_2> action = this$04.onRetryClick;
                if (action != null) {
                    action.b();
                    this$04.r0();
                    return;
                }
                gn.k_2.l("onDeleteMessageSelected");
                throw null;
        }
    }
}
