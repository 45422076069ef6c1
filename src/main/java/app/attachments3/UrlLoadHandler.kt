/*
 * Adds each received URL to the dialog's view model as a link attachment.
 */
package app.attachments3

class UrlLoadHandler(
    private val dialog : AttachmentsBottomSheetDialog
) : Consumer<String> {
    override fun invoke(url: String) {
        dialog.viewModel.addLink(LinkAttachment(url))
    }
}
