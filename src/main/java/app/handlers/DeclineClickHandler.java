package app.handlers;

import android.content.DialogInterface;

import fn.Action;

import gn.Intrinsics;

public final class DeclineClickHandler implements DialogInterface.OnClickListener {

    public final Action declineAction;

    public DeclineClickHandler(Action declineAction) {
        this.declineAction = declineAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Action declineAction = this.declineAction;
        Intrinsics.checkNotNullParameter(declineAction, "$declineAction");
        declineAction.invoke();
        dialogInterface.dismiss();
    }
}
