package attachmentlist

import com.branelor.rooms.message_thread.ui.sender_box.SenderCenterBox

/** Hands the composer's text to the box's listener when the send icon is tapped. */
class SenderBoxCallback(private val box: SenderCenterBox) : (String) -> Unit {
    override fun invoke(text: String) {
        // With no listener on the box, the text is dropped.
        box.listener?.onTextChanged(text)
    }
}
