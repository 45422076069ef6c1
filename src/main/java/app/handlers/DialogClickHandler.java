/*
 * Dialog button listener whose kind chooses the behaviour. Kind 0 runs an accept action and
 * dismisses the dialog. Any other kind dismisses the dialog and ends an ImageEditorActivity with a
 * result. The target must match the kind, or the cast throws.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.branelor.image_editor.ImageEditorActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                // Kind 0 expects target to be the function to run on accept.
                Function0 acceptAction = (Function0) target;
                Intrinsics.checkNotNullParameter(acceptAction, "$acceptAction");
                acceptAction.invoke();
                dialogInterface.dismiss();
                return;
            }
            // Every kind other than 0 expects target to be the ImageEditorActivity.
            default: {
                ImageEditorActivity this_1 = (ImageEditorActivity) target;
                int MISSING_POSITION_ID = ImageEditorActivity.MISSING_POSITION_ID;
                Intrinsics.checkNotNullParameter(this_1, "this$0");
                dialogInterface.dismiss();
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the editor as
                // cancelled, with an empty Intent.
                this_1.setResult(0, new Intent());
                this_1.finish();
            }
        }
    }
}
