/*
 * Holds the views of a layout with an app bar and exposes its recycler view and toolbar as public
 * fields; subclasses supply the binding logic.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Hands obj, view and i on to ViewDataBinding before it stores the views.
     */
    public AppBarBaseBinding(Object obj, View view, int i, AppBarLayout appBarLayout, RecyclerView recyclerView2, MaterialToolbar materialToolbar) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.toolbar = materialToolbar;
    }
}
