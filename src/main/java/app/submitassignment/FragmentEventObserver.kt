/*
 * Routes many screens' LiveData updates through one observer class. The constructor's kind picks
 * which branch handles each value. Each branch casts target and the incoming value to the types
 * that kind expects, so a mismatched pair fails with ClassCastException on the first value
 * delivered. Branches only read the target's view model, adapter and binding, then change views,
 * navigate or start an activity. Kinds 0 to 10 each name a specific screen, and every other kind
 * falls through to the report-message branch.
 */
package app.submitassignment

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import app.submit_assignment.databinding.AssignmentDetailsBinding
import app.submit_assignment.databinding.SubmitAssignmentBinding
import app.providers2.AthleticsScoreScheduleUI as AthleticsScoreSchedule
import com.branelor.app.submit_assignment.SubmitAssignmentFragment
import com.branelor.app.submit_assignment.ViewAssignmentFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.image_editor.ImageEditorActivity
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.notifications.ui.NotificationsFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.rooms.class_info.ui.ClassInfoFragment
import com.branelor.rooms.message_thread.ui.ReportMessageFragment
import com.branelor.southeastky.R
import app.di3.Event
import app.di3.Resource
import app.handlers.BaseFragment2
import app.handlers.NavigationAction
import app.handlers.showSnackbar
import app.imageeditor.ImageEdit
import imageeditorbinding.ActivityImageEditorBinding
import app.databinding.SignInBinding
import app.binding3.ReportMessageBaseBinding
import app.databinding3.NewsListBindingBase
import databinding.NotificationsBinding
import app.settings2.SettingsBinding
import app.factories.IdentifiedName
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared observer whose reaction to a new value is chosen by [kind]; [target] is the screen it updates.
 */
class FragmentEventObserver(val target: Any, val kind: Int) :
    Observer<Any?> {

    /**
     * Covers the unchecked generic casts of PagedList, PagedListAdapter, Event and List below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(event: Any?) {
        // kind is fixed at construction, so one instance always runs the same branch for every
        // value it observes.
        when (kind) {
            // The value is the index of a selected attachment, and -1 means no selection, so
            // nothing happens.
            0 -> {
                val f = target as SubmitAssignmentFragment
                val index = event as Int
                if (index != -1) {
                    val detailsBinding = f.binding() as AssignmentDetailsBinding
                    val navController = Navigation.findNavController(detailsBinding.root)
                    // orEmpty turns a null attachments value into an empty array instead of
                    // failing.
                    val attachments = f.viewModel.attachments.value.orEmpty()

                    val arguments = Bundle()
                    arguments.putParcelableArray("attachments", attachments.toTypedArray())
                    arguments.putInt("position", index)

                    // Opens the attachment graph with the whole list plus the start position, so
                    // index 2 opens the third attachment.
                    val graphId = R.id.attachment_graph
                    navController.navigate(graphId, arguments)
                    // Passes -1, the value this branch skips, once navigation has been requested.
                    f.viewModel.selectTab(-1)
                }
            }
            // The value is a string resource id shown in a snackbar.
            1 -> {
                val f = target as ViewAssignmentFragment
                val message = event as Int
                val binding = f.binding() as SubmitAssignmentBinding
                binding.root.showSnackbar(message, true)
            }
            // Same snackbar behaviour as kind 1, but the value is already text.
            2 -> {
                val f = target as LoginFragment
                val message = event as String
                val binding = f.binding() as SignInBinding
                binding.root.showSnackbar(message, true)
            }
            3 -> {
                val f = target as ClassworkListFragment
                // A null list is handed to submitList unchanged.
                val classworkList = event as PagedList<Any>?
                (f.adapter as PagedListAdapter<Any, *>).submitList(classworkList)
            }
            // A null Event, or an Event whose content is null, causes no navigation.
            4 -> {
                val f = target as BaseFragment2<*>
                val e = event as Event<*>?
                if (e != null) {
                    val content = e.content as NavigationAction?
                    if (content != null) {
                        when (content) {
                            is NavigationAction.NavigateTo -> {
                                // NavigateTo uses the action id and argument bundle from its
                                // directions, with no nav options and empty navigator extras.
                                val nc = f.findNavController()
                                nc.navigate(
                                    content.directions.actionId,
                                    content.directions.arguments,
                                    null,
                                    FragmentNavigatorExtras()
                                )
                            }
                            is NavigationAction.NavigateUp -> {
                                // NavigateUp only pops the back stack and does not check whether
                                // anything was popped.
                                val nc = f.findNavController()
                                nc.popBackStack()
                            }
                        }
                    }
                }
            }
            5 -> {
                // A null edit leaves the description field unchanged; otherwise the field's text
                // is replaced with the edit's imageDescription.
                val f = target as ImageEditorActivity
                val action = event as ImageEdit?
                if (action != null) {
                    val binding = f.binding as ActivityImageEditorBinding
                    binding.descriptionInput.setText(SpannableStringBuilder(action.imageDescription))
                }
            }
            6 -> {
                val f = target as AthleticsFragment
                val value = event as AthleticsScoreSchedule
                // Builds a calendar insert intent; the item/event MIME type lets a calendar app
                // pick it up.
                val intent = Intent(Intent.ACTION_INSERT)
                    .setType("vnd.android.cursor.item/event")

                // An explicit title wins. Failing that, a versus game gets a title formatted from
                // the away and home teams. Otherwise no title extra is added.
                when {
                    !value.title.isNullOrEmpty() -> intent.putExtra(
                        CalendarContract.Events.TITLE,
                        value.title
                    )
                    value.isVersus && value.title.isNullOrEmpty() -> {
                        intent.putExtra(
                            CalendarContract.Events.TITLE,
                            f.getString(
                                R.string.versus_event_title,
                                value.awayTeam,
                                value.homeTeam
                            )
                        )
                    }
                }
                // The location extra is only added when the address is non-empty.
                if (!value.address.isNullOrEmpty())
                    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, value.address)

                // The ParsePosition overload returns null rather than throwing, so a missing date
                // or one not in "yyyy-MM-dd HH:mm:ss" form leaves time null.
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .parse(value.formattedDate.orEmpty(), ParsePosition(0))
                val time = date?.time

                // The begin time is in epoch milliseconds, or null when parsing failed.
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, time)
                // The event is always created as private and marked busy.
                intent.putExtra(
                    CalendarContract.Events.ACCESS_LEVEL,
                    CalendarContract.Events.ACCESS_PRIVATE
                )
                intent.putExtra(
                    CalendarContract.Events.AVAILABILITY,
                    CalendarContract.Events.AVAILABILITY_BUSY
                )

                // Hands the intent to whichever activity handles calendar inserts.
                f.startActivity(intent)
            }
            7 -> {
                val f = target as NewsFragment
                // Loading states are skipped, so the list only updates once a load ends. A null
                // status also passes, because null is not ResourceLoading.
                val status = event as Resource<*>?

                if (status !is Resource.ResourceLoading<*>) {
                    val adapter = f.newsAdapter

                    // A non-empty list is shown and scrolled; an empty or null list is hidden.
                    if (!adapter.currentList.isNullOrEmpty()) {
                        (f.binding() as NewsListBindingBase).newsList.visibility = View.VISIBLE
                        // The scroll target comes from the district live data; without one,
                        // indexOfFirst matches nothing and returns -1.
                        val targetId = f.newsViewModel.districtLiveData.value?.scrollToId
                        val targetIndex = adapter.currentList?.indexOfFirst { newsUi ->
                            val newsUiId = newsUi.id

                            targetId != null && newsUiId == targetId
                        }
                        // Jumps straight to the target, then posts the smooth scroll so it runs on
                        // a later message-loop pass after the jump.
                        if (targetIndex != null && targetIndex >= 0) {
                            (f.binding() as NewsListBindingBase).newsList.scrollToPosition(targetIndex)
                            (f.binding() as NewsListBindingBase).newsList.post({
                                (f.binding() as NewsListBindingBase).newsList.smoothScrollToPosition(
                                    targetIndex
                                )
                            })
                        } else {
                            (f.binding() as NewsListBindingBase).newsList.smoothScrollToPosition(0)
                            (f.binding() as NewsListBindingBase).appBar.setExpanded(true)
                        }
                    } else
                        (f.binding() as NewsListBindingBase).newsList.visibility = View.GONE

                    (f.binding() as NewsListBindingBase).emptyText.visibility =
                        if (adapter.currentList.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
            8 -> {
                // Same loading filter as the news branch.
                val fragment = target as NotificationsFragment
                val status = event as Resource<*>?

                if (status !is Resource.ResourceLoading<*>) {
                    val binding = fragment.binding() as NotificationsBinding
                    // The list and the empty text are complementary: exactly one is visible, and a
                    // null list counts as empty.
                    binding.notificationList.visibility =
                        if (fragment.adapter.currentList.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
                    binding.emptyText.visibility =
                        if (fragment.adapter.currentList.orEmpty().isEmpty()) View.VISIBLE else View.GONE
                }
            }
            9 -> {
                val f = target as SettingsFragment
                val value = event as IdentifiedName?
                val binding = f.binding() as SettingsBinding

                // A null value clears the subtitle.
                binding.subtitleView.text = value?.name
            }
            10 -> {
                val f = target as ClassInfoFragment
                // The list is submitted as is, so null clears the adapter.
                val value = event as List<Nothing>?

                f.adapter.submitList(value)
            }
            else -> {
                // Reached for any kind outside 0 to 10, and expects a Boolean that enables or
                // disables the submit button.
                val f = target as ReportMessageFragment
                val value = event as Boolean
                val binding = f.binding() as ReportMessageBaseBinding

                binding.submitButton.isEnabled = value
            }
        }
    }
}
