/*
 * A ConstraintLayout that shows attachments in a RecyclerView and, for more than one, can show
 * only the first with a count title. setAttachments stores the list and sets collapsible, and
 * toggleExpanded then switches between the first item and the full list. Both methods rebuild the
 * adapter's items and notify a full data change.
 */
package com.branelor.attachments.expandable_attachment_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.attachment.ui.AttachmentUI
import attachments.AttachmentAdapter
import com.branelor.southeastky.R
import ui.ExpandableAttachmentListBinding

class ExpandableAttachmentList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {


    private val binding = ExpandableAttachmentListBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = AttachmentAdapter()
    private var attachments = listOf<AttachmentUI>()
    var expanded = true
    var collapsible = true
    val animated = false

    init {
        binding.recyclerView.adapter = adapter
    }

    fun setAttachments(list: List<AttachmentUI>) {
        if (list.isNotEmpty()) {
            attachments = list
            collapsible = list.size > 1
            // The title counts the attachments beyond the first: 4 attachments show 3.
            binding.titleView.text = context.getString(
                R.string.attachments_count,
                attachments.size - 1
            )
            binding.titleView.isVisible = collapsible
            adapter.items = if (collapsible) attachments.subList(0, 1) else attachments
            adapter.notifyDataSetChanged()
            binding.recyclerView.isVisible = true
        } else {
            // An empty list only hides the RecyclerView and keeps the previous attachments and
            // flags.
            binding.recyclerView.isVisible = false
        }
    }

    fun toggleExpanded(expand: Boolean? = null) {
        if (collapsible && attachments.isNotEmpty()) {
            // After the flip, true shows the title and only the first item, while false hides the
            // title and shows the full list.
            expanded = !expanded
            binding.titleView.isVisible = expanded
            adapter.items = if (expanded && collapsible && attachments.isNotEmpty()) {
                attachments.subList(0, 1)
            } else {
                attachments
            }
            adapter.notifyDataSetChanged()
        } else {
            binding.titleView.isVisible = false
        }
    }
}
