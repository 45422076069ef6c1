/*
 * Shows a paged list of notifications in a RecyclerView through data binding, one item layout per
 * row. PagedListAdapter diffs incoming pages with DIFF_CALLBACK, and each bind sets the
 * notification on the binding, then writes a reformatted date into dateView.
 */
package app.notifications

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.NotificationsListItemBinding
import logging.Logger
import notification.Notification
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NotificationsAdapter :
    PagedListAdapter<Notification, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    class NotificationViewHolder(val binding: NotificationsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return NotificationViewHolder(
            NotificationsListItemBinding.inflate(layoutInflater,parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NotificationViewHolder
        getItem(position)?.let {
            viewHolder.binding.notification = it
            viewHolder.binding.executePendingBindings()

            var date: Date?
            var dateFormat: SimpleDateFormat?
            var calendar: Calendar?
            var finalDate = ""
            // The date string is split at its first space; with no space both halves equal the
            // whole string. "Mar 7" gives "Mar" and "7", which are rejoined and parsed with "MMM
            // d", while "Yesterday" yields the same value twice and is shown unchanged through the
            // else branch.
            val startDate = it.date.substringBefore(" ")
            val endDate = it.date.substringAfter(" ")
            // "MMM d" dates are reformatted with the configured pattern; other values are shown as they are
            if (startDate != endDate) {
                try {
                    dateFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                    date = dateFormat.parse("${startDate} ${endDate}")
                    calendar = Calendar.getInstance()
                    calendar.time = date
                    finalDate = SimpleDateFormat(androidx.activity.m_2.i().a()).format(calendar.time)
                } catch (e: ParseException) {
                    // On a parse failure finalDate stays empty, so the row shows a blank date.
                    Logger.log(e.message ?: "")
                    e.printStackTrace()
                }
            } else {
                finalDate = endDate
            }

            viewHolder.binding.dateView.text = finalDate
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Notification> =
            object : DiffUtil.ItemCallback<Notification>() {

                override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                    // Items match only when fully equal, so a notification whose contents change
                    // is treated as a removal plus an insertion.
                    return oldItem == newItem
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
