/*
 * Emits an Event wrapping the error banner string resource on the view model's unreadCount.
 */
package app.rooms.messagethread

import app.di3.Event
import com.branelor.southeastky.R

class ShowMessageFailedBannerLambda(private val viewModel: MessagesThreadViewModel) {
    suspend operator fun invoke() {
        viewModel.unreadCount.emit(Event(R.string.error_banner_content))
    }
}
