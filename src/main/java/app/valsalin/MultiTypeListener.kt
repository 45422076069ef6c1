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
import app.ui.binding3.v_2

internal class MultiTypeListener(private val target: Any, private val kind: Int) :
    Toolbar.OnMenuItemClickListener, yk.a_2, Continuation<al.y, Boolean> {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> with(target as ValsaLinFragment) {
                if (item.itemId == R.id.live_feed_filter) {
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
                    FilterDialog().apply {
                        onFilterSelected = DiningSelectionLambda(this@with)
                        onDismiss = DiningClearLambda(this@with)
                        arguments = Bundle().apply {
                            putSerializable(
                                "filters",
                                viewModel.menus.value
                                    ?.map { viewModel.filterMapper.map(it.id, it.name) }
                                    .orEmpty()
                                    .toTypedArray()
                            )
                            putLong("selected_filter_id", viewModel.selectedMenu.value?.id ?: -1L)
                        }
                    }.show(parentFragmentManager, FilterDialog::class.java.simpleName)
                }
            }
        }
        return true
    }

    override fun b(eventName: String, params: Bundle?) {
        (target as wk.a_2).b.b(eventName, params)
    }

    override fun then(task: Task<al.y>): Boolean {
        return if (task.isSuccessful) {
            val report = task.result!!
            val logger = v_2.u
            logger.c("Crashlytics report successfully enqueued to DataTransport: " + report.c())
            val rawReport = report.b()
            val wasDeleted: Boolean = rawReport.delete()
            if (wasDeleted) {
                logger.c("Deleted report file: " + rawReport.path)
            } else {
                logger.m("Crashlytics could not delete report file: " + rawReport.path)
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
