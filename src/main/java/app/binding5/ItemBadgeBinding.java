/*
 * Abstract data-binding base for one menu row showing an icon, a badge view and a text label,
 * bound to a ClassSectionMenuUI item and the shared menu view model; inflate builds the binding
 * from the class_section_menu_item layout, and the implementation fills the views when the item
 * changes.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.classes.menu.ClassSectionMenuUI;
import app.classsection.menu.ClassSectionMenuViewModel;

import com.branelor.core_ui.customviews.BadgeView;

public abstract class ItemBadgeBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final ImageView imageView;
    public ClassSectionMenuUI item;
    public ClassSectionMenuViewModel viewModel;
    /**
     * Holds the BadgeView, which the implementation fills with the item's badge count rather than
     * a title.
     */
    public final BadgeView titleView;
    public final TextView labelView;

    static {
        DEFAULT_FLAG = 0;
    }

    public ItemBadgeBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, BadgeView badgeView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = badgeView;
        this.labelView = textView;
    }

    /**
     * attachToRoot is passed straight through, so with false the returned root view is not yet
     * added to the parent.
     */
    public static ItemBadgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.branelor.southeastky.R.layout.class_section_menu_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(ClassSectionMenuUI classSectionMenuUI);

    public abstract void setViewModel(ClassSectionMenuViewModel classSectionMenuViewModel);
}
