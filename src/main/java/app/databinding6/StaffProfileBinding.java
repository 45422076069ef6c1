/*
 * Binding for the staff profile screen, with no variables. It only locates the seventeen views of
 * the layout and passes them to BaseLayoutBinding. Views are found through VIEWS_WITH_IDS, which
 * assigns each view id a slot from 1 to 16. The CoordinatorLayout root sits in slot 0. Because
 * nothing is bound, executeBindings only clears the dirty flags, and setVariable rejects every id.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseLayoutBinding;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public class StaffProfileBinding extends BaseLayoutBinding {

    /**
     * Id-to-slot table filled by the static block; the slot numbers must match the casts in the
     * private constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * All bits set at start, so a pending binding is reported until executeBindings runs once.
     */
    public long mDirtyFlags = -1L;

    public StaffProfileBinding(DataBindingComponent bindingComponent, View rootLayout) {
        // Seventeen slots: the root at 0 and the sixteen mapped views at 1 to 16.
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 17, null, VIEWS_WITH_IDS));
    }

    private StaffProfileBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots are passed in the parent constructor's argument order, not in slot order. For
        // example, slot 16 (date added text) comes third and slot 2 (toolbar) comes near the end,
        // so the casts must stay aligned with the ids in the static block.
        super(bindingComponent, rootView, 0, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[3], (MaterialTextView) bindings[16], (ImageView) bindings[7], (ImageView) bindings[11], (MaterialTextView) bindings[15], (MaterialTextView) bindings[4], (MaterialTextView) bindings[13], (MaterialTextView) bindings[6], (MaterialTextView) bindings[10], (MaterialTextView) bindings[5], (MaterialTextView) bindings[14], (MaterialToolbar) bindings[2], (MaterialTextView) bindings[9], (MaterialTextView) bindings[8], (MaterialTextView) bindings[12]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding tag.
        rootView.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    static {
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.cl_staff_container, 3);
        VIEWS_WITH_IDS.put(R.id.label_name_tv, 4);
        VIEWS_WITH_IDS.put(R.id.name_tv, 5);
        VIEWS_WITH_IDS.put(R.id.label_user_tv, 6);
        VIEWS_WITH_IDS.put(R.id.iv_avatar, 7);
        VIEWS_WITH_IDS.put(R.id.user_name_tv, 8);
        VIEWS_WITH_IDS.put(R.id.user_email_tv, 9);
        VIEWS_WITH_IDS.put(R.id.label_visibility_tv, 10);
        VIEWS_WITH_IDS.put(R.id.iv_visibility, 11);
        VIEWS_WITH_IDS.put(R.id.visibility_tv, 12);
        VIEWS_WITH_IDS.put(R.id.label_size_tv, 13);
        VIEWS_WITH_IDS.put(R.id.size_tv, 14);
        VIEWS_WITH_IDS.put(R.id.label_date_added_tv, 15);
        VIEWS_WITH_IDS.put(R.id.date_added_tv, 16);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // No variables exist, so a binding pass has nothing to write and only resets the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
