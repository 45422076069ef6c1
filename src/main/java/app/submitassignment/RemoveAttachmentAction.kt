/*
 * Removes one attachment from the submit screen after confirmation. It drops the item from the
 * view model's attachment list. For attachments of category DATA, it also starts a delete through
 * the attachments repository.
 */
package app.submitassignment

import androidx.lifecycle.viewModelScope
import app.attachment.ui.AttachmentCategory
import app.attachment.ui.AttachmentUI
import kotlinx.coroutines.flow.launchIn

class RemoveAttachmentAction(
    private val holder: AttachmentListAdapter.AttachmentViewHolder,
    private val item: AttachmentUI
) : () -> Unit {

    override fun invoke() {
        // Does nothing at all when the binding has no view model.
        holder.binding.mViewModel?.apply {
            messages
                .let { attachmentsFlow ->

                    attachmentsFlow
                        .takeIf {
                            // The list is rewritten only when it still contains this item by
                            // equality, so a repeated call or a stale row leaves it unchanged.
                            attachmentsFlow
                                .value
                                .let { rawList -> rawList.contains(item) }
                        }
                }?.apply {
                    // Filters by id, so every entry sharing this id is removed.
                    value = value.filter { it.id != item.id }
                }

            if (item.category == AttachmentCategory.DATA) {

                val mutation = attachmentsRepository
                    .deleteAttachment(
                        "assignments",
                        listOf(item.id)
                    )

                // Runs in the view model's scope, so it is cancelled with the view model, and it
                // starts even when the list no longer held the item.
                mutation.launchIn(viewModelScope)

            }


        }
    }
}
