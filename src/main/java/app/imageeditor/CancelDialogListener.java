/*
 * Stateless dialog button listener, shared through its single INSTANCE, that dismisses the dialog
 * for any button pressed and does nothing else.
 */
package app.imageeditor;

import android.content.DialogInterface;

import com.branelor.image_editor.ImageEditorActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE;

    static {
        INSTANCE = new CancelDialogListener();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int missingPositionId = ImageEditorActivity.MISSING_POSITION_ID;
        dialogInterface.dismiss();
    }
}
