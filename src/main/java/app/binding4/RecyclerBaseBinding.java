/*
 * Declares the view handles and Question slot for the layout with a list of options. A subclass
 * passes the views in and implements setData. The options list and three text views are stored;
 * the content layout, the divider and the counter view are accepted but not kept.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import survey.question.Question;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public Question data;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final static int layoutId = 0;

    /**
     * titleView receives the view passed as requiredFieldLabel, subtitleView the one passed as
     * subtitle, and descriptionView the one passed as title.
     */
    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout content, View divider6, RecyclerView options, AppCompatTextView questionsCounter, TextView requiredFieldLabel, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = options;
        this.titleView = requiredFieldLabel;
        this.subtitleView = subtitle;
        this.descriptionView = title;
    }

    /**
     * Implementations store the question and schedule a rebind.
     */
    public abstract void setData(Question data);
}
