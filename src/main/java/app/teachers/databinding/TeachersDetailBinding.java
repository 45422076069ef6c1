/*
 * Declares the binding for the class detail screen, exposing the teacher list, the title text, the
 * info web view and a progress indicator for a subclass that fills them from a ClassInfoViewModel.
 */
package app.teachers.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import classinfo.ui.ClassInfoViewModel;

import com.branelor.core_ui.customviews.WaitListProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class TeachersDetailBinding extends ViewDataBinding {
    public final RecyclerView rvTeachers;
    public final MaterialTextView tvTitle;
    public final WebView tvInfo;
    public final WaitListProgress waitListProgress;
    /**
     * The bound view model, which the subclass reads each time it rebinds.
     */
    public ClassInfoViewModel mViewModel;

    public TeachersDetailBinding(Object obj, View view, int i, RecyclerView recyclerView,
                                 NestedScrollView nestedScrollView, AppBarLayout appBarLayout, MaterialTextView
                                             materialTextViewClassTitle, MaterialTextView toolbarTitle, WaitListProgress waitListProgress,
                                 WebView tvInfo) {
        super(obj, view, i);
        this.rvTeachers = recyclerView;
        // The class-title view, not the toolbar title, is the one exposed as tvTitle.
        this.tvTitle = materialTextViewClassTitle;
        this.waitListProgress = waitListProgress;
        this.tvInfo = tvInfo;
    }

    public abstract void setViewModel(ClassInfoViewModel viewModel);
}
