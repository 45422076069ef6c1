package app.events.ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import com.branelor.media.events.ui.EventsFragment
import com.google.firebase.messaging.FirebaseMessaging

/**
 * objectType picks the job; the casts throw ClassCastException if object1 or object2 do not fit
 * that branch.
 */
class TaskRunnable(val object1: Object, val object2: Object, val objectType: Int) :
    Runnable {
    override fun run() {
        when(objectType){
            // Collapses the events app bar when the given list position reaches the layout manager's d1() position
            0 -> {
                val thisObject1 = object1 as EventsFragment
                val object2Hacked = object2 as Int
                val calendarRecyclerView = thisObject1.binding().rvEventsList
                val layoutManager = calendarRecyclerView.layoutManager as LinearLayoutManager
                // Collapses only when the position is at or past the last visible row.
                if (object2Hacked >= layoutManager.findLastVisibleItemPosition()) {
                    thisObject1.binding().appbar.setExpanded(false)
                }
            }
            // Completes the pending token task with the fetched token or the failure
            else -> {
                object1 as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                object2 as TaskCompletionSource<String>
                try  {
                    // Tasks.await blocks, and it throws IllegalStateException on the main thread.
                    val token = Tasks.await(object1.token)
                    object2.setResult(token)
                } catch (e: Exception){
                    object2.setException(e)
                }
            }
        }
    }

}
