/*
 * Wraps each received URL in a LinkAttachment and adds it to the dialog's view model.
 */
package app.attachments3

class UrlOpenHandler(
    private val dialog : AttachmentsBottomSheetDialog
) : Consumer<String> {
    override fun invoke(url: String) {
        dialog.viewModel.addLink(LinkAttachment(url))
    }
}
