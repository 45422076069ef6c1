/*
 * Binds a Question to the options-list layout. setData sets bit 0x1 and invalidateAll sets 0x2,
 * and both request a rebind. executeBindings then writes the description into subtitleView and the
 * required-aware title into descriptionView. The RecyclerView and titleView are exposed for other
 * code and are never written here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;

import adapters.TextBindingAdapter;
import bindings.TextInputBindings;
import survey.question.Question;

public class RecyclerBinding extends RecyclerBaseBinding {

    /**
     * Layout ids for the five views found by id, mapped to slots 3 to 7. Slots 0 to 2 come from
     * binding tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Dirty bits shared between the setters and executeBindings; they are only touched under the
     * lock.
     */
    public long dirtyFlags;
    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the view found by requiredFieldLabel, becomes titleView in the parent; slot 6 is
        // passed as the divider.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (View) bindings[6]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Replaced by 0x2 once invalidateAll runs below.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags on the two text views that executeBindings writes.
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the refresh bit, which the 0x3 mask in executeBindings picks up.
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
    public void setData(Question data) {
        this.data = data;
        synchronized(this) {
            // OR, so a pending refresh bit survives.
            dirtyFlags |= 0x1L;
        }
        // Same variable id as setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during the pass for the next
            // rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataTitleJavaLangObjectNullCharSequence = null;
        boolean dataRequired = false;
        survey.question.Question data = this.data;

        // For null data, null text and a false required flag are written, which clears the views.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
                // read data.question
                    dataTitle = data.getDescription();
                // read data.title
                    dataTitleJavaLangObjectNullCharSequence = data.getTitle();
                // read data.required
                    dataRequired = data.getRequired();
        }
        // Example: after invalidateAll the flags are 0x2; 0x2 & 0x3 is nonzero, so both views are
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                TextBindingAdapter.setText(this.subtitleView, dataTitle);
                TextInputBindings.setRequiredTitle(this.descriptionView, dataRequired, dataTitleJavaLangObjectNullCharSequence);
        }
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content, 3);
        viewIds.put(R.id.questionsCounter, 4);
        viewIds.put(R.id.options, 5);
        viewIds.put(R.id.divider7, 6);
        viewIds.put(R.id.requiredFieldLabel, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is accepted. Other ids return false; a wrong type throws at the cast.
        if (19 == variableId) {
            setData((Question) variable);
            return true;
        }
        return false;
    }
}
