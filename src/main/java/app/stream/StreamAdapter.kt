/*
 * Renders a mixed list of stream items in a RecyclerView, using one of three layouts per item and
 * binding text, icons, attachments and click handlers for each. getItemViewType returns a layout
 * id, createLifecycleViewHolder inflates that layout into a matching holder with the view model
 * attached, and onBindViewHolder fills that holder from the item at its position. Row taps and the
 * translate button are forwarded to the shared StreamsViewModel. DIFF_CALLBACK lets list updates
 * be diffed by item id and equality.
 */
package app.stream

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.classes.databinding.AttachmentItemBinding as AnnouncementStreamListItemBinding
import app.classes.databinding.AssessmentListItemBinding as AssessmentStreamListItemBinding
import app.classes.databinding.AssessmentDetailBinding as AssignmentStreamListItemBinding
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderAdapter
import app.stream.ui.StreamItem
import com.branelor.southeastky.R

/**
 * Every holder's binding and every click listener reaches this same view model instance.
 */
class StreamAdapter(
    private val viewModel: StreamsViewModel
) : ViewHolderAdapter<StreamItem, LifecycleViewHolder>(DIFF_CALLBACK) {

    /**
     * The layout resource id doubles as the view type, so createLifecycleViewHolder can compare
     * against it directly; any StreamItem not matched by the first three branches gets the
     * assignment layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is StreamItem.AnnouncementUI -> R.layout.announcement_stream_list_item
        is StreamItem.AssessmentUI -> R.layout.assessment_stream_list_item
        is StreamItem.AssignmentUI2 -> R.layout.assignment_stream_list_item
        else -> R.layout.assignment_stream_list_item
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val viewHolder = holder
        // A null item returns early and leaves the holder's views as they were.
        val item = getItem(position) ?: return
        // RecyclerView reuses a holder only for items of the same view type, so each branch casts
        // the item to the kind its holder was created for.
        when (viewHolder) {
            is AssignmentViewHolder -> {
                val assignment = item as StreamItem.AssignmentUI2
                viewHolder.binding.setItem(assignment)
                if (assignment.attachments.isNotEmpty()) {
                    viewHolder.binding.attachmentList.setAttachments(assignment.attachments)
                }
                // When the item is hidden, takeUnless yields null and the description is shown;
                // otherwise the title is shown, falling back to the description if the title is
                // null. For example, isHidden=false with title "Quiz 3" shows "Quiz 3", and
                // isHidden=true shows the description.
                viewHolder.binding.descriptionView.text = assignment.title.takeUnless { assignment.isHidden }
                    ?: assignment.description
                viewHolder.binding.instructionsView.text =
                    assignment.content.takeUnless { assignment.isHidden } ?: assignment.summary
                // Runs after the text is set, so the content description and visibility follow the
                // final text; when both sources are null, the view is left empty and therefore
                // GONE.
                viewHolder.binding.instructionsView.apply {
                    contentDescription = text
                    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                }

                // While the item is hidden the button shows an undo icon, otherwise a language
                // icon; both states make the same translatePost call.
                if (assignment.isHidden) {
                    viewHolder.binding.primaryButton.icon =
                        ContextCompat.getDrawable(viewHolder.binding.root.context, R.drawable.ic_undo)
                } else {
                    viewHolder.binding.primaryButton.icon =
                        ContextCompat.getDrawable(viewHolder.binding.root.context, R.drawable.ic_language_24)
                }

                // Set again on every bind, so the listener captures the item now shown rather than
                // one the recycled holder displayed earlier.
                viewHolder.binding.primaryButton.setOnClickListener {
                    viewModel.translatePost(assignment)
                }

                // One listener instance is shared by the root and the text views, so a tap on any
                // of them reaches onItemClick with the same item.
                View.OnClickListener { viewModel.onItemClick(assignment) }.apply {
                    viewHolder.binding.root.setOnClickListener(this)
                    viewHolder.binding.descriptionView.setOnClickListener(this)
                    viewHolder.binding.instructionsView.setOnClickListener(this)
                }
            }
            is AssessmentViewHolder -> {
                val assessment = item as StreamItem.AssessmentUI
                viewHolder.binding.setItem(assessment)
                if (assessment.attachments.isNotEmpty()) {
                    viewHolder.binding.attachmentList.setAttachments(assessment.attachments)
                }
                // Same title-or-description rule as the assignment branch, but written into
                // summaryView instead of descriptionView.
                viewHolder.binding.summaryView.text = assessment.title.takeUnless { assessment.isHidden }
                    ?: assessment.description
                viewHolder.binding.instructionsView.text =
                    assessment.content.takeUnless { assessment.isHidden } ?: assessment.summary
                viewHolder.binding.instructionsView.apply {
                    contentDescription = text
                    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                }

                if (assessment.isHidden) {
                    viewHolder.binding.primaryButton.icon =
                        ContextCompat.getDrawable(viewHolder.binding.root.context, R.drawable.ic_undo)
                } else {
                    viewHolder.binding.primaryButton.icon =
                        ContextCompat.getDrawable(viewHolder.binding.root.context, R.drawable.ic_language_24)
                }

                viewHolder.binding.primaryButton.setOnClickListener {
                    viewModel.translatePost(assessment)
                }

                View.OnClickListener { viewModel.onItemClick(assessment) }.apply {
                    viewHolder.binding.root.setOnClickListener(this)
                    viewHolder.binding.summaryView.setOnClickListener(this)
                    viewHolder.binding.instructionsView.setOnClickListener(this)
                }
            }
            is AnnouncementViewHolder -> {
                val announcement = item as StreamItem.AnnouncementUI
                viewHolder.binding.setItem(announcement)
                if (announcement.attachments.isNotEmpty()) {
                    viewHolder.binding.attachmentList.setAttachments(announcement.attachments)
                }
                // Announcements show only content or summary, in a single view: content while not
                // hidden, summary while hidden or when content is null.
                viewHolder.binding.descriptionView.text =
                    announcement.content.takeUnless { announcement.isHidden } ?: announcement.summary
                viewHolder.binding.descriptionView.apply {
                    contentDescription = text
                    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                }

                // This branch uses actionButton where the other two branches use primaryButton.
                if (announcement.isHidden) {
                    viewHolder.binding.actionButton.icon =
                        ContextCompat.getDrawable(viewHolder.binding.root.context, R.drawable.ic_undo)
                } else {
                    viewHolder.binding.actionButton.icon =
                        ContextCompat.getDrawable(viewHolder.binding.root.context, R.drawable.ic_language_24)
                }

                viewHolder.binding.actionButton.setOnClickListener {
                    viewModel.translatePost(announcement)
                }

                // Only the root and descriptionView get the listener, because this branch binds no
                // instructions view.
                View.OnClickListener { viewModel.onItemClick(announcement) }.apply {
                    viewHolder.binding.root.setOnClickListener(this)
                    viewHolder.binding.descriptionView.setOnClickListener(this)
                }
            }
        }
    }

    /**
     * viewType is the layout id from getItemViewType; any id other than the assessment and
     * assignment layouts falls through to the announcement layout.
     */
    override fun createLifecycleViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return if (viewType == R.layout.assessment_stream_list_item) {
            // attachToRoot is false because RecyclerView adds the returned view to the parent
            // itself.
            val binding = DataBindingUtil.inflate<AssessmentStreamListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.assessment_stream_list_item,
                parent,
                false
            ).apply {
                setViewModel(this@StreamAdapter.viewModel)
            }
            AssessmentViewHolder(binding)
        } else if (viewType == R.layout.assignment_stream_list_item) {
            val binding = DataBindingUtil.inflate<AssignmentStreamListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.assignment_stream_list_item,
                parent,
                false
            ).apply {
                setViewModel(this@StreamAdapter.viewModel)
                // Passes currentUser's value as it is when this holder is created; only assignment
                // holders receive it.
                setState(this@StreamAdapter.viewModel.currentUser.value)
            }
            AssignmentViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<AnnouncementStreamListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.announcement_stream_list_item,
                parent,
                false
            ).apply {
                setViewModel(this@StreamAdapter.viewModel)
            }
            AnnouncementViewHolder(binding)
        }
    }

    /**
     * Lets callers outside the bind path trigger the same view model handler that the row
     * listeners use.
     */
    fun onItemClick(item: StreamItem) = viewModel.onItemClick(item)

    /**
     * Exposes the protected getItem publicly, returning null wherever getItem does.
     */
    fun getItemAt(position: Int): StreamItem? = getItem(position)

    inner class AssignmentViewHolder(
        val binding: AssignmentStreamListItemBinding
    ) : LifecycleViewHolder(binding)

    inner class AssessmentViewHolder(
        val binding: AssessmentStreamListItemBinding
    ) : LifecycleViewHolder(binding)

    inner class AnnouncementViewHolder(
        val binding: AnnouncementStreamListItemBinding
    ) : LifecycleViewHolder(binding)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StreamItem>() {
            override fun areItemsTheSame(oldItem: StreamItem, newItem: StreamItem): Boolean {
                // Identity is the id alone, so an item whose fields change but whose id stays the
                // same is treated as the same row and rebound, not removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StreamItem, newItem: StreamItem): Boolean {
                // Any difference reported by equals makes RecyclerView rebind the row, which
                // refreshes its text, icon and listeners from the new item.
                return oldItem == newItem
            }
        }
    }
}
