/*
 * Runnable that performs one of two deferred actions chosen by type: 0 sets the filter dialog's
 * chip group bottom margin to the done button's height, and any other type tells a job scheduler
 * service its job has finished. A target or argument of the wrong type throws ClassCastException.
 */
package app.filters.dialog

import android.app.job.JobParameters
import android.view.ViewGroup

import app.databinding2.ButtonBaseBinding

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

class DeferredAction(val target: Any, val argument: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val dialog = target as FilterDialog
                val doneButtonBinding = argument as ButtonBaseBinding
                // Leave room below the chips for the done button
                dialog.binding.cgFilters.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The height is read when the runnable runs, so it is zero if the button
                        // has not been laid out yet.
                        bottomMargin = doneButtonBinding.root.height
                        layoutParams = this
                    }
                }
            }
            else -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Reports the job as done without asking for a reschedule
                service.jobFinished(params, false)
            }
        }
    }
}
