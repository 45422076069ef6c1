/*
 * Timer task that posts to isSheetVisible whether isSearchVisible is true and characterCount lies
 * in 5..5000 inclusive, so 4 characters posts false.
 */
package app.rooms.messagethread

import java.util.TimerTask

class ContentLengthCheckTask(
    private val viewModel: MessagesThreadViewModel,
    private val characterCount: Int
) : TimerTask() {

    override fun run() {
        viewModel.isSheetVisible.postValue(viewModel.isSearchVisible.value == true && characterCount in 5..5000)
    }
}
