/*
 * Shows the attachments held in items in a RecyclerView. Each row binds one AttachmentUI, and a
 * tap passes that item's url to DateFormatter.openUrl with the row's context.
 */
package attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import app.handlers.DateFormatter
import app.ui.binding2.ImageTextBindingBase
import com.branelor.southeastky.R

/** Lists attachments by their icon and file name; a tap opens the attachment's address. */
class AttachmentAdapter : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    var items: List<AttachmentUI> = emptyList()

    class AttachmentViewHolder(val binding: ImageTextBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder = AttachmentViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.attachment_list_item, parent, false)
    )

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.binding.setPage(items[position])
        // items[position] is read at tap time, not at bind time, so the tap uses whatever list
        // items holds at that moment.
        holder.itemView.setOnClickListener { DateFormatter.openUrl(it.context, items[position].url) }
        // Runs the pending binding now, so the row shows this item before it is drawn rather than
        // a frame later.
        holder.binding.executePendingBindings()
    }
}
