/*
 * Shows the athletics feed in a RecyclerView fed by the view model's paged list, with a bottom app
 * bar menu for search, filter and admin, and a button that asks the view model to create an event.
 * setupViews registers every observer against viewLifecycleOwner, so each one stops when the view
 * is destroyed. Most navigation comes from view model LiveData, and each item type maps to a
 * destination whose argument is copied into EventUI or PostDetailUI.
 */
package com.branelor.media.athletics.ui

import androidx.fragment.app.viewModels
import app.athletics.AppBarOffsetListener
import app.athletics.AthleticsAdapter
import app.athletics.AthleticsViewModel
import com.branelor.southeastky.R
import app.athletics.databinding.AthleticsFragmentBinding
import app.ui.decoration.SpacingItemDecoration
import app.handlers.BaseFragment
import app.handlers.BaseViewModel
import app.models.FilterModel

class AthleticsFragment :
    BaseFragment<AthleticsFragmentBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * This is created lazily on first access through the BaseFragment factory and is scoped to
     * this fragment, so it survives configuration changes.
     */
    val viewModel: AthleticsViewModel by viewModels { viewModelFactory() }

    /**
     * It is assigned in setupViews, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AthleticsAdapter

    override fun getLayoutId(): Int = R.layout.athletics_fragment
    override fun getBaseViewModel(): BaseViewModel = viewModel
    override fun bindViewModel() { binding.viewModel = viewModel }
    override fun initData() {}
    override fun setupViews() {
        // The adapter receives both the view model and the list it is then attached to.
        adapter = AthleticsAdapter(viewModel, binding.rvAthletics)
        binding.rvAthletics.addItemDecoration(SpacingItemDecoration(24))
        binding.rvAthletics.adapter = adapter

        viewModel.filteredOrgs.observe(viewLifecycleOwner) {
            binding.toolbar.subtitle = it.name
        }

        // Returning true marks the click as consumed; items not listed here return false.
        binding.bottomAppBar.setOnMenuItemClickListener { menu ->
            when (menu.itemId) {
                R.id.action_search -> {
                    navigate(AthleticsFragmentDirections.actionAthleticsToSearch())
                    true
                }

                R.id.action_filter -> {
                    // If filterIds is set, the filter screen opens with those filters as its
                    // argument; if it is null, the screen opens with the action's default
                    // arguments.
                    viewModel.filterIds?.let { filters ->
                        navigate(
                            AthleticsFragmentDirections.actionAltheticsToFilter(filters)
                        )
                    } ?: navigate(
                        AthleticsFragmentDirections.actionAltheticsToFilter()
                    )
                    true
                }

                R.id.action_admin -> {
                    navigate(
                        AthleticsFragmentDirections.actionAthleticsToAdmin()
                    )
                    true
                }

                else -> false
            }
        }

        // Each new paged list replaces the adapter's content.
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Any flags emission resets the list to the top. Posting queues the scroll behind pending
        // view work, and view?. drops the scroll once the view is gone.
        viewModel.flags.observe(viewLifecycleOwner) {
            view?.post { binding.rvAthletics.scrollToPosition(INITIAL_INDEX) }
        }

        binding.fab.setOnClickListener {
            viewModel.onClickCreateEvent()
        }

        viewModel.orgGroups.observe(viewLifecycleOwner) { result ->
            result.let {
                getAdminGroups(it)
            }
        }

        // Non-APA items open the event screen with an EventUI copied field by field; APA events
        // open the post detail screen tagged with the ATHLETICS entry point.
        viewModel.detailItem.observe(viewLifecycleOwner) {
            if (!it.isAPAEvent) {
                navigate(
                    AthleticsFragmentDirections.actionAthleticsToEvent(
                        EventUI(
                            it.postId,
                            it.eventTitle,
                            it.eventDescription,
                            it.imageUrl,
                            it.date,
                            it.startTime,
                            it.endTime,
                            it.endTimestamp,
                            it.startTimestamp,
                            it.location,
                            it.name
                        )
                    )
                )
            } else {
                navigate(
                    AthleticsFragmentDirections.actionAthleticsToAthleticsPostDetail(
                        eventDetailUI = it,
                        entryPoint = EntryPoint.ATHLETICS
                    )
                )
            }
        }

        // Forms open the submission screen with a PostDetailUI built by position from the form
        // item, so the argument order must match that constructor.
        viewModel.formItem.observe(viewLifecycleOwner) {
            navigate(
                AthleticsFragmentDirections.actionAthleticsToSubmitAssignment(
                    PostDetailUI(
                        "", "", it.id, it.hasUserRespondedToForm, it.isForm, it.title,
                        it.details, it.childGroups, it.hasAuthorProfileImage, it.importanceHeader,
                        it.isImportantPost, it.date, it.profileImage, it.simpleDate,
                        it.authorName, it.assets, it.coverImageUrl, it.footer, it.isVideo
                    ), true
                )
            )
        }

        // On success the list scrolls back to the top. On a missing backend permission, an error
        // snackbar offers a retry through the paging controller, and show runs only when a
        // snackbar is returned.
        viewModel.networkState.observe(viewLifecycleOwner) {
            handleNetworkError(it,
                handleSuccess = { view?.post { binding.rvAthletics.scrollToPosition(INITIAL_INDEX) } },
                handleUnAuthorizedAccess = {
                    snackbar.showCustomSnackbar(
                        getString(R.string.str_err_missing_permission_backend_api),
                        SnackbarEnum.ERROR
                    ) { viewModel.pagingController.retry() }?.apply { show() }
                })
        }

        // Selected items always go to the event screen, unlike detailItem, which checks isAPAEvent
        // first.
        viewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            navigate(
                AthleticsFragmentDirections.actionAthleticsToEvent(
                    EventUI(
                        item.postId,
                        item.eventTitle,
                        item.eventDescription,
                        item.imageUrl,
                        item.date,
                        item.startTime,
                        item.endTime,
                        item.endTimestamp,
                        item.startTimestamp,
                        item.location,
                        item.name
                    )
                )
            )
        }

        binding.appBar.addOnOffsetChangedListener(
            AppBarOffsetListener(this@AthleticsFragment)
        )
    }

    // The admin item shows only while the user has groups to manage.
    fun getAdminGroups(groups: List<FilterModel>) {
        // findItem returns null when the menu lacks the item, and ?. then leaves visibility
        // unchanged; an empty list hides the item.
        binding.bottomAppBar.menu.findItem(R.id.action_admin)?.isVisible = groups.isNotEmpty()
    }
}
