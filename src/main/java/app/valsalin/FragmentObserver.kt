/*
 * Holds one LiveData observer class that serves ten unrelated owners. The kind number picks a
 * branch, and that branch casts both the owner and the observed value to the types it expects.
 * Kinds 0 to 8 are listed, and every other kind is treated as a MessagesThreadFragment. Each
 * branch only updates UI state, view-model LiveData or WorkManager for its own owner.
 */
package app.valsalin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.attachments3.AttachmentsBottomSheetDialog
import app.common.bindAndSetRecyclerViewPaddingForKeyboard
import app.di3.Resource
import app.documents.models.Folder
import app.documents.ui.DocumentsListViewModel
import app.models.SectionModel
import app.models.SectionType
import app.settings2.SettingsBinding
import com.branelor.app.home.combined.ui.ValsaLinFragment
import com.branelor.app.submit_assignment.SubmitAssignmentFragment
import com.branelor.app.submit_assignment.ViewAssignmentFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment
import com.branelor.rooms.message_thread.ui.worker.MessageThreadWorker
import com.branelor.southeastky.R
import menu.MenuSource

/**
 * The owner and the value must match the branch for kind. A mismatch throws ClassCastException on
 * the first onChanged.
 */
internal class FragmentObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> with(owner as ValsaLinFragment) {
                val result = t as Resource<*>
                // While loading, visibility is left as it is. On any other result the list is
                // hidden when the adapter has no items. Because the check is posted, it runs later
                // on the view's message queue.
                if (result !is Resource.ResourceLoading) {
                    binding.recyclerView.let { list -> list.post { list.visibility =
                        if (adapter.currentList.isNullOrEmpty())
                            View.GONE
                        else View.VISIBLE } }
                }
            }

            1 -> with(owner as SubmitAssignmentFragment) {
                val resourceId = t as Int
                binding.root.bindAndSetRecyclerViewPaddingForKeyboard(resourceId, true)
            }

            2 -> with(owner as ViewAssignmentFragment) {
                val position = t as Int?
                if (position != -1) {
                    Navigation.findNavController(binding.root).navigate(
                        R.id.attachment_graph,
                        Bundle().apply {
                            putParcelableArray(
                                "attachments",
                                viewModel.attachments.value.orEmpty().toTypedArray()
                            )
                            putInt("position", position!!)
                        },
                        null,
                        null
                    )
                    // Resetting to -1 keeps the navigation from running again when the same value
                    // is delivered once more, for example when the observer is attached again.
                    viewModel.selectedIndex.value = -1
                }
            }

            3 -> with(owner as AttachmentsBottomSheetDialog) {
                val isLoading = t as Boolean
                binding.buttonFifth.isEnabled = !isLoading
                binding.buttonFirst.isEnabled = !isLoading
            }

            4 -> with(owner as LoginFragment) {
                backPressedCallback.isEnabled = t as Boolean
            }

            5 -> with(owner as DocumentsListViewModel) {
                val resource = t as Resource<*>
                if (resource is Resource.ResourceSuccess) {
                    val data = resource.data as Folder
                    val documentsUI: DocumentsFolderUI = documentsMapper.mapFolder(data)
                    // The root folder's id is forced to -1. It becomes the only entry in
                    // folderStack and the selected folder id.
                    documentsUI.id = -1L
                    folderStack.value = mutableListOf(documentsUI)
                    selectedFolderId.postValue(documentsUI.id)
                    currentFolder.postValue(Resource.ResourceSuccess(documentsUI))
                } else if (resource is Resource.ResourceError) {
                    val data = resource.data as Folder
                    currentFolder.postValue(
                        Resource.ResourceError(
                            documentsMapper.mapFolder(data),
                            code = resource.code
                        )
                    )
                }

                // This is posted for every resource, so isLoading is true only while the resource
                // is ResourceLoading and false after success or error.
                isLoading.postValue(resource is Resource.ResourceLoading)
            }

            6 -> with(owner as DiningFragment) {
                val source = t as MenuSource
                diningAdapter.submitState(source)
            }

            7 -> with(owner as EventsFragment) {
                val model = t as SectionModel
                // Only EVENTS sections replace the event list. The selected event is cleared with
                // each such update.
                if (model.type == SectionType.EVENTS) {
                    viewModel.eventList.value = model.sectionFilters
                    viewModel.selectEvent(null)
                }
            }

            8 -> with(owner as SettingsFragment) {
                // The list size serves both as the plural quantity and as the format argument, so
                // 3 groups picks the form for 3 and shows the number 3.
                val groupSize = (t as List<*>).size
                (binding() as SettingsBinding).pushGroupsCountView.text =
                    resources.getQuantityString(
                        R.plurals.group_count,
                        groupSize,
                        groupSize
                    )
            }

            else -> with(owner as MessagesThreadFragment) {
                val messageId = t as String
                // Each new message id enqueues its own one-time work request that carries the id
                // as input.
                val rquest = OneTimeWorkRequest.Builder(MessageThreadWorker::class.java)
                    .setInputData(workDataOf("message_id" to messageId)).build()
                workManager.enqueue(rquest)
                // The request's status is observed with the view's lifecycle owner, so updates
                // stop once the fragment's view is destroyed.
                workManager.getWorkInfoByIdLiveData(rquest.id)
                    .observe(viewLifecycleOwner, ::observeWorkManager)
            }
        }
    }
}
