/*
 * Serves callbacks of several unrelated listener interfaces from one class, each of which casts
 * target to the type it needs: an event store for the database callback, a View for scroll
 * changes, FirebaseMessaging for the success callback and LiveFeedFragment for toolbar menu
 * clicks. Each callback therefore needs a target of its own cast type, or the cast throws
 * ClassCastException.
 */
package app.listeners

import com.google.android.gms.tasks.OnSuccessListener
import am.n0_2
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import app.filters.dialog.FilterDialog
import com.branelor.app.live_feed.ui.LiveFeedFragment
import com.branelor.southeastky.R
import com.google.firebase.messaging.FirebaseMessaging
import com.theartofdev.edmodo.cropper.CropImageView
import androidx.core.view.ViewCompat
import sh.v_2

class LiveFeedListener(val target: Any) :
    Toolbar.OnMenuItemClickListener,
    NestedScrollView.OnScrollChangeListener,
    CropImageView.OnCropImageCompleteListener,
    v_2.b_2<SQLiteDatabase, Any?>,
    OnSuccessListener<n0_2> {

    override fun a(database: SQLiteDatabase): Any? {
        val eventStore = target as v_2
        // Empties log_event_dropped before writing the value of eventStore.u.a() into
        // last_metrics_upload_ms; that value is concatenated into the statement text, and null is
        // returned.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.u.a()).execute()
        return null
    }

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Lifts the target view while the content is scrolled away from the top
        val elevatedView = target as View
        // Checking the current elevation first means the setter runs only when the scroll crosses
        // into or out of the top, not on every event; a negative scrollY changes nothing.
        if (scrollY > 0 && ViewCompat.getElevation(elevatedView) != 20f) {
            ViewCompat.setElevation(elevatedView, 20f)
        } else if (scrollY == 0 && ViewCompat.getElevation(elevatedView) != 0f) {
            ViewCompat.setElevation(elevatedView, 0f)
        }
    }

    override fun onSuccess(topicsSubscriber: n0_2) {
        val messaging = target as FirebaseMessaging
        if (messaging.isAutoInitEnabled && topicsSubscriber.h.a() != null) {
            // Reads g while holding the subscriber's monitor, and calls g(0L) only when that read
            // is false and both outer conditions hold.
            val syncRunning = synchronized(topicsSubscriber) { topicsSubscriber.g }
            if (!syncRunning) {
                topicsSubscriber.g(0L)
            }
        }
    }

    override fun onMenuItemClick(it: MenuItem): Boolean {
        val fragment = target as LiveFeedFragment
        if (it.itemId == R.id.live_feed_filter) {
            // -1 stands for no selection when the dialog is built.
            val selectedId = fragment.viewModel.selectedFilterData.value?.id ?: -1L
            fragment.parentFragmentManager.let { supportFragmentManager ->
                val viewModel = fragment.viewModel
                (viewModel.filterOptions.value?.map {
                    viewModel.mapper.create(
                        it.id,
                        it.name,
                    )
                } ?: emptyList()).toTypedArray().let { filterOptions ->
                    FilterDialog().apply {
                        onFilterSelected = {
                            fragment.viewModel.selectFilter(it)
                        }
                        // selectFilter(null) matches no option, so dismissing clears the
                        // selection.
                        onDismiss = {
                            fragment.viewModel.selectFilter(null)
                        }
                        arguments = (Bundle().apply {
                            putSerializable("filters", filterOptions)
                            putLong(
                                "selected_filter_id",
                                selectedId,
                            )
                        })
                    }.show(supportFragmentManager, FilterDialog::class.java.simpleName)
                }
            }
        }
        // Every item returns true, so clicks on items other than the filter are consumed without
        // action.
        return true
    }
}
