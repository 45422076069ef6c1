/*
 * Declares the binding for a layout holding a ViewPager2 pager, a constraint container, a material
 * action button, a floating action button and eight TextView labels, plus a calendar view model
 * variable whose setter subclasses implement. The view fields are final and set once in the
 * constructor, and viewModel is the one mutable variable.
 */
package app.calendar3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar2.BaseCalendarViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public final MaterialButton actionButton;
    public final ConstraintLayout container;
    public final FloatingActionButton fab;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final ViewPager2 pager;
    public BaseCalendarViewModel viewModel;

    /**
     * The view arguments come in field order: action button, container, fab, the labels first to
     * eighth, then the pager. i2 is passed on to ViewDataBinding as the count of observed fields.
     */
    public ViewPagerBinding(Object obj, View view, int i2, MaterialButton materialButton, ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ViewPager2 viewPager2) {
        super(obj, view, i2);
        this.actionButton = materialButton;
        this.container = constraintLayout;
        this.fab = floatingActionButton;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        this.fifthLabel = textView5;
        this.sixthLabel = textView6;
        this.seventhLabel = textView7;
        this.eighthLabel = textView8;
        this.pager = viewPager2;
    }

    public abstract void setViewModel(BaseCalendarViewModel calendarViewModel);
}
