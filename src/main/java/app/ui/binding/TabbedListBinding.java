/*
 * Declares the data-binding base for a tabbed list screen bound to ClassworkListViewModel. Its
 * fields expose the list, the tab bar, the swipe-refresh container, a loading indicator, a chip, a
 * header layout and two text views. The generated subclass implements setViewModel and binds these
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.classwork.ui.ClassworkListViewModel;

import com.branelor.core_ui.customviews.PlaceHolderView;
import com.branelor.core_ui.customviews.WaitListProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class TabbedListBinding extends ViewDataBinding {
    public final Chip chip6;
    public final ConstraintLayout conHeader;
    public final RecyclerView listView;
    public final WaitListProgress loadingProgress;
    public final MaterialTextView mtvEmpty;
    public final MaterialTextView mtvHeader;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TabLayout tabLayout;
    /**
     * Assigned through the subclass's setViewModel; nothing in this class reads it.
     */
    public ClassworkListViewModel mViewModel;

    /**
     * Only eight arguments are kept as fields. The five PlaceHolderView arguments, the
     * AppBarLayout and the third MaterialTextView are accepted but not stored.
     */
    public TabbedListBinding(Object obj, View view, int i, Chip chip, PlaceHolderView placeHolderView, MaterialTextView materialTextView, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2, TabLayout tabLayout2, AppBarLayout appBarLayout, PlaceHolderView placeHolderView2, PlaceHolderView placeHolderView3, MaterialTextView materialTextView2, PlaceHolderView placeHolderView4, MaterialTextView materialTextView3, PlaceHolderView placeHolderView5, WaitListProgress waitListProgress) {
        super(obj, view, i);
        this.chip6 = chip;
        this.mtvEmpty = materialTextView;
        this.conHeader = constraintLayout;
        this.listView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout2;
        this.tabLayout = tabLayout2;
        this.mtvHeader = materialTextView2;
        this.loadingProgress = waitListProgress;
    }

    public abstract void setViewModel(ClassworkListViewModel classworkListViewModel);
}
