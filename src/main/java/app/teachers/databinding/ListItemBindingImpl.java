/*
 * Fills a teacher row from its TeacherUI item: setItem stores the item, sets a dirty bit and
 * requests a rebind, and executeBindings later pushes the avatar URL and first name into the icon
 * and name views. mDirtyFlags uses 0x1 for a new item and 0x4 for a full invalidate, and
 * executeBindings tests them together through the mask 0x5. setViewModel accepts a value but binds
 * nothing from it.
 */
package app.teachers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding3.ViewBindings;

import classinfo.ui.ClassInfoViewModel;

import classinfo.ui2.TeacherUI;

public class ListItemBindingImpl extends ListItemBinding {
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The row has three views, placed in the bindings array as root layout at 0, icon at 1 and
        // name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.imageViewClassIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textViewTeacherName.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x4 alone is enough to pass the 0x5 check in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(TeacherUI Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 19 is the variable id that setVariable routes to setItem.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ClassInfoViewModel ViewModel) {
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // set marks fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFirstName = null;
        java.lang.String itemAvatarUrl = null;
        TeacherUI item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves both strings null, so the name text and the icon's
                // description are cleared.
                if (item != null) {
                    // read item.avatarUrl
                    itemAvatarUrl = item.getAvatarUrl();
                    // read item.firstName
                    itemFirstName = item.getFirstName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imageViewClassIcon.setContentDescription(itemFirstName);
            }
            // The first name is passed along with the URL to the image loader, alongside the
            // remaining null arguments.
            ViewBindings.loadImage(imageViewClassIcon, itemAvatarUrl, itemFirstName, null, null, null);
            TextViewBindingAdapter.setText(textViewTeacherName, itemFirstName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 maps to the item and 45 to the view model; any other id is reported as not
        // handled.
        if (19 == variableId) {
            setItem((TeacherUI) variable);
        } else if (45 == variableId) {
            setViewModel((ClassInfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
