/*
 * Binds one RecipientUI to a row with an avatar and a text view. setRecipient sets bit 1 and
 * invalidateAll sets bit 2 in mDirtyFlags, each followed by requestRebind. When either bit is set,
 * executeBindings passes the avatar URL, full name and placeholder colors to loadAvatar and writes
 * the full name into roleView.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.ui.binding3.ViewBindings;
import com.branelor.rooms.message_thread.ui.models.RecipientUI;
import com.branelor.southeastky.R;

public class RecipientBinding2 extends RecipientBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    @Override
    public void setRecipient(RecipientUI recipientUI) {
        this.recipient = recipientUI;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 19 is the id that setVariable maps to the recipient.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_participant_role is looked up by id, into slot 3; slots 0 to 2 hold the root,
        // the avatar and the other text view.
        sViewsWithIds.put((int)R.id.tv_participant_role, 3);
    }

    public RecipientBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private RecipientBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes avatarView; roleView is the slot-2 view that executeBindings fills with
        // the full name.
        super(bindingComponent, view, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        this.avatarView.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.roleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecipientUI recipientUI = this.recipient;
        int placeHolderFontColor = 0;
        String firstName = null;
        String fullName;
        int placeHolderBackgroundColor;
        String avatarUrl;
        // Without a recipient every string stays null and both placeholder colors stay 0, and
        // those values are still pushed to the views.
        if ((dirtyFlags & 3L) != 0L && recipientUI != null) {
            avatarUrl = recipientUI.getAvatarUrl();
            placeHolderFontColor = recipientUI.getPlaceHolderFontColor();
            fullName = recipientUI.getFullName();
            placeHolderBackgroundColor = recipientUI.getPlaceHolderBackgroundColor();
            firstName = recipientUI.getFirstName();
        } else {
            placeHolderBackgroundColor = 0;
            fullName = null;
            avatarUrl = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The avatar is described by the first name, while the text view's description
                // repeats the full name.
                this.avatarView.setContentDescription(firstName);
                this.roleView.setContentDescription(fullName);
            }
            // The fourth argument is always null here.
            ViewBindings.loadAvatar(this.avatarView, avatarUrl, fullName, null, placeHolderBackgroundColor, placeHolderFontColor);
            TextBindingAdapter.setText(this.roleView, fullName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside the mask 3 tested in executeBindings, so a full rebind redoes every
            // view update.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setRecipient((RecipientUI) variable);
            return true;
        }
        return false;
    }
}
