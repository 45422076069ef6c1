/*
 * Builds the navigation actions fired from the athletics list. Actions without arguments use
 * ActionOnlyNavDirections. The others use the private Action, which pairs an action id with a
 * Bundle filled by its factory, and each Bundle key repeats the factory's parameter name.
 */
package com.branelor.media.athletics.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.providers2.AthleticsScoreScheduleUI
import com.branelor.southeastky.R
import java.io.Serializable

/** The screens the athletics list opens. */
class AthleticsFragmentDirections private constructor() {

    /**
     * A NavDirections carrying a fixed action id and the Bundle built by its factory.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionAthleticsToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_athletics_to_search)

        /**
         * A null filters list is still put under "filters", as a null value.
         */
        fun actionAltheticsToFilter(filters: ArrayList<Long>? = null): NavDirections =
            Action(R.id.action_athletics_to_filter, Bundle().apply { putSerializable("filters", filters) })

        fun actionAthleticsToAdmin(): NavDirections = ActionOnlyNavDirections(R.id.action_athletics_to_admin)

        fun actionAthleticsToEvent(event: EventUI): NavDirections =
            Action(R.id.action_athletics_to_event, Bundle().apply { putSerializable("event", event) })

        fun actionAthleticsToAthleticsPostDetail(eventDetailUI: AthleticsScoreScheduleUI, entryPoint: EntryPoint): NavDirections =
            Action(R.id.action_athletics_to_athleticsPostDetail, Bundle().apply {
                // Only the event's id is passed, not the object; a null id is sent as 0L.
                putLong("eventDetailUI", eventDetailUI.id ?: 0L)
                putSerializable("entryPoint", entryPoint)
            })

        fun actionAthleticsToSubmitAssignment(post: PostDetailUI, isForm: Boolean): NavDirections =
            Action(R.id.action_athletics_to_submitAssignment, Bundle().apply {
                // The whole post is serialized into the Bundle, together with the isForm flag.
                putSerializable("post", post)
                putBoolean("isForm", isForm)
            })
    }
}
