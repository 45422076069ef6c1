package app.attachments

import android.view.View
import androidx.lifecycle.viewModelScope
import com.branelor.rooms.message_thread.ui.models.MessageUI
import kotlinx.coroutines.launch

// Shows a sent message's timestamp for a moment when its card is tapped
internal class SentMessageClickListener(
    private val item: MessageUI,
    private val holder: MessagesThreadAdapter.SentMessageViewHolder,
    private val adapter: MessagesThreadAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The time shows at once. displayTimestamp runs in the view model's scope and is cancelled
        // when the view model is cleared.
        holder.binding.timeView.visibility = View.VISIBLE
        adapter.viewModel.viewModelScope.launch { displayTimestamp(holder) }
    }
}
