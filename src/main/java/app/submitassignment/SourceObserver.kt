package app.submitassignment

import androidx.lifecycle.Observer
import app.rooms.messagethread.MessagesThreadViewModel

/** Source of the thread's recipients list: the text typed narrows the recipients to those whose name holds it. */
class SourceObserver(val owner: Any, val kind: Int) : Observer<String?> {

    override fun onChanged(value: String?) {
        with(owner as MessagesThreadViewModel) {
            val text = value.orEmpty().trim()
            recipientsMediator.value = recipients.value?.filter {
                "${it.firstName} ${it.lastName}".contains(text, ignoreCase = true)
            }
        }
    }
}
