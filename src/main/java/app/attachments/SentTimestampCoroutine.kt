package app.attachments

import android.view.View
import kotlinx.coroutines.delay

// Hides the timestamp again after three seconds
internal suspend fun displayTimestamp(
    holder: MessagesThreadAdapter.SentMessageViewHolder
) {
    // Kotlin selects this overload when given a sent-message holder.
    delay(3000L)
    holder.binding.timeView.visibility = View.GONE
}
