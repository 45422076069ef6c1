/*
 * Declares the view handles and RatingQuestion slot for the slider question layout. A subclass
 * passes the views in and implements setData. The slider, tooltip, two text views and the start
 * and end value labels are stored; the content layout and the counter view are accepted but not
 * kept.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import survey.question.Question;

public abstract class SliderBaseBinding extends ViewDataBinding {

    public Question.RatingQuestion data;
    public final Slider slider;
    public final TextView toolTipView;
    public final TextView counterView;
    public final TextView descriptionView;
    public final TextView valueFromView;
    public final TextView valueToView;
    public final static int layoutId = 0;

    /**
     * counterView receives the view passed as subtitle, and descriptionView receives the one
     * passed as title. The other views keep their own names.
     */
    public SliderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout content, AppCompatTextView questionsCounter, Slider slider, TextView toolTip, TextView subtitle, TextView title, TextView valueFrom, TextView valueTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slider = slider;
        this.toolTipView = toolTip;
        this.counterView = subtitle;
        this.descriptionView = title;
        this.valueFromView = valueFrom;
        this.valueToView = valueTo;
    }

    /**
     * Implementations store the rating question and request a rebind.
     */
    public abstract void setData(Question.RatingQuestion data);
}
