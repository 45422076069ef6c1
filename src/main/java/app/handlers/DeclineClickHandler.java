/*
 * Dialog button listener that runs the supplied decline action and then dismisses the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DeclineClickHandler implements DialogInterface.OnClickListener {

    public final Function0 declineAction;

    public DeclineClickHandler(Function0 declineAction) {
        this.declineAction = declineAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 declineAction = this.declineAction;
        Intrinsics.checkNotNullParameter(declineAction, "$declineAction");
        declineAction.invoke();
        // Dismisses only after the action returns, so an exception from the action leaves the
        // dialog open.
        dialogInterface.dismiss();
    }
}
