/*
 * Passes two kinds of LiveData values on to the objects that use them. The int kind, fixed at
 * construction, picks the branch, and owner and extra are cast to the types that branch needs.
 * Kind 0 sends a String to the main view model's message trigger and uses the schools provider's
 * value instead when the string is empty. Every other kind hands a PagedList of messages to the
 * thread fragment's adapter and jumps back to the top when the list is already near it.
 */
package app.main.activity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding3.ThreadDetailBaseBinding;
import androidx.paging.PagedList;

import app.attachments.MessagesThreadAdapter;
import app.schools.SchoolsProvider;

import com.branelor.rooms.message_thread.ui.MessagesThreadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
    /**
     * Chooses the branch: 0 takes the message-trigger path and every other value takes the
     * message-list path.
     */
    public final int kind;
    /**
     * The object this observer acts on: a MainActivityViewModel for kind 0, otherwise a
     * MessagesThreadFragment. A wrong pairing throws ClassCastException on the first emission.
     */
    public final Object owner;
    /**
     * The helper the branch needs: a SchoolsProvider for kind 0, otherwise the list's
     * LinearLayoutManager.
     */
    public final Object extra;

    public ListObserver(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // useFallback becomes 1 only when isEmpty stays true. An empty string is then replaced by
        // getSchools(), and any non-empty string, such as "abc", passes through unchanged.
        int useFallback = 0;
        boolean isEmpty = true;
        if (i == 0) {
            MainActivityViewModel mainActivityViewModel = (MainActivityViewModel) this.owner;
            SchoolsProvider schoolsProvider = (SchoolsProvider) this.extra;
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(mainActivityViewModel, "this$0");
            Intrinsics.checkNotNullParameter(schoolsProvider, "$resourceProvider");
            if (str.length() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                useFallback = 1;
            }
            if (useFallback != 0) {
                str = schoolsProvider.getSchools();
            }
            mainActivityViewModel.getMessageTrigger().setValue(str);
        } else {
            MessagesThreadFragment messagesThreadFragment = (MessagesThreadFragment) this.owner;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.extra;
            PagedList messages = (PagedList) obj;
            int requestCode = MessagesThreadFragment.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(messagesThreadFragment, "this$0");
            Intrinsics.checkNotNullParameter(linearLayoutManager, "$layoutManager");
            MessagesThreadAdapter adapter = messagesThreadFragment.messagesThreadAdapter;
            if (adapter != null) {
                adapter.submitList(messages);
                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // and -1 also passes this test. So positions -1 through 3 jump to row 0, and 4 or
                // more keep the user's scroll position.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() <= 3) {
                    ((ThreadDetailBaseBinding) messagesThreadFragment.getBinding()).messagesList.scrollToPosition(0);
                    return;
                }
                return;
            }
            // Reached only when the adapter was never assigned; the exception names the missing
            // property.
            Intrinsics.throwUninitializedPropertyAccessException("messagesThreadAdapter");
            throw null;
        }
    }
}
