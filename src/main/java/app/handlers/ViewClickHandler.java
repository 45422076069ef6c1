/*
 * Click listener whose kind picks the action. Kind 0 runs a plain function. Kind 1 reports the
 * camera choice from ChooseInputPhotoDialog and closes it. Any other kind triggers a resend
 * through MessageFailedBottomSheet and closes that sheet. The target type must match the kind, or
 * the cast throws.
 */
package app.handlers;

import android.view.View;

import app.imageeditor.ChooseInputPhotoDialog;
import app.rooms.messagethread.MessageFailedBottomSheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Kind 0 expects target to be the function to run on click.
                Function0 click = (Function0) target;
                Intrinsics.checkNotNullParameter(click, "$click");
                click.invoke();
                return;
            }
            case 1: {
                ChooseInputPhotoDialog this_1 = (ChooseInputPhotoDialog) target;
                int DEFAULT_INDEX = ChooseInputPhotoDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_1, "this$0");
                // The selection callback must be set before a click, otherwise an
                // uninitialized-property exception is thrown instead of dismissing.
                Function1 consumer = this_1.onSelectedOption;
                if (consumer != null) {
                    // Passes CAMERA as the chosen source, then dismisses only after the callback
                    // returns.
                    consumer.invoke(ChooseInputPhotoDialog.InputSource.CAMERA);
                    this_1.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onSelectedOption");
                    throw null;
                }
            }
            default: {
                MessageFailedBottomSheet this_0 = (MessageFailedBottomSheet) target;
                int DEFAULT_FLAG = MessageFailedBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this_0, "this$0");
                // Every kind other than 0 and 1 ends here. The resend callback must be set, or an
                // uninitialized-property exception is thrown.
                Function0<Unit> action = this_0.onResendMessageSelected;
                if (action != null) {
                    action.invoke();
                    this_0.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onResendMessageSelected");
                    throw null;
                }
            }
        }
    }
}
