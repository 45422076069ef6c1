/*
 * Declares the view handles and Question slot for the radio-group question layout. A subclass
 * passes the views in and implements setData. The radio group and three text views are stored; the
 * content layout, the divider and the counter view are accepted but not kept.
 */
package app.binding4;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import survey.question.Question;

public abstract class RadioGroupBaseBinding extends ViewDataBinding {

    public Question data;
    public final RadioGroup radioGroup;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final static int layoutId = 0;

    /**
     * titleView receives the view passed as subtitle, subtitleView the one passed as title, and
     * descriptionView the one passed as titleLabel.
     */
    public RadioGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout content, View divider2, AppCompatTextView questionsCounter, RadioGroup radioGroup, TextView subtitle, TextView title, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.titleView = subtitle;
        this.subtitleView = title;
        this.descriptionView = titleLabel;
    }

    /**
     * Implementations store the question and request a rebind.
     */
    public abstract void setData(Question data);
}
