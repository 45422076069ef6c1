package app.events.ui

import androidx.recyclerview.widget.LinearLayoutManager

import aj.h_2

import com.branelor.media.events.ui.EventsFragment
import com.google.firebase.messaging.FirebaseMessaging

class TaskRunnable(val object1: Object, val object2: Object, val objectType: Int) :
    Runnable {
    override fun run() {
        when(objectType){
            // Collapses the events app bar when the given list position reaches the layout manager's d1() position
            0 -> {
                val thisObject1 = object1 as EventsFragment
                val object2Hacked = object2 as Int
                val calendarRecyclerView = thisObject1.binding.recyclerView
                val layoutManager = calendarRecyclerView.layoutManager as LinearLayoutManager
                if (object2Hacked >= layoutManager.d1()) {
                    thisObject1.binding.appBarLayout.setExpanded(false)
                }
            }
            // Completes the pending token task with the fetched token or the failure
            else -> {
                object1 as FirebaseMessaging
                object2 as h_2
                try  {
                    val token = object1.a()
                    object2.a.p(token)
                } catch (e: Exception){
                    object2.a.o(e)
                }
            }
        }
    }

}
