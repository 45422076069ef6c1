package app.submitassignment

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.rooms.messages.list.ui.MessagesListFragment
import com.branelor.southeastky.R

/**
 * Click listener shared by the settings and messages screens; [kind] selects the action,
 * [owner] is the screen it acts on.
 */
class SettingsSwitchListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 5 requires owner to be a SettingsFragment and every other kind a
            // MessagesListFragment; a mismatched pair fails the cast with a ClassCastException on
            // the first click.
            5 -> {
                // The privacy policy opens in the in-app browser
                val fragment = owner as SettingsFragment
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.webview_fragment_nav_graph,
                    bundleOf(
                        "url" to fragment.getString(R.string.privacy_policy_url),
                        "title" to fragment.getString(R.string.settings_privacy_policy)
                    )
                )
            }
            else -> {
                // A new conversation: the thread screen opens without a thread
                val fragment = owner as MessagesListFragment
                // No arguments are passed, so the thread screen gets no thread id.
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_messagesFragment_to_messagesThreadFragment)
            }
        }
    }
}
