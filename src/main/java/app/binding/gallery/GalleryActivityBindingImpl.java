/*
 * Binds the gallery layout, which has no variables, so after construction the only state it tracks
 * is a single dirty bit. The constructor maps the inflated tree into an array and hands the views
 * to the base class. It then tags the root with this binding and schedules a first rebind, which
 * only clears the flags.
 */
package app.binding.gallery;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.southeastky.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class GalleryActivityBindingImpl extends GalleryActivityBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each listed view id to its slot in the array built by mapBindings; index 0 is
        // filled without this table, so these ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.tv_gallery_counter, 2);
        sViewsWithIds.put(R.id.vp_gallery_activity, 3);
        sViewsWithIds.put(R.id.fab_gallery_activity_close, 4);
    }

    public GalleryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private GalleryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FloatingActionButton) bindings[4]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[3]
            );
        // Clears the lookup tag left on this view once mapBindings has found it.
        this.coordinatorLayout.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets later lookups from that view
        // return this same instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined because nothing is bound, so a full invalidation sets
                // exactly 0x1 in place of the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled, although nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views; clearing the flags makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
