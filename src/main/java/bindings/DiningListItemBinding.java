/*
 * Concrete binding for dining_list_item. Its constructor maps five views, hands the four TextViews
 * to ScreenBase, clears their tags and builds a ClickHandler with this binding as host and id 1.
 * Each setter stores its value in an inherited field, ORs in a distinct dirty bit and requests a
 * rebind. executeBindings ignores the bits and redraws everything from the current menu, styles
 * and handler. setVariable and onFieldChange accept nothing.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingComponent;

import com.branelor.southeastky.R;

import app.dining.DiningViewModel;
import app.listeners3.ClickHandler;
import menu.Menu;

/** Binding of dining_list_item as its layout is found by the binder mapper: a tap selects the day's menu. */
public class DiningListItemBinding extends ScreenBase implements ClickHandler.ClickHost {
    private final View mboundView0;
    private final ClickHandler mCallback;
    /**
     * Starts at -1; invalidateAll in the constructor then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public DiningListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 and the four TextViews at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DiningListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.dayView.setTag(null);
        this.breakfastView.setTag(null);
        this.lunchView.setTag(null);
        this.dinnerView.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setMenu(@Nullable Menu menu) {
        this.menuItem = menu;
        markDirty(0x1L);
    }

    @Override
    public void setViewModel(@Nullable DiningViewModel viewModel) {
        this.viewModel = viewModel;
        markDirty(0x2L);
    }

    @Override
    public void setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
        markDirty(0x4L);
    }

    @Override
    public void setBodyStyle(int bodyStyle) {
        this.bodyStyle = bodyStyle;
        markDirty(0x8L);
    }

    /**
     * Shared by the four setters: it ORs one bit under the lock, then schedules a rebind outside
     * it.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is a bit that no setter uses; it marks a full rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because every view is rebound on each pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Menu menu = this.menuItem;
        // Example: name "A" with date "B" gives "A B", a null name gives " B" with a leading
        // space, a null date gives "A", and a null menu clears the text.
        String day = menu == null ? null
                : (menu.getName() != null ? menu.getName() : "") + (menu.getDate() != null ? " " + menu.getDate() : "");
        this.dayView.setText(day);
        // Each meal is null when the menu is null, which hides that row.
        bindMeal(this.breakfastView, R.string.dining_breakfast, menu == null ? null : menu.getBreakfast());
        bindMeal(this.lunchView, R.string.dining_lunch, menu == null ? null : menu.getLunch());
        bindMeal(this.dinnerView, R.string.dining_dinner, menu == null ? null : menu.getDinner());
        // A style of 0 is skipped, so the view keeps its current appearance.
        if (this.titleStyle != 0) {
            TextViewCompat.setTextAppearance(this.dayView, this.titleStyle);
        }
        if (this.bodyStyle != 0) {
            TextViewCompat.setTextAppearance(this.breakfastView, this.bodyStyle);
            TextViewCompat.setTextAppearance(this.lunchView, this.bodyStyle);
            TextViewCompat.setTextAppearance(this.dinnerView, this.bodyStyle);
        }
        // The same ClickHandler, built with this binding and id 1, is attached again on each pass.
        this.mboundView0.setOnClickListener(this.mCallback);
    }

    /** A meal shows only when the menu names one. */
    private static void bindMeal(TextView view, int label, String meal) {
        // A null or empty meal hides the view, and its text is cleared as well.
        boolean shown = meal != null && !meal.isEmpty();
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        // getString formats label with meal as its single argument.
        view.setText(shown ? view.getResources().getString(label, meal) : null);
    }
}
