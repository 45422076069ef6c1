/*
 * Abstract data-binding base for the attachments bottom-sheet layout. It holds six buttons, a
 * title text view, two views looked up by id and the attachments view model, and leaves setting
 * the model to a subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.attachments3.AttachmentsViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final MaterialButton buttonFifth;
    public final MaterialButton buttonFirst;
    public final MaterialButton buttonFourth;
    public final MaterialButton buttonSecond;
    public final MaterialButton buttonSixth;
    public final MaterialButton buttonThird;
    /**
     * Set by setViewModel in the subclass and read when bindings run.
     */
    public AttachmentsViewModel viewModel;
    public final TextView titleView;
    public final View line1;
    public final View line2;

    public abstract void setViewModel(AttachmentsViewModel attachmentsViewModel);

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned binding's
     * root to a view hierarchy itself.
     */
    public static ActivityBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.attachments_bottom_sheet_dialog, null, false);
    }

    public ActivityBindingBase(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.buttonFirst = materialButton;
        this.buttonSecond = materialButton2;
        this.buttonThird = materialButton3;
        this.buttonFourth = materialButton4;
        this.buttonFifth = materialButton5;
        this.buttonSixth = materialButton6;
        this.titleView = textView;
        // findViewById searches the root view given here, so line1 and line2 are null if the
        // layout has no views with those ids.
        this.line1 = view.findViewById(R.id.line1);
        this.line2 = view.findViewById(R.id.line2);
    }
}
