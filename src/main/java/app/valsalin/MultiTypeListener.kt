/*
 * One listener class stands in for a toolbar menu listener, an analytics event logger and a
 * Crashlytics task continuation. Only onMenuItemClick uses kind, which chooses between
 * ValsaLinFragment and DiningFragment. logEvent expects the target to be an
 * AnalyticsDeferredProxy, and then does not use the target at all.
 */
package app.valsalin

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.dining.DiningClearLambda
import app.dining.DiningSelectionLambda
import app.filters.dialog.FilterDialog
import app.selection.SelectionDialogFragment
import com.branelor.app.home.combined.ui.ValsaLinFragment
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.southeastky.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId

internal class MultiTypeListener(private val target: Any, private val kind: Int) :
    Toolbar.OnMenuItemClickListener, AnalyticsEventLogger, Continuation<CrashlyticsReportWithSessionId, Boolean> {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> with(target as ValsaLinFragment) {
                if (item.itemId == R.id.live_feed_filter) {
                    // Opens a single-selection dialog preset to the current article id, or -1 when
                    // none is selected. Picking an item selects it, and the second callback clears
                    // the selection with null.
                    SelectionDialogFragment.showSingleSelection(
                        parentFragmentManager,
                        "Select Filter",
                        feedViewModel.articles.value?.toTypedArray() ?: arrayOf(),
                        feedViewModel.selectedArticle.value?.id ?: -1L,
                        { feedViewModel.selectArticle(it) },
                        { feedViewModel.selectArticle(null) }
                    )
                }
            }

            else -> with(target as DiningFragment) {
                if (item.itemId == R.id.menu_filter) {
                    // The filter options are the view model's menus, each mapped by filterMapper
                    // into an array. The array is empty when menus is null, and the preselected id
                    // is -1 when no menu is chosen.
                    FilterDialog().apply {
                        onFilterSelected = DiningSelectionLambda(this@with)
                        onDismiss = DiningClearLambda(this@with)
                        arguments = Bundle().apply {
                            putSerializable(
                                "filters",
                                viewModel.menus.value
                                    ?.map { viewModel.filterMapper.create(it.id, it.name) }
                                    .orEmpty()
                                    .toTypedArray()
                            )
                            putLong("selected_filter_id", viewModel.selectedMenu.value?.id ?: -1L)
                        }
                    }.show(parentFragmentManager, FilterDialog::class.java.simpleName)
                }
            }
        }
        // Returns true for every item, even ids that neither branch matches, so each click counts
        // as handled.
        return true
    }

    override fun logEvent(eventName: String, params: Bundle?) {
        (target as AnalyticsDeferredProxy).analyticsEventLogger.logEvent(eventName, params)
    }

    /**
     * On success the report has been enqueued, so its local file is deleted and true is returned.
     * On failure the file stays, a warning is logged and false is returned.
     */
    override fun then(task: Task<CrashlyticsReportWithSessionId>): Boolean {
        return if (task.isSuccessful) {
            val report = task.result!!
            val logger = Logger.getLogger()
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
            val rawReport = report.reportFile
            val wasDeleted: Boolean = rawReport.delete()
            // When the delete fails, the only effect is the warning; the result stays true.
            if (wasDeleted) {
                logger.d("Deleted report file: " + rawReport.path)
            } else {
                logger.w("Crashlytics could not delete report file: " + rawReport.path)
            }
            true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception
            )
            false
        }
    }
}
