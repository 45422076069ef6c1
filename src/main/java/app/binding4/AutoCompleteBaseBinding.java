/*
 * Declares the view handles and the Question slot for the autocomplete question layout. A subclass
 * passes the views into the constructor and implements setData to push a Question into them. Only
 * the dropdown, its input layout, the options list and two text views are kept. The content layout
 * and the counter view are accepted but not stored.
 */
package app.binding4;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import survey.question.Question;

public abstract class AutoCompleteBaseBinding extends ViewDataBinding {

    public Question data;
    public final AutoCompleteTextView autoCompleteView;
    public final TextInputLayout textInputLayout;
    public final RecyclerView recyclerView;
    public final TextView descriptionView;
    public final TextView subtitleView;
    public final static int layoutId = 0;

    /**
     * descriptionView receives the view passed as subtitle, and subtitleView receives the one
     * passed as title. Subclasses write to them under these field names.
     */
    public AutoCompleteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, AutoCompleteTextView dropdownMenu, TextInputLayout menu, RecyclerView options, AppCompatTextView questionsCounter, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteView = dropdownMenu;
        this.textInputLayout = menu;
        this.recyclerView = options;
        this.descriptionView = subtitle;
        this.subtitleView = title;
    }

    /**
     * Implementations store the question and schedule a rebind; they do not update the views at
     * once.
     */
    public abstract void setData(Question data);
}
