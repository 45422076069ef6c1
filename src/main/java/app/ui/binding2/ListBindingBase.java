/*
 * Declares the RecyclerView and text-view fields of the list layout, filled by the subclass from
 * its mapped views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListBindingBase extends ViewDataBinding {
    public static final int defaultIndex;

    public final RecyclerView recyclerView;

    public final MaterialTextView textView;

    static {
        defaultIndex = 0;
    }

    /**
     * Both views come from mapped slots 0 and 1 and are fixed for the binding's lifetime.
     */
    public ListBindingBase(Object obj, View view, int i, RecyclerView recyclerView, MaterialTextView materialTextView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.textView = materialTextView;
    }
}
