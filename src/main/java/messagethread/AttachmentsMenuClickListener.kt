package messagethread

import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.branelor.southeastky.R

/** The thread's attachments menu item: opens the list of the files shared in the thread. */
class AttachmentsMenuClickListener(
    private val fragment: Fragment,
    private val threadId: String?
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // A null threadId is sent as an empty string, so the destination always gets a string
        // argument.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_message_thread_fragment_to_messagesThreadAttachmentsFragment,
            bundleOf("threadId" to threadId.orEmpty())
        )
        // Returning true marks the click as handled.
        return true
    }
}
