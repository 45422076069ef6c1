/*
 * Abstract data binding for the dining_list_item layout that holds its four text views and the
 * variables menuItem, viewModel, titleStyle and bodyStyle. Subclasses implement the four setters,
 * getMenu reads menuItem directly, and inflate creates the binding through DataBindingUtil.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.dining.DiningViewModel;
import menu.Menu;

/** Binding of dining_list_item: one day's menu with its breakfast, lunch and dinner. */
public abstract class ScreenBase extends ViewDataBinding {
    @NonNull
    public final TextView dayView;
    @NonNull
    public final TextView breakfastView;
    @NonNull
    public final TextView lunchView;
    @NonNull
    public final TextView dinnerView;

    /**
     * Starts null, and getMenu returns it unchanged.
     */
    @Nullable
    public Menu menuItem;
    @Nullable
    public DiningViewModel viewModel;
    public int titleStyle;
    public int bodyStyle;

    protected ScreenBase(Object bindingComponent, View root, int localFieldCount, TextView dayView,
            TextView breakfastView, TextView lunchView, TextView dinnerView) {
        // localFieldCount is the number of observable slots the base binding sets aside for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.dayView = dayView;
        this.breakfastView = breakfastView;
        this.lunchView = lunchView;
        this.dinnerView = dinnerView;
    }

    public abstract void setMenu(@Nullable Menu menu);

    @Nullable
    public Menu getMenu() {
        return menuItem;
    }

    public abstract void setViewModel(@Nullable DiningViewModel viewModel);

    public abstract void setTitleStyle(int titleStyle);

    public abstract void setBodyStyle(int bodyStyle);

    @NonNull
    public static ScreenBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result is cast to ScreenBase on return; a
        // binding of another type for this layout would throw ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.dining_list_item, root, attachToRoot);
    }
}
