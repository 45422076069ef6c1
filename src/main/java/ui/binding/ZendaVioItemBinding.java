/*
 * Binds one row of the classes menu: a name text and a badge view, with the row's ClassMenuUi item
 * and the shared ZendaVioViewModel as nullable variables. A concrete subclass implements both
 * setters, and inflate builds a row from the classes_menu_item layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.zendavio.ZendaVioViewModel;
import com.branelor.core_ui.customviews.BadgeView;

import ui.ClassMenuUi;

/** A row of the classes menu (classes_menu_item): the class's name and its unread count. */
public abstract class ZendaVioItemBinding extends ViewDataBinding {
    public final TextView nameView;
    public final BadgeView badgeView;
    @Nullable
    public ClassMenuUi item;
    @Nullable
    public ZendaVioViewModel viewModel;

    public ZendaVioItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameView, BadgeView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.badgeView = badgeView;
    }

    public abstract void setItem(@Nullable ClassMenuUi item);

    public abstract void setViewModel(@Nullable ZendaVioViewModel viewModel);

    /**
     * DataBindingUtil.inflate returns the binding generated for that layout. Passing the parent
     * lets the inflater use its layout params. For RecyclerView rows attachToRoot should be false,
     * because the list attaches the row view itself.
     */
    public static ZendaVioItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.classes_menu_item, root, attachToRoot);
    }
}
