/*
 * Stateless dialog button listener, reached through its one shared INSTANCE, whose only effect for
 * any button is dismissing the dialog.
 */
package app.imageeditor;

import android.content.DialogInterface;

import com.branelor.image_editor.ImageEditorActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE;

    static {
        INSTANCE = new DismissDialogListener();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int missingPositionId = ImageEditorActivity.MISSING_POSITION_ID;
        dialogInterface.dismiss();
    }
}
