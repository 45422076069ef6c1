/*
 * Invalidates the current PagedList's data source so paging reloads; it does nothing while the
 * LiveData holds no value.
 */
package app.chat.thread

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.branelor.rooms.message_thread.ui.models.MessageUI

class PageInvalidator(private val liveData: LiveData<PagedList<MessageUI>>) : () -> Unit {
    override operator fun invoke() {
        liveData.value?.dataSource?.invalidate()
    }
}
