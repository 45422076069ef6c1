/*
 * Binds a selectable recipient row and, when the row is tapped, adds the recipient to the thread
 * being created. Setters mark bits in mDirtyFlags, and the recipient's isSelected observable marks
 * bit 1 through onFieldChange. executeBindings applies only the view groups whose bits are set:
 * avatar and name, avatar-versus-flag visibility, and the click listener. The tap handler reads
 * the bound view model and recipient, updates the recipients flow and launches
 * FindChatThreadCoroutine with the selected user ids.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.rooms.messagethread.FindChatThreadCoroutine;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.ui.binding3.ViewBindings;
import callback.ClickListener;
import com.branelor.rooms.message_thread.ui.models.RecipientUI;
import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecipientSelectBinding extends RecipientBinding implements ClickListener.Callback {
    public static final SparseIntArray sViewsWithIds;
    // Bits: 1 = selection state, 2 = recipient, 4 = view model, 8 = full rebind.
    public long mDirtyFlags = -1;
    public final View.OnClickListener clickListener;
    public final ConstraintLayout rootView;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isSelected observable registered in executeBindings; no other field
        // is observed.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean selected = (ObservableBoolean) object;
        // Field id 0 means the whole observable changed, as on ObservableBoolean.set. Marking bit
        // 1 and returning true makes the base class schedule a rebind that only updates icon
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        MessagesThreadViewModel messagesThreadViewModel = this.thread;
        RecipientUI recipientUI = this.recipient;
        // Without a view model the tap does nothing.
        boolean hasViewModel = null != messagesThreadViewModel;
        if (hasViewModel) {
            kotlinx.coroutines.flow.MutableStateFlow<List<RecipientUI>> recipientsFlow = messagesThreadViewModel.getRecipientsReadOnly();
            ArrayList<RecipientUI> arrayList = new ArrayList<RecipientUI>();
            // Works on a copy of the current recipients, so the flow receives a new list instance;
            // contains uses equals, so a recipient already present is not added twice.
            arrayList.addAll(messagesThreadViewModel.getRecipientsFlow().getValue());
            // Example: with current list [A], tapping B gives [A, B], sets B's isSelected to true
            // and runs startCreatingThread. Tapping A again leaves [A] and skips both steps, but
            // the list is still republished and the search below still runs.
            if (!arrayList.contains(recipientUI)) {
                recipientUI.isSelected().set(true);
                arrayList.add(recipientUI);
                messagesThreadViewModel.startCreatingThread();
            }
            recipientsFlow.setValue(arrayList);
            // The user ids come from getRecipientsFlow's value as read after the update above.
            List<RecipientUI> list = messagesThreadViewModel.getRecipientsFlow().getValue();
            // collectionSizeOrDefault presizes the id list to the list's size, using 10 only when
            // the argument is not a collection.
            ArrayList<String> recipientIdsList = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<RecipientUI> iterator = list.iterator();
            while (iterator.hasNext()) {
                recipientIdsList.add(iterator.next().getUserId());
            }
            FindChatThreadCoroutine find = new FindChatThreadCoroutine(messagesThreadViewModel, recipientIdsList);
            // The search runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(messagesThreadViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> find.invoke(scope, continuation));
        }
    }

    @Override
    public void setRecipient(RecipientUI recipientUI) {
        this.recipient = recipientUI;
        synchronized (this) {
            // Bit 2 falls in both masks 10 and 11, so a new recipient reloads avatar and name and
            // re-registers its isSelected observable.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void setThread(MessagesThreadViewModel messagesThreadViewModel) {
        this.thread = messagesThreadViewModel;
        synchronized (this) {
            // Bit 4 appears in none of the masks tested in executeBindings; the view model is only
            // read when the row is tapped.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put((int)R.id.barrier, 4);
        sViewsWithIds.put((int)R.id.tv_participant_role, 5);
    }

    public RecipientSelectBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private RecipientSelectBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for isSelected.
        super(bindingComponent, view, 1, (Barrier)bindings[4], (ImageView)bindings[1], (ImageView)bindings[2], (TextView)bindings[5], (TextView)bindings[3]);
        this.avatarView.setTag((Object)null);
        this.flagIconView.setTag((Object)null);
        this.rootView = (ConstraintLayout)bindings[0];
        this.rootView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // The listener is created once here and only attached to the root during a full rebind.
        this.clickListener = new ClickListener(this, 1);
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
        ObservableBoolean selected = null;
        String firstName = null;
        String fullName = null;
        String avatarUrl = null;
        int placeHolderFontColor = 0;
        int placeHolderBackgroundColor = 0;
        boolean isSelected = false;
        if ((dirtyFlags & 11L) != 0L) {
            // Recipient fields are reread only for a new recipient or a full rebind. On a
            // selection-only change (bit 1) they stay at their defaults, and the block that uses
            // them is skipped then too.
            if ((dirtyFlags & 10L) != 0L && recipientUI != null) {
                placeHolderFontColor = recipientUI.getPlaceHolderFontColor();
                avatarUrl = recipientUI.getAvatarUrl();
                fullName = recipientUI.getFullName();
                placeHolderBackgroundColor = recipientUI.getPlaceHolderBackgroundColor();
                firstName = recipientUI.getFirstName();
            }
            if (recipientUI != null) {
                selected = recipientUI.isSelected();
            }
            // updateRegistration swaps the object observed in slot 0 for the current recipient's
            // isSelected, or drops observation when it is null, so toggles on a previous recipient
            // stop reaching this row.
            this.updateRegistration(0, selected);
            if (selected != null) {
                isSelected = selected.get();
            }
        }
        if ((dirtyFlags & 10L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatarView.setContentDescription(firstName);
                this.subtitleView.setContentDescription(fullName);
            }
            ViewBindings.loadAvatar(this.avatarView, avatarUrl, fullName, null, placeHolderBackgroundColor, placeHolderFontColor);
            TextBindingAdapter.setText(this.subtitleView, fullName);
        }
        if ((dirtyFlags & 11L) != 0L) {
            // Exactly one of the avatar and the flag icon is shown: selected hides the avatar and
            // shows the flag, and no recipient counts as unselected.
            ViewBindings.setVisible(this.avatarView, !isSelected);
            ViewBindings.setVisible(this.flagIconView, isSelected);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Bit 8 is set only by invalidateAll, so the click listener is attached once per full
            // rebind.
            this.rootView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask tested in executeBindings, so a full rebind redoes all view
            // updates.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setRecipient((RecipientUI) variable);
            return true;
        }
        if (45 == variableId) {
            setThread((MessagesThreadViewModel) variable);
            return true;
        }
        return false;
    }
}
