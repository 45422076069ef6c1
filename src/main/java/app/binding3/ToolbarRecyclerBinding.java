/*
 * Abstract data-binding base exposing a screen's toolbar and recycler view; it declares no
 * bindable variables.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;

    /**
     * Arguments go to fields by parameter name, so callers must pass the recycler before the
     * toolbar.
     */
    public ToolbarRecyclerBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
