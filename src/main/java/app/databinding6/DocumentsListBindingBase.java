/*
 * Abstract binding base for the documents list screen: it keeps the add button, loading indicator,
 * list, tabs, toolbar and empty-state text, plus the list view model. The subclass implements
 * setViewModel to store the model and mark every derived value dirty.
 */
package app.databinding6;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.documents.ui.DocumentsListViewModel;

public abstract class DocumentsListBindingBase extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final ProgressBar loadingIndicator;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView emptyView;
    /**
     * The subclass reads it both when binding and when the add button is clicked; set it through
     * setViewModel so its LiveData are registered again.
     */
    public DocumentsListViewModel viewModel;

    public abstract void setViewModel(DocumentsListViewModel documentsListViewModel);

    public DocumentsListBindingBase(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton, ProgressBar progressBar, RecyclerView recyclerView, TabLayout tabLayout, MaterialToolbar materialToolbar, MaterialTextView materialTextView) {
        // i is passed on as the number of observed local fields; the subclass passes 6, one for
        // each LiveData slot.
        super(obj, view, i);
        this.addButton = floatingActionButton;
        this.loadingIndicator = progressBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = materialToolbar;
        this.emptyView = materialTextView;
    }
}
