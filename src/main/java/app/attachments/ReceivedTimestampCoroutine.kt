package app.attachments

import android.view.View
import kotlinx.coroutines.delay

// Hides the timestamp and the options button again after three seconds
internal suspend fun displayTimestamp(
    holder: MessagesThreadAdapter.MessageViewHolder
) {
    // delay suspends rather than blocks, so the UI thread stays free.
    delay(3000L)
    holder.binding.timeView.visibility = View.GONE
    holder.binding.optionsButton.visibility = View.GONE
}
