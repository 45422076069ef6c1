/*
 * Routes LiveData emissions to screen-specific handlers. One Observer class serves many screens,
 * and the integer code given at construction picks a branch of onChanged. Each code fixes the type
 * that owner and the emitted value are cast to. Codes 0 to 12 each name an owner type, and every
 * other code falls through to the messages list branch. A mismatched owner or value fails at the
 * cast with a ClassCastException. The branches read and write views, adapters and view-model
 * fields that the owner holds.
 */
package app.home.feed

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper as x_2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.fragment.app.Fragment

import com.branelor.app.application.auto_subscribe.AutoSubscribeWorker
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.submit_assignment.ViewAssignmentFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.image_editor.ImageEditorActivity
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.DocumentUI
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.forms_v2.ui.FormsV2ListFragment
import com.branelor.media.notifications.ui.NotificationsFragment
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment
import com.branelor.rooms.message_thread.ui.ReportMessageFragment
import com.branelor.rooms.messages.list.ui.MessagesListFragment
import com.branelor.southeastky.R
import com.bumptech.glide.Glide

import app.di3.Resource
import app.documents.ui.DocumentsTabSelectCoroutine
import feed.model.FeedPayload
import feed.model.ValsaLin
import form3.FormUI
import notification.Notification
import app.conversation.ConversationPage
import app.glide.AppGlideRequestManager
import app.imageeditor.ChooseInputPhotoDialog
import app.imageeditor.PhotoOptionHandler
import app.main.activity.WelcomeBackSeenAction
import app.providers2.AthleticsScoreScheduleUI
import app.rooms.messagethread.MessagesThreadViewModel
import app.rooms.messagethread.MessagesThreadViewModel.CreateResult
import app.submitassignment.SwitchObserver
import app.submitassignment.ViewAssignmentNavigateAction
import app.handlers.AlertDialogFragment
import app.handlers.DateFormatter
import app.handlers.hideKeyboard
import app.util.KeyboardUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared observer; observeResult picks which screen's handler runs for the owner.
class ScreenObserver(val owner: Any, val observeResult: Int) : Observer<Any?> {

    /**
     * Every call first casts owner and param to the types its code expects, then updates that
     * owner.
     */
    override fun onChanged(param: Any?) {
        when (observeResult) {
            0 -> with(owner as HomeFragment) {
                val resource = param as Resource<*>

                // The whole resource goes to setUiState. The refresh spinner stops on every
                // emission, loading ones included.
                binding.setUiState(resource)
                binding.refreshLayout.isRefreshing = false

                // Only loading emissions stop here. Success and error resources alike are treated
                // as carrying a FeedPayload, so their data must be non-null or the cast fails.
                if (resource !is Resource.ResourceLoading) {
                    val payload = resource.data as FeedPayload

                    // The logo is loaded only when a URL is present. HomeMenuIconTarget then puts
                    // it in the toolbar's first menu item.
                    if (payload.meta.logoUrl.isNotEmpty()) {
                        (Glide.with(this) as AppGlideRequestManager).asAppDrawable()
                            .load(payload.meta.logoUrl)
                            .into(HomeMenuIconTarget(this))
                    }

                    (homeViewModel.recentItems as MutableLiveData<List<ValsaLin>>).value = payload.listCombined

                    // A null or empty combined list leaves the current feed adapter in place
                    // instead of installing an empty one.
                    if (!payload.listCombined.isNullOrEmpty()) {
                        pagerAdapter = HomeFeedAdapter(payload.listCombined, homeViewModel)
                        binding.feedList.adapter = pagerAdapter
                    }

                    // The view model gets the events even when the list is null or empty. The
                    // event list and tab row below are rebuilt only for a non-empty list.
                    homeViewModel.setEvents(payload.listEvents)

                    if (!payload.listEvents.isNullOrEmpty()) {
                        val adapter = EventsHomeFeedAdapter(homeViewModel, payload.listEvents)
                        binding.rvValsaLinEvents.adapter = adapter

                        // The row gets one tab per event: five events give five tabs, each using
                        // the event selector drawable.
                        val numberOfTabs = payload.listEvents.size
                        binding.tabLayout.apply {
                            // Clearing first keeps repeated emissions from stacking extra tabs.
                            removeAllTabs()

                            // The layout's first child is taken as the strip of tab views, so
                            // child index it is the tab just added. Disabling it stops taps from
                            // selecting tabs.
                            val slidingTabStrip: LinearLayout = getChildAt(0) as LinearLayout
                            repeat(numberOfTabs) {
                                binding.tabLayout.addTab(
                                    binding.tabLayout.newTab().apply {
                                        setIcon(R.drawable.home_events_tab_selector)
                                    }
                                )
                                slidingTabStrip.getChildAt(it).isEnabled = false
                            }
                            val linearSnapHelper = x_2()
                            binding.rvValsaLinEvents.apply {
                                // The listener is cleared first because a SnapHelper throws when
                                // the RecyclerView already has an OnFlingListener set.
                                onFlingListener = null
                                linearSnapHelper.attachToRecyclerView(this)
                                // The scroll listener gets the same snap helper and the fragment,
                                // with code 1.
                                addOnScrollListener(SnapScrollListener(linearSnapHelper, 1, this@with))
                            }
                        }
                    }

                    // postValue hands the first menu to selectedMenu asynchronously. With no
                    // menus, the header is hidden.
                    if (!payload.listMenus.isNullOrEmpty()) {
                        homeViewModel.selectedMenu.postValue(payload.listMenus.first())
                    } else {
                        binding.headerLayout.visibility = View.GONE
                    }
                }
            }

            1 -> with(owner as MainActivity) {
                // A null value fails this cast.
                val param = param as Boolean
                if (param) {
                    // Showing is posted to the switch view's message queue, so it runs after the
                    // current work. Hiding happens at once.
                    binding.switchView.post {
                        binding.switchView.visibility = View.VISIBLE
                        binding.menuContent.visibility = View.VISIBLE
                    }
                } else {
                    binding.switchView.visibility = View.GONE
                    binding.menuContent.visibility = View.GONE

                    // The auto-subscribe worker is queued only when j_2.C holds for
                    // notificationsInit and not for menuState, and the first-org push-groups flag
                    // is still false.
                    if (androidx.lifecycle.j_2.C(mainViewModel.notificationsInit.value) &&
                        !androidx.lifecycle.j_2.C(mainViewModel.menuState.value) &&
                        !mainViewModel.sharedPreferencesManager.prefs.getBoolean("subscribed_to_first_org_push_groups", false)
                    ) {
                        // Plain enqueue is used, not unique work, so each qualifying false
                        // emission adds another request.
                        WorkManager.getInstance(this)
                            .enqueue(OneTimeWorkRequest.Builder(AutoSubscribeWorker::class.java).build())
                    }

                    // The welcome-back dialog appears only while the welcome_back_seen preference
                    // is false.
                    val wasSeen = mainViewModel.sharedPreferencesManager.prefs.getBoolean("welcome_back_seen", false)
                    if (!wasSeen) {
                        val dialog = AlertDialogFragment()
                        dialog.title = getString(R.string.welcome_back)
                        // The school name fills the format string. An empty string is used when no
                        // name is loaded yet.
                        dialog.message = String.format(
                            getString(R.string.we_ve_updated_the_look),
                            mainViewModel.schoolName.value ?: ""
                        )
                        // WelcomeBackSeenAction receives the activity and handles the dialog's
                        // response.
                        dialog.listener = WelcomeBackSeenAction(this)
                        dialog.show(supportFragmentManager, "")
                    }
                }
            }

            // Any value, null included, triggers a back press for the Fragment that owns this
            // observer.
            2 -> with(owner as Fragment) {
                requireActivity().onBackPressed()
            }

            3 -> with(owner as ViewAssignmentFragment) {
                // True opens a confirm dialog with ViewAssignmentNavigateAction as its handler.
                // False pops the back stack at once. Null fails the cast.
                if (param as Boolean)
                    DateFormatter.showConfirmDialog(
                        requireContext(),
                        R.string.create_exit_title,
                        R.string.create_exit_message,
                        ViewAssignmentNavigateAction(this)
                    )
                else
                    findNavController().popBackStack()


            }

            4 -> with(owner as LoginFragment) {
                // A null value returns early. Any non-null Boolean, true or false, hides the
                // keyboard.
                param as Boolean? ?: return

                binding.root.hideKeyboard()
            }

            5 -> with(owner as ImageEditorActivity) {
                // The cast only checks that the value is an Int; the number is not used. Each
                // emission opens a new chooser, and PhotoOptionHandler handles the chosen source.
                param as Int

                val dialog = ChooseInputPhotoDialog()
                dialog.onSourceSelected = PhotoOptionHandler(this)
                dialog.show(supportFragmentManager, ChooseInputPhotoDialog::class.simpleName)
            }

            6 -> with(owner as DocumentsFragment) {
                // A null resource, or one with no folder data, skips the list and tab updates and
                // goes straight to the error check.
                val folder = param as Resource<*>?
                if (folder != null && folder.data as DocumentsFolderUI? != null) {
                    val folderUI = folder.data as DocumentsFolderUI
                    // A new list is built so the folder row can be put in front without changing
                    // the folder's own documents.
                    val documents = ArrayList<DocumentUI>()
                    documents.addAll(folderUI.getDocuments())
                    val openedFolders = viewModel.getFolders()
                    // Id -1 is the root folder; -2 gets no parent entry
                    if (folderUI.id != -1L) {
                        // For any other id, such as 42, the documents are flagged childFile and
                        // the folder, flagged parentFolder, goes first. A folder with 3 documents
                        // therefore shows 4 rows.
                        if (folderUI.id != -2L) {
                            // map is used only for its side effects, and its result is discarded.
                            documents.map { it.childFile = true }
                            folderUI.parentFolder = true
                            documents.add(0, folderUI)
                        }
                    } else {
                        // Each root document is flagged parentFolder and rootDirectory. Only those
                        // flags on the shared objects matter, not the mapped list.
                        documents.map {
                            it.parentFolder = true
                            it.rootDirectory = true
                            it
                        }
                    }

                    // An empty row is built from scratch: the class name tab first, then one "/
                    // name" tab for each opened folder whose name is non-null.
                    if (binding.tabLayout.tabCount == 0) {
                        binding.tabLayout.addTab(
                            binding.tabLayout.newTab().apply {
                                text = viewModel.classState.value?.name ?: ""
                            }
                        )
                        openedFolders.map {
                            val folderName = it.folderName
                            if (folderName != null) {
                                binding.tabLayout.addTab(
                                    binding.tabLayout.newTab().apply { text = "/ $folderName" }
                                )
                            }
                        }
                    } else {
                        // An existing row is trimmed, then extended by at most one tab. With 4
                        // tabs and 2 opened folders, tabs are removed down to 2. With 2 tabs and 3
                        // folders, one tab for the last folder is added.
                        while (binding.tabLayout.tabCount > openedFolders.size) {
                            binding.tabLayout.removeTabAt(binding.tabLayout.tabCount - 1)
                        }
                        if (openedFolders.takeIf { it.size > binding.tabLayout.tabCount } != null) {
                            binding.tabLayout.addTab(
                                binding.tabLayout.newTab().apply {
                                    text = "/ " + openedFolders.last().folderName
                                }
                            )
                        }
                    }

                    // A countdown still running from an earlier emission is cancelled first, so
                    // only the newest DocumentsTabSelectCoroutine runs. The initialization check
                    // covers the first emission, before any job has been stored.
                    if (isTabChangeCountDownJobInitialized() && tabChangeCountDownJob.isActive) {
                        tabChangeCountDownJob.cancel(null)
                    }
                    tabChangeCountDownJob = CoroutineScope(Dispatchers.Main)
                        .launch { DocumentsTabSelectCoroutine(this@with)() }

                    // The list is resubmitted only when it differs. A list of the same size that
                    // contains every new item counts as unchanged, so a reorder alone is not
                    // resubmitted.
                    if (!(adapter.currentList.containsAll(documents) &&
                                adapter.currentList.size == documents.size)
                    ) {
                        adapter.submitList(documents)
                    }

                    // An empty document list hides the list and shows the empty view, and a
                    // non-empty one does the reverse.
                    binding.recyclerView.visibility = if (documents.isEmpty()) View.GONE else View.VISIBLE
                    binding.emptyView.visibility = if (documents.isEmpty()) View.VISIBLE else View.GONE
                }

                // This check is separate from the branch above. An error that carries folder data
                // therefore updates the list and also shows its message. A null message shows an
                // empty toast.
                if (folder is Resource.ResourceError) {
                    folder.data as DocumentsFolderUI?
                    Toast.makeText(requireContext(), folder.message ?: "", Toast.LENGTH_SHORT).show()
                }
            }

            7 -> with(owner as AthleticsFragment) {
                param as AthleticsScoreScheduleUI

                // The item's latitude and longitude go to KeyboardUtils.showPopup with the
                // fragment's context.
                KeyboardUtils.showPopup(requireContext(), param.latitude, param.longitude)
            }

            8 -> with(owner as FormsV2ListFragment) {
                // The generic cast checks only for PagedList, not its element type. Each new page
                // list replaces the adapter's list.
                param as PagedList<FormUI>

                adapter.submitList(param)
            }

            9 -> with(owner as NotificationsFragment) {
                // As with forms, each PagedList replaces the notifications adapter's content.
                param as PagedList<Notification>

                adapter.submitList(param)
            }

            10 -> with(owner as MessagesThreadFragment) {
                // Any value other than Reset, null included, posts Reset back to uploadResult.
                // Each Success or Error then shows one snackbar, and the Reset that follows
                // matches no branch.
                param as CreateResult?
                if (param != CreateResult.Reset) viewModel.uploadResult.postValue(CreateResult.Reset)

                when (param) {
                    // Success and Error differ only in their message and the final flag passed to
                    // showSnackbar.
                    CreateResult.Success -> DateFormatter.showSnackbar(
                        binding.root,
                        getString(R.string.flag_successfully_removed),
                        false
                    )

                    CreateResult.Error -> DateFormatter.showSnackbar(
                        binding.root,
                        getString(R.string.flag_fail_removed),
                        true
                    )

                    else -> {}
                }
            }

            11 -> with(owner as MessagesThreadViewModel) {
                // The list itself is not used. Each emission only re-registers draftText as a
                // source of recipientsMediator.
                param as List<*>?

                recipientsMediator.removeSource(draftText)
                // The removeSource call just before is needed. MediatorLiveData.addSource throws
                // when a source is added again with a different observer, and a new SwitchObserver
                // with code 9 is made every time.
                recipientsMediator.addSource(draftText, SwitchObserver(this, 9))
            }

            12 -> with(owner as ReportMessageFragment) {
                param as Boolean

                // True shows the submitting label and false the submit label. Null fails the cast.
                binding.submitButton.text = if (param) getString(R.string.submitting_report)
                else getString(R.string.submit_report)
            }

            else -> with(owner as MessagesListFragment) {
                // Every code outside 0 to 12 ends up here, so an unknown code with a different
                // owner fails the MessagesListFragment cast.
                param as PagedList<ConversationPage>

                adapter.submitList(param)
            }
        }
    }
}
