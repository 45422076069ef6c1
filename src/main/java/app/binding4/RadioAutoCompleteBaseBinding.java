/*
 * Declares the view handles and Question slot for the layout that pairs a radio group with a
 * dropdown. A subclass passes the views in and implements setData. The dropdown, its input layout,
 * the radio group and two text views are stored. The content layout, the divider and the counter
 * view are accepted but not kept.
 */
package app.binding4;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import survey.question.Question;

public abstract class RadioAutoCompleteBaseBinding extends ViewDataBinding {

    public Question data;
    public final AutoCompleteTextView autoCompleteView;
    public final TextInputLayout textInputLayout;
    public final RadioGroup radioGroup;
    public final TextView descriptionView;
    public final TextView subtitleView;
    public final static int layoutId = 0;

    /**
     * descriptionView receives the view passed as subtitle, and subtitleView receives the one
     * passed as title. Subclasses address them by these field names.
     */
    public RadioAutoCompleteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout content, View divider5, AutoCompleteTextView dropdownMenu, TextInputLayout menu, AppCompatTextView questionsCounter, RadioGroup radioGroup, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteView = dropdownMenu;
        this.textInputLayout = menu;
        this.radioGroup = radioGroup;
        this.descriptionView = subtitle;
        this.subtitleView = title;
    }

    /**
     * Implementations store the question and schedule a rebind.
     */
    public abstract void setData(Question data);
}
