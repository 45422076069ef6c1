/*
 * Abstract base for the forms list screen binding. It keeps the title view, toolbar, recycler view
 * and refresh layout for subclasses, and declares the view model setter they implement.
 */
package app.forms;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import app.forms.ui.FormsV2ListViewModel;

public abstract class AbstractFormsBinding extends ViewDataBinding {

    public FormsV2ListViewModel viewModel;
    public final MaterialTextView titleView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;


    public AbstractFormsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialTextView noFormsView,
            Toolbar toolbar,
            RecyclerView rvFormsList,
            SwipeRefreshLayout formsCoordinatorLayout,
            AppBarLayout appBarLayout) {
        super(bindingComponent, root, localFieldCount);


        // The view passed in as noFormsView is stored as titleView; FormsFragmentBinding shows or
        // hides it according to whether the paged list is empty.
        this.titleView = noFormsView;

        this.toolbar = toolbar;

        this.recyclerView = rvFormsList;

        // The swipe layout arrives under the name formsCoordinatorLayout and is stored as
        // refreshLayout; the subclass attaches its refresh callback to it.
        this.refreshLayout = formsCoordinatorLayout;

    }


    public abstract void setViewModel(
            FormsV2ListViewModel viewModel);


}
