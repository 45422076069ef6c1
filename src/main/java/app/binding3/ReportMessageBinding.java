/*
 * Binding for the report-message layout with no variables. Every view is found by id into a
 * 16-slot array and handed to the base constructor. invalidateAll sets bit 2 and requests a
 * rebind, and executeBindings only clears the flags.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class ReportMessageBinding extends ReportMessageBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed object can report a change.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_message_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_flagged_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_reason, 5);
        sViewsWithIds.put(R.id.rg_event_type, 6);
        sViewsWithIds.put(R.id.rb_illegal, 7);
        sViewsWithIds.put(R.id.rb_inappropiate, 8);
        sViewsWithIds.put(R.id.rb_bullyng, 9);
        sViewsWithIds.put(R.id.rb_other, 10);
        sViewsWithIds.put(R.id.tv_additional_info, 11);
        sViewsWithIds.put(R.id.message_text_intput_layout, 12);
        sViewsWithIds.put(R.id.et_report, 13);
        sViewsWithIds.put(R.id.tv_report_character_count, 14);
        // Slot 0 is the root layout and slots 1 to 15 follow these ids; the constructor reorders
        // the slots to match the base constructor's parameters.
        sViewsWithIds.put(R.id.btn_submit_report, 15);
    }

    public ReportMessageBinding(DataBindingComponent bindingComponent, View view) {
        // 16 slots: the root plus the 15 ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private ReportMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, submitButton receives slot 15 (btn_submit_report), messageInput slot 13
        // (et_report), eventTypeGroup slot 6 (rg_event_type) and toolbar slot 2 (toolbar).
        super(bindingComponent, view, 0, (MaterialButton)bindings[15], (RequiredFieldTextInputEditText)bindings[13], (ImageView)bindings[3], (TextInputLayout)bindings[12], (RadioButton)bindings[9], (RadioButton)bindings[7], (RadioButton)bindings[8], (RadioButton)bindings[10], (NestedScrollView)bindings[1], (RadioGroup)bindings[6], (MaterialToolbar)bindings[2], (TextView)bindings[11], (TextView)bindings[5], (MaterialTextView)bindings[14], (TextView)bindings[4]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 2 so that hasPendingBindings stays true until the first, empty binding pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; the pass only clears the flags so that hasPendingBindings
            // turns false.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
