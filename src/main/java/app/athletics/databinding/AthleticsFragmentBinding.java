/*
 * Holds the views of the athletics screen's layout for code to use directly, plus a view-model
 * slot. The public constructor has mapBindings collect ten views into an array, using
 * sViewsWithIds to give each view id its index. The private constructor then casts each slot to
 * its field. No expression is bound: setting the view model only stores it, and the binding
 * overrides report nothing pending and do nothing when run.
 */
package app.athletics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.athletics.AthleticsViewModel;

/** Binding of athletics_fragment: the app bar with the team filter and calendar, the list of scores and schedules, and the bottom bar. */
public class AthleticsFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot in the array that mapBindings fills. For example, the view with id
        // rv_athletics lands in slot 6 and becomes rvAthletics.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 0);
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.filter_label, 3);
        sViewsWithIds.put(R.id.athletics_menu, 4);
        sViewsWithIds.put(R.id.calendar_layout, 5);
        sViewsWithIds.put(R.id.rv_athletics, 6);
        sViewsWithIds.put(R.id.empty_text, 7);
        sViewsWithIds.put(R.id.bottom_app_bar, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView filterLabel;
    @NonNull
    public final BottomNavigationView athleticsMenu;
    @NonNull
    public final FrameLayout calendarLayout;
    @NonNull
    public final RecyclerView rvAthletics;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final BottomAppBar bottomAppBar;
    @NonNull
    public final FloatingActionButton fab;

    @Nullable
    public AthleticsViewModel viewModel;

    public AthleticsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array's size and must equal the highest index above plus one; null means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AthleticsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which matches onFieldChange having none to react
        // to.
        super(bindingComponent, root, 0);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.appBar = (AppBarLayout) bindings[1];
        this.toolbar = (MaterialToolbar) bindings[2];
        this.filterLabel = (TextView) bindings[3];
        this.athleticsMenu = (BottomNavigationView) bindings[4];
        this.calendarLayout = (FrameLayout) bindings[5];
        this.rvAthletics = (RecyclerView) bindings[6];
        this.emptyText = (TextView) bindings[7];
        this.bottomAppBar = (BottomAppBar) bindings[8];
        this.fab = (FloatingActionButton) bindings[9];
        // Clears the root view's tag so it is not taken for a binding marker; setRootTag then
        // marks the root as bound to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable AthleticsViewModel viewModel) {
        // The view model is only stored: no layout expression reads it, so views don't change when
        // it is set.
        this.viewModel = viewModel;
    }

    @Nullable
    public AthleticsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a generic setVariable call sets nothing; setViewModel
        // must be called directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
