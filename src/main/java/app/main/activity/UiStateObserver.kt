/*
 * A single Observer class whose kind selects which screen update runs for each emitted value,
 * casting the target and the value to that screen's types. Kind 0 reacts to the main activity's
 * load state, kinds 1 to 5 drive the assignment, attachments, settings and message thread screens,
 * and any other kind passes a paged stream list to its adapter. A kind paired with the wrong
 * target or value type throws ClassCastException.
 */
package app.main.activity

import android.view.View

import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.j_2
import androidx.lifecycle.lifecycleScope

import com.branelor.app.main.activity.MainActivity
import com.branelor.app.submit_assignment.SubmitAssignmentFragment
import com.branelor.app.submit_assignment.ViewAssignmentFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.southeastky.R
import app.binding3.ThreadDetailBaseBinding
import app.settings2.SettingsBinding
import app.submit_assignment.databinding.AssignmentDetailsBinding
import app.binding.MenuBindingBase
import app.attachments3.AttachmentsBottomSheetDialog
import com.branelor.rooms.message_thread.ui.models.RecipientUI
import app.handlers.hideKeyboard
import app.submitassignment.MessageSentCoroutine
import androidx.lifecycle.viewModelScope
import app.di3.Resource

import com.google.android.material.chip.Chip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.work.WorkInfo
import androidx.paging.PagedList
import app.stream.ui.StreamItem

class UiStateObserver(val target: Any, val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        when(kind) {
            0 -> {
                val activity = target as MainActivity
                // Success and error states show the menu content, and loading hides it.
                val resource = it as Resource<*>
                (activity.binding as MenuBindingBase).menuContent.visibility = when (resource) {
                    is Resource.ResourceSuccess -> {
                        // Navigation is reset to the rooms graph before parsing when the
                        // blank-search and class checks are not all met and the menu state check
                        // passes. Otherwise the search is parsed only if both the search text and
                        // the type are filled. For example, with text set, type blank and the menu
                        // check failing, nothing is parsed.
                        if (!(activity.mainViewModel.searchContent.isBlank() && activity.mainViewModel.searchContentType.isBlank() && j_2.q(activity.mainViewModel.selectedClassId)) && j_2.C(activity.mainViewModel.menuState.value)) {
                            activity.navController.setGraph(R.navigation.rooms_navigation_graph)
                            activity.mainViewModel.parseSearchContent()
                        } else if (!activity.mainViewModel.searchContent.isBlank() && !activity.mainViewModel.searchContentType.isBlank()) {
                            activity.mainViewModel.parseSearchContent()
                        }
                        val badgesNotifier = activity.badgesNotifier
                        // Every success launches another initSubscription call on the IO
                        // dispatcher, tied to the activity's lifecycle scope.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            badgesNotifier.initSubscription(this)
                        }
                        View.VISIBLE
                    }
                    is Resource.ResourceLoading -> View.GONE
                    else -> {
                        // Errors and any other state that is neither success nor loading
                        // disconnect the badge repository before the login check.
                        activity.badgesNotifier.badgeRepository.disconnect()
                        // A -1 code sends the user back to login
                        if (resource is Resource.ResourceError && resource.code == -1) {
                            activity.navController.setGraph(R.navigation.login_nav_graph)
                        }
                        View.VISIBLE
                    }
                }
            }
            1 -> {
                val fragment = target as SubmitAssignmentFragment
                // Any non-null value, true or false, hides the keyboard, and null does nothing.
                val flag = it as Boolean?
                flag?.let {
                    (fragment.binding() as AssignmentDetailsBinding).root.apply {
                        hideKeyboard()
                    }
                }
            }
            2 -> {
                val fragment = target as ViewAssignmentFragment
                val result = it as WorkInfo
                // States other than FAILED and SUCCEEDED, such as RUNNING, are ignored.
                if (result.state == WorkInfo.State.FAILED) {
                    fragment.viewModel.showError()
                }
                if (result.state == WorkInfo.State.SUCCEEDED) {
                    // This is launched in viewModelScope, so the follow-up is cancelled if the
                    // view model is cleared.
                    fragment.viewModel.viewModelScope.launch { MessageSentCoroutine(fragment.viewModel).run() }
                }
            }
            3 -> {
                val dialog = target as AttachmentsBottomSheetDialog
                // The !! throws on null; true disables the second button and false enables it.
                val flag = it as Boolean?
                dialog.binding.buttonSecond.isEnabled = !flag!!
            }
            4 -> {
                val fragment = target as SettingsFragment
                // The list size picks the plural form and is also the number shown.
                val list = it as List<*>
                (fragment.binding() as SettingsBinding).organizationsCountView.text = fragment.resources.getQuantityString(
                    R.plurals.school_count, list.size,
                    list.size
                )
            }
            5 -> {
                val fragment = target as MessagesThreadFragment
                val iterable = it as List<RecipientUI>?
                if (iterable != null) {
                    // Each chip is tagged with its recipient id and skipped when a chip with that
                    // tag already exists, so a recipient repeated in the list or across emissions
                    // gets only one chip.
                    for (recipientUI in iterable) {
                        (fragment.binding() as ThreadDetailBaseBinding).chipGroup.also {
                            // Only add a chip for recipients not shown yet
                            if (!it.children.any { child -> child.tag == recipientUI.id }) {
                                val chip = fragment.layoutInflater.inflate(
                                    R.layout.input_chip,
                                    it,
                                    false
                                ) as Chip
                                chip.tag = recipientUI.id
                                chip.text = recipientUI.fullName
                                // Chips respond only through the close icon, which removes the
                                // recipient from the view model and the chip from the group.
                                chip.isClickable = false
                                chip.isCheckable = false
                                chip.setOnCloseIconClickListener { _ ->
                                    fragment.viewModel.setDeletedRecipient(recipientUI.id)
                                    it.removeView(chip)
                                }
                                it.addView(chip)
                            }
                        }
                    }
                    (fragment.binding() as ThreadDetailBaseBinding).editText.also {
                        // The input is reset after every non-null list, even an empty one, while a
                        // null list changes nothing.
                        it.hint = ""
                        it.setText("")
                        it.clearFocus()
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 5 ends up here.
                val fragment = target as StreamsFragment
                val list = it as PagedList<StreamItem>
                fragment.adapter.submitList(list)
            }
        }
    }
}
