/*
 * Abstract data-binding base for a layout with a menu button and a RecyclerView; subclasses look
 * up the views and pass them in, and the constructor keeps those two.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final MaterialButton menuButton;
    public final RecyclerView recyclerView;

    public ListBinding(Object obj, View view, int index, MaterialButton menuButton, RecyclerView recyclerView, TextView textView) {
        // Forwards binding component, root view and local field count to ViewDataBinding.
        super(obj, view, index);
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
    }
}
