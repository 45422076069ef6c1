/*
 * Passes each non-null attachment through the view model's mapper and adds the resulting item to
 * the view model. A null attachment is ignored.
 */
package app.submitassignment

import com.branelor.app.submit_assignment.SubmitAssignmentFragment
import com.branelor.attachments.provider.domain.Attachment

class AttachmentAddedHandler(
    val fragment: SubmitAssignmentFragment
) : ((Attachment?) -> Unit) {

    override fun invoke(attachment: Attachment?) {
        attachment?.let {
            fragment.viewModel.addMessage(fragment.viewModel.mapper.toAttachmentItem(attachment))
        }
    }
}
