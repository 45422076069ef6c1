/*
 * Exposes two card views of a data-binding layout, a delete card and a resend card, passed in by
 * subclasses.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ResendDeleteBaseBinding extends ViewDataBinding {
    public static final int sNoIdFlag = 0;
    public final MaterialCardView cardDelete;
    public final MaterialCardView cardResend;

    public ResendDeleteBaseBinding(Object obj, View view, int i, MaterialCardView materialCardView, MaterialCardView materialCardView2, TextView textView) {
        super(obj, view, i);
        // The first card argument becomes cardDelete and the second becomes cardResend, so callers
        // must pass them in that order.
        this.cardDelete = materialCardView;
        this.cardResend = materialCardView2;
    }
}
