/*
 * Binds a Question to the autocomplete layout. The constructor locates the views through
 * mapBindings. setData and invalidateAll each set a dirty bit and request a rebind, and
 * executeBindings later copies the question's description, title and required flag into the two
 * text views. Bit 0x1 means new data and 0x2 means a full refresh; executeBindings acts when
 * either is set. The dropdown, its input layout and the options list are only exposed as fields
 * and are never written here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import bindings.TextInputBindings;
import survey.question.Question;

public class AutoCompleteBinding extends AutoCompleteBaseBinding {

    /**
     * Maps layout view ids to slots 3 to 7 of the bindings array. Slots 0 to 2 are located through
     * the views' binding tags instead.
     */
    public static final SparseIntArray viewIds;
    /**
     * Pending-change bits, read and cleared only under this object's lock; any nonzero value means
     * a rebind is due.
     */
    public long dirtyFlags;
    public AutoCompleteBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at index 0 plus seven views at indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private AutoCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AutoCompleteTextView) bindings[6]
            , (TextInputLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // invalidateAll at the end of this constructor overwrites this, leaving only 0x2 set.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The two text views written by executeBindings have their binding tags cleared once
        // mapping has used them.
        this.descriptionView.setTag(null);
        this.subtitleView.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: any pending 0x1 is replaced, but 0x2 covers the same view writes.
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the writers use, so a half-updated value is never
            // seen.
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
            // OR keeps a pending 0x2, so an invalidate that has not yet run still takes effect.
            dirtyFlags |= 0x1L;
        }
        // 19 is the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears under the lock, so a setData that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean dataRequired = false;
        java.lang.String dataTitle = null;
        java.lang.String dataTitleJavaLangObjectNullCharSequence = null;
        survey.question.Question data = this.data;

        // With null data the locals stay null and false, so the views below are still written and
        // end up cleared rather than skipped.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
                // read data.question
                    dataTitle = data.getDescription();
                // read data.required
                    dataRequired = data.getRequired();
                // read data.title
                    dataTitleJavaLangObjectNullCharSequence = data.getTitle();
        }
        // Example: setData alone leaves 0x1; 0x1 & 0x3 = 0x1, which is nonzero, so both text views
        // are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                TextBindingAdapter.setText(this.descriptionView, dataTitle);
                TextInputBindings.setRequiredTitle(this.subtitleView, dataRequired, dataTitleJavaLangObjectNullCharSequence);
        }
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content, 3);
        viewIds.put(R.id.questionsCounter, 4);
        viewIds.put(R.id.menu, 5);
        viewIds.put(R.id.dropdown_menu, 6);
        viewIds.put(R.id.options, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not a Question fails at the cast with
        // ClassCastException.
        if (19 == variableId) {
            setData((Question) variable);
            return true;
        }
        return false;
    }
}
