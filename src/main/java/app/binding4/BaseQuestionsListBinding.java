/*
 * Declares the view handles and the bound view model for a questions-list screen, and leaves the
 * binding logic to a subclass that supplies the views from its layout. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding. It keeps six of the eight
 * views it receives; bottomBar and toolbar are accepted but not stored.
 */
package app.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import formdetails.FormDetailsViewModel;

public abstract class BaseQuestionsListBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setQuestion; QuestionsListBinding writes it here before it
     * marks itself dirty and requests a rebind.
     */
    public FormDetailsViewModel question;
    public final AppCompatImageButton backButton;
    public final ConstraintLayout container;
    public final AppCompatTextView privacyPolicyLink;
    public final RecyclerView questionsList;
    public final MaterialButton saveButton;
    public final AppCompatTextView title;

    protected BaseQuestionsListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, ConstraintLayout bottomBar, ConstraintLayout container, AppCompatTextView privacyPolicyLink, RecyclerView questionsList, MaterialButton saveButton, AppCompatTextView title, ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.privacyPolicyLink = privacyPolicyLink;
        this.questionsList = questionsList;
        this.saveButton = saveButton;
        this.title = title;
    }

    public abstract void setQuestion(FormDetailsViewModel question);
}
