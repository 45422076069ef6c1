/*
 * Binds a RatingQuestion to the slider layout. setData sets bit 0x1 and invalidateAll sets 0x2,
 * and both request a rebind. executeBindings reads only the Question-level description, title and
 * required flag and writes them to counterView and descriptionView. The slider, tooltip and range
 * labels are exposed as fields but are not bound here, so their values must be set by other code.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.branelor.southeastky.R;
import com.google.android.material.slider.Slider;

import adapters.TextBindingAdapter;
import bindings.TextInputBindings;
import survey.question.Question;

public class SliderBinding extends SliderBaseBinding {

    /**
     * Layout ids for the six views found by id, mapped to slots 3 to 8. Slots 0 to 2 come from
     * binding tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Pending-change bits, guarded by this object's lock.
     */
    public long dirtyFlags;
    public SliderBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private SliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the parent: 8 is the slider, 6 the tooltip, 5 the start
        // label and 7 the end label.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (Slider) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
        );
        // invalidateAll below replaces this with 0x2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags on the two text views written in executeBindings.
        this.counterView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The refresh bit; the 0x3 test in executeBindings includes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(Question.RatingQuestion data) {
        this.data = data;
        synchronized(this) {
            // OR keeps a pending refresh.
            dirtyFlags |= 0x1L;
        }
        // The variable id matched in setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates during binding are kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        boolean dataRequired = false;
        java.lang.String dataTitleJavaLangObjectNullCharSequence = null;
        // Read through the Question type, because only base getters are used below.
        survey.question.Question data = this.data;

        // A null question leaves null text and required false, so the views are cleared.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
                // read data.question
                    dataTitle = data.getDescription();
                // read data.required
                    dataRequired = data.getRequired();
                // read data.title
                    dataTitleJavaLangObjectNullCharSequence = data.getTitle();
        }
        // Runs when 0x1, 0x2 or both are set.
        if ((dirtyFlags & 0x3L) != 0) {
                TextBindingAdapter.setText(this.counterView, dataTitle);
                TextInputBindings.setRequiredTitle(this.descriptionView, dataRequired, dataTitleJavaLangObjectNullCharSequence);
        }
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content, 3);
        viewIds.put(R.id.questionsCounter, 4);
        viewIds.put(R.id.valueFrom, 5);
        viewIds.put(R.id.toolTip, 6);
        viewIds.put(R.id.valueTo, 7);
        viewIds.put(R.id.slider, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            // The value must be a RatingQuestion for this cast; any other id returns false.
            setData((Question.RatingQuestion) variable);
            return true;
        }
        return false;
    }
}
