/*
 * Drives the message thread screen from a MessagesThreadViewModel and two counts. The binding
 * observes four of the model's LiveData values: the selected thread, the draft text, the thread
 * state and content visibility. It uses them to show or hide the sender box, the two lists, the
 * title and the content layout, to fill the header, and to keep the edit text in sync with the
 * draft in both directions. Setters and LiveData callbacks only set bits in mDirtyFlags.
 * executeBindings reads the snapshot, recomputes only the values whose bits are set, and registers
 * or replaces the LiveData observers as it reads them.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.ui.binding3.ViewBindings;
import callback.ClickListener;
import com.branelor.rooms.message_thread.ui.header.ChatHeaderTextView;
import com.branelor.rooms.message_thread.ui.models.ThreadUI;
import com.branelor.rooms.message_thread.ui.sender_box.SenderCenterBox;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

/**
 * Implementing ClickListener.Callback lets navigationClickListener send toolbar navigation taps
 * back into _internalCallbackOnClick.
 */
public class ThreadDetailBinding extends ThreadDetailBaseBinding implements ClickListener.Callback {
    /**
     * Maps five ids to slots 9 to 13 for views without binding tags; slots 0 to 8 are found
     * through tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Two-way binding: writes the edit text's content back into the view model's draft text
    public InverseBindingListener draftTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of the edit text. A null view model or null draft LiveData
            // discards the text. The setValue call then fires slot 1's observer, which marks bit
            // 0x2 so the draft is written back on the next pass.
            String text = TextBindingAdapter.getText(ThreadDetailBinding.this.editText);
            MessagesThreadViewModel viewModel = ThreadDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> draftText = viewModel.getDraftText();
                if (draftText != null) {
                    draftText.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes to the selected thread, draft, thread state and
     * content-visible LiveData. Bits 0x10, 0x20 and 0x40 mark the recipientCount, messageCount and
     * viewModel setters, and 0x80 marks a full invalidate. Bits from 0x100 upward are set only
     * inside executeBindings, to record which branch of a condition was taken.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor; it is attached to the toolbar only on passes that carry the
     * 0x80 bit.
     */
    public final View.OnClickListener navigationClickListener;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toLabel, 10);
        sViewsWithIds.put(R.id.chipGroup, 11);
        sViewsWithIds.put(R.id.topBarrier, 12);
        sViewsWithIds.put(R.id.bottomBarrier, 13);
    }

    public ThreadDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots, one more than the highest id slot, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ThreadDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 gives the four LiveData observer slots that onFieldChange
        // numbers 0 to 3.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[9], (Barrier) bindings[13], (ChipGroup) bindings[11], (SenderCenterBox) bindings[8], (TextView) bindings[3], (ChatHeaderTextView) bindings[2], (ConstraintLayout) bindings[4], (AppCompatEditText) bindings[5], (RecyclerView) bindings[7], (RecyclerView) bindings[6], (AppCompatTextView) bindings[10], (Toolbar) bindings[1], (Barrier) bindings[12]);
        // Clears the tags mapBindings used to locate these views.
        this.senderBox.setTag(null);
        this.titleText.setTag(null);
        this.headerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        this.editText.setTag(null);
        this.recipientsList.setTag(null);
        this.messagesList.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Creating the listener before invalidateAll ensures the first pass, driven by 0x80, has a
        // listener to attach.
        this.navigationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    // Marks the dirty bit of whichever observed LiveData has changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData selectedThread = (MutableLiveData) object;
                // Only field id 0 counts as a change. Returning true makes ViewDataBinding
                // schedule a rebind, while false leaves the bits unchanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData draftText = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData threadState = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData contentVisible = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is ignored, so every click routed here means navigate back; without a view
        // model the click does nothing.
        MessagesThreadViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // postValue delivers the new object to the event's observers asynchronously, and each
            // tap posts a distinct object.
            viewModel.getNavigateBackEvent().postValue(new Object());
        }
    }

    @Override
    public void setRecipientCount(Integer recipientCount) {
        this.recipientCount = recipientCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        // 38 is the id setVariable maps to setRecipientCount.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MessagesThreadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing the bits under the lock means a LiveData change or setter call during this
            // pass sets fresh bits and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        Integer recipientCount = this.recipientCount;
        Integer messageCount = this.messageCount;
        MessagesThreadViewModel viewModel = this.viewModel;
        ThreadUI thread;
        boolean groupChat;
        boolean titleVisible;
        LiveData draftTextData;
        MessagesThreadViewModel.ThreadState threadState;
        boolean creatingThread;
        boolean newThread;
        Boolean contentVisible;
        String draftText;
        // 0xff covers every externally set bit; when none is set, all derived values fall to the
        // defaults in the else branch.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xf1 includes the count bits 0x10 and 0x20 because groupChat, read from the thread,
            // decides which count feeds the header text appearance.
            long selectedThreadFlags = dirtyFlags & 0xf1L;
            if (selectedThreadFlags != 0L) {
                LiveData selectedThread;
                if (viewModel != null) {
                    selectedThread = viewModel.getSelectedThread();
                } else {
                    selectedThread = null;
                }
                // Replaces the observer in slot 0 with one on the current model's selected thread,
                // or drops it when the model is null.
                updateLiveDataRegistration(0, selectedThread);
                if (selectedThread != null) {
                    thread = (ThreadUI) selectedThread.getValue();
                } else {
                    thread = null;
                }
                if (thread != null) {
                    groupChat = thread.isGroupChat();
                } else {
                    groupChat = false;
                }
                if (selectedThreadFlags != 0L) {
                    // Records which branch was taken: 0x8000 for a group chat, 0x4000 otherwise.
                    dirtyFlags |= groupChat ? 32768L : 16384L;
                }
                // For a group-chat thread, titleVisible is false; for a one-to-one thread it is
                // true. When only a count bit such as 0x10 is set, the value stays false, but the
                // title view is not touched because its update needs 0xc1.
                titleVisible = (dirtyFlags & 0xc1L) != 0L ? !groupChat : false;
            } else {
                titleVisible = false;
                groupChat = false;
                thread = null;
            }
            // The draft is read when it changed, when the view model was replaced, or on a full
            // invalidate.
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (viewModel != null) {
                    draftTextData = viewModel.getDraftText();
                } else {
                    draftTextData = null;
                }
                updateLiveDataRegistration(1, draftTextData);
                if (draftTextData != null) {
                    draftText = (String) draftTextData.getValue();
                } else {
                    draftText = null;
                }
            } else {
                draftTextData = null;
                draftText = null;
            }
            // 0xc6 includes the draft bit 0x2 because the visibility of recipientsList depends on
            // both the state and the draft.
            if ((dirtyFlags & 0xc6L) != 0L) {
                LiveData<MessagesThreadViewModel.ThreadState> threadStateData;
                if (viewModel != null) {
                    threadStateData = viewModel.getThreadState();
                } else {
                    threadStateData = null;
                }
                updateLiveDataRegistration(2, threadStateData);
                if (threadStateData != null) {
                    threadState = threadStateData.getValue();
                } else {
                    threadState = null;
                }
                long creatingFlags = dirtyFlags & 0xc4L;
                if (creatingFlags != 0L) {
                    // Records 0x200 when the state is CreatingThread and 0x100 otherwise; the
                    // 0x100 bit gates the ExistingThread check below.
                    creatingThread = threadState == MessagesThreadViewModel.ThreadState.CreatingThread;
                    if (creatingFlags != 0L) {
                        if (creatingThread) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                } else {
                    creatingThread = false;
                }
                // Records 0x800 for NewThread and 0x400 otherwise; the 0x400 bit gates the
                // SearchingRecipients check below.
                newThread = threadState == MessagesThreadViewModel.ThreadState.NewThread;
                if ((dirtyFlags & 0xc6L) != 0L) {
                    dirtyFlags |= newThread ? 2048L : 1024L;
                }
            } else {
                threadState = null;
                creatingThread = false;
                newThread = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Boolean> contentVisibleData;
                if (viewModel != null) {
                    contentVisibleData = viewModel.getContentVisible();
                } else {
                    contentVisibleData = null;
                }
                updateLiveDataRegistration(3, contentVisibleData);
                if (contentVisibleData != null) {
                    contentVisible = contentVisibleData.getValue();
                } else {
                    contentVisible = null;
                }
            } else {
                contentVisible = null;
            }
        } else {
            titleVisible = false;
            threadState = null;
            draftTextData = null;
            thread = null;
            groupChat = false;
            creatingThread = false;
            contentVisible = null;
            newThread = false;
            draftText = null;
        }
        boolean searchingOrNewThread;
        if ((dirtyFlags & 0x400L) != 0L && threadState == MessagesThreadViewModel.ThreadState.SearchingRecipients) {
            searchingOrNewThread = true;
        } else {
            searchingOrNewThread = false;
        }
        boolean recipientsVisible;
        if ((dirtyFlags & 0x100L) != 0L && threadState == MessagesThreadViewModel.ThreadState.ExistingThread) {
            recipientsVisible = true;
        } else {
            recipientsVisible = false;
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            if (creatingThread) {
                recipientsVisible = true;
            }
        } else {
            // Forced to false when the state bits are clean, but the sender box and messages list
            // are not updated on such a pass.
            recipientsVisible = false;
        }
        long threadStateFlags = dirtyFlags & 0xc6L;
        if (threadStateFlags != 0L) {
            if (newThread) {
                searchingOrNewThread = true;
            }
            if (threadStateFlags != 0L) {
                if (searchingOrNewThread) {
                    // 0x1000 marks the branch where the draft must be checked to decide whether
                    // recipientsList is shown.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            searchingOrNewThread = false;
        }
        long headerFlags = dirtyFlags & 0xf1L;
        // safeUnbox turns a null Integer into 0. For example, a group chat with messageCount 5
        // gives 5, while a one-to-one thread with a null recipientCount gives 0.
        int headerTextAppearance = headerFlags != 0L ? ViewDataBinding.safeUnbox(groupChat ? messageCount : recipientCount) : 0;
        boolean messagesVisible;
        boolean draftNotEmpty;
        // This branch re-fetches the draft LiveData and re-registers slot 1, because the earlier
        // read happens only when 0xc2 bits are set. draftNotEmpty is true unless the draft is an
        // empty string.
        if ((0x1000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                draftTextData = viewModel.getDraftText();
            }
            messagesVisible = true;
            updateLiveDataRegistration(1, draftTextData);
            if (draftTextData != null) {
                draftText = (String) draftTextData.getValue();
            }
            draftNotEmpty = !(draftText != null ? draftText.isEmpty() : false);
        } else {
            messagesVisible = true;
            draftNotEmpty = false;
        }
        long messagesFlags = dirtyFlags & 0xc6L;
        if (messagesFlags != 0L) {
            // For example, ExistingThread with draft "" hides recipientsList, the draft "hi" shows
            // it, and SearchingRecipients or NewThread shows it whatever the draft.
            if (!searchingOrNewThread) {
                messagesVisible = draftNotEmpty;
            }
        } else {
            messagesVisible = false;
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            // The sender box and messagesList share the same visibility rule: shown for
            // ExistingThread or CreatingThread.
            ViewBindings.setVisibilityFromBoolean(this.senderBox, recipientsVisible);
            ViewBindings.setVisibilityFromBoolean(this.messagesList, recipientsVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(this.titleText, titleVisible);
            ChatHeaderTextView view = this.headerText;
            // Kotlin's checkNotNullParameter throws a NullPointerException if headerText is null;
            // setThread also accepts a null thread.
            Intrinsics.checkNotNullParameter(view, "view");
            view.setThread(thread);
        }
        // setTextAppearance(int) exists from API 23, so on older builds the header keeps its
        // current appearance.
        if (headerFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.headerText.setTextAppearance(headerTextAppearance);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(this.contentLayout, contentVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Pushes the draft into the edit text; the watcher attached below sends user edits
            // back to the draft LiveData.
            TextBindingAdapter.setText(this.editText, draftText);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Attaching the watcher and toolbar listener only on a full invalidate keeps them from
            // being reattached on every data change.
            TextBindingAdapter.setTextWatcher(this.editText, null, null, null, this.draftTextAttrChanged);
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
        if (messagesFlags != 0L) {
            ViewBindings.setVisibilityFromBoolean(this.recipientsList, messagesVisible);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every mask in executeBindings includes, so the next pass
            // recomputes and applies every value.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 38, 37 and 45 match the ids the three setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (38 == variableId) {
            setRecipientCount((Integer) variable);
            return true;
        }
        if (37 == variableId) {
            setMessageCount((Integer) variable);
            return true;
        }
        if (45 == variableId) {
            setViewModel((MessagesThreadViewModel) variable);
            return true;
        }
        return false;
    }
}
