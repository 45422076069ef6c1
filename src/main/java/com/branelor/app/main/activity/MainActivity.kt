/*
 * Runs the app's main screen. It copies launch extras into MainActivityViewModel, lets a switch
 * move between a rooms navigation graph and a media navigation graph, and attaches observers to
 * the view model's LiveData and flows. Tab requests and section requests both end in
 * navigateToGraph, which clears the back stack to the root graph and navigates single-top with the
 * shared navArguments bundle. One overlay fragment is tracked by the tag held in topFragmentTag:
 * addFragmentIfAbsent puts a new one in place of the old one, and popTopFragment removes it.
 * Section navigation and back handling both call popTopFragment, and back presses run through an
 * ordered list of cases before reaching the dispatcher.
 */
package com.branelor.app.main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.badges.api.BadgesNotifier
import base.BaseActivity
import base.ListUtils
import base.OrgMenuViewModel
import app.handlers.ViewerFragment
import app.home.feed.ScreenObserver
import app.binding.MenuBindingBase
import app.classes.menu.ClassSectionMenuUI
import com.branelor.southeastky.R
import app.valsalin.ScreenUpdateObserver
import app.valsalin.ViewStateObserver
import menu.MenuFragment
import feed.ClassListObserver
import header.HeaderObserver
import header.PermissionsObserver
import app.manager.ManagerFunctionsHolder
import main.BadgeCountObserver
import app.main.activity.MainActivityViewModel
import main.MainDataObserver
import main.MainDestinationChangedListener
import main.MainEventObserver
import main.MainStateObserver
import main.MenuButtonClickListener
import main.OrganizationStateObserver
import menu.LoadingObserver
import menu.MenuEventsObserver
import menu.MenuStateObserver
import search.RefreshObserver
import search.SearchQueryObserver
import app.models.SectionModel
import app.models.SectionType
import app.di3.EventObserver
import app.di3.Resource

public class MainActivity : BaseActivity<MenuBindingBase>() {

    companion object {
        /**
         * Serves as the default for the class-id extra and as the marker the roomsState observer
         * turns into the login tab.
         */
        const val unsetValue = 0

        /**
         * Maps a one-based tab number to a navigation id. The roomsState observer builds these
         * numbers as the menu type's ordinal + 1, so ordinal 2 gives 3, which is
         * documents_nav_graph.
         */
        fun navigateToTab(activity: MainActivity, nav_target_tab_id: Int) {
            val target = when (nav_target_tab_id) {
                unsetValue -> throw NullPointerException()

                1 -> R.id.messages_nav_graph
                2 -> R.id.classwork_list_nav_graph
                3 -> R.id.documents_nav_graph
                4 -> R.id.streams_nav_graph
                5 -> R.id.class_info_nav_graph
                6 -> R.id.login_nav_graph

                else -> {
                    // Numbers with no mapped graph only show a toast here and then fall back to
                    // streams_fragment, so the user still lands somewhere.
                    Toast
                        .makeText(
                            activity,
                            String.format(activity.getString(R.string.section_not_supported)),
                            Toast.LENGTH_SHORT
                        )
                        .show()
                    R.id.streams_fragment
                }
            }

            // navigateToGraph does nothing when the target is already the current destination, so
            // asking twice for the same tab is harmless.
            activity.navigateToGraph(target)
        }
    }

    /**
     * Root destinations of the media side. initUI and onBackPressed check several of these ids
     * directly.
     */
    private val mainFragmentIds = listOf(
        R.id.homeFragment,
        R.id.valsaLinFragment,
        R.id.liveFeedFragment,
        R.id.newsFragment,
        R.id.eventsFragment,
        R.id.athleticsFragment,
        R.id.staffFragment,
        R.id.diningFragment,
        R.id.formsV2Fragment,
        R.id.formsFragment,
        R.id.notificationsFragment,
        R.id.pagesFragment,
        R.id.documentsFragment,
    )

    private val auxiliaryFragmentIds = listOf(
        R.id.loginFragment,
        R.id.emptyFragment,
        R.id.classworkListFragment,
        R.id.messagesFragment,
        R.id.streams_fragment,
        R.id.classInfoFragment,
    )

    /**
     * Main ids come first, followed by the auxiliary ids, in their declared order.
     */
    val allFragmentIds = ArrayList<Int>().apply {
        addAll(mainFragmentIds)
        addAll(auxiliaryFragmentIds)
    }

    /**
     * Both view models are created through defaultViewModelProviderFactory, which returns the
     * injected viewModelFactory. Touching either view model before viewModelFactory is set throws
     * UninitializedPropertyAccessException.
     */
    val mainViewModel: MainActivityViewModel by ViewModelLazy(
        MainActivityViewModel::class,
        ActivityViewModelStoreGetter(this),
        { defaultViewModelProviderFactory },
        ActivityDefaultFactoryGetter(null, this)
    )

    val menuViewModel: OrgMenuViewModel by ViewModelLazy(
        OrgMenuViewModel::class,
        ActivityViewModelStoreGetterAlt(this),
        { defaultViewModelProviderFactory },
        ActivityDefaultFactoryGetterAlt(null, this)
    )

    /**
     * Lazy, because the nav host view only exists after the layout is inflated; looking it up
     * earlier throws IllegalStateException.
     */
    val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.main_nav_host)
    }

    /**
     * Used as the arguments of every navigateToGraph call. It starts empty and is not reassigned
     * in this class.
     */
    private var navArguments = Bundle()

    /**
     * badgesNotifier must be set before onDestroy, which disconnects its badge repository.
     */
    public lateinit var badgesNotifier: BadgesNotifier
    lateinit var uiHelper: ManagerFunctionsHolder
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun bindViewModel() {
        binding.viewModel = mainViewModel
    }

    /**
     * Missing extras fall back to unsetValue (0) for the class id and to empty strings for both
     * search fields, so the view model never gets null for these.
     */
    override fun readIntentExtras() {
        with(mainViewModel) {
            selectedClassId = intent.getLongExtra(
                "open_notifications_section",
                unsetValue.toLong()
            )

            searchContent = intent.getStringExtra("content") ?: ""

            searchContentType = intent.getStringExtra("content_type") ?: ""
        }
    }

    @SuppressLint("HardwareIds")
    override fun initUI() {
        // Removes the window's own background so that only the inflated layout draws behind the
        // content.
        window.setBackgroundDrawable(null)
        // A true state moves to the rooms side and a false state moves to the media side.
        // isDeviceStateChecked is only written when checking is enabled and the value actually
        // differs, which avoids extra LiveData emissions.
        binding.switchView
            .setSwitchChangedListener { state ->

                if (mainViewModel.isDeviceStateCheckedState.value == true && mainViewModel.isDeviceStateChecked.value != state) {
                    mainViewModel.isDeviceStateChecked.value = state
                }

                // The badge state follows the switch on both branches, before any navigation
                // starts.
                menuViewModel.badgeState.value = state

                if (state) {
                    when {
                        // The two branches test j_2.C on the same organization data, one plain and
                        // one negated, so exactly one of them runs.
                        androidx.lifecycle.j_2.C(mainViewModel.organizationState.value?.data) -> {
                            navController.setGraph(R.navigation.rooms_navigation_graph)
                            mainViewModel.clearAllClasses()
                        }
                        !androidx.lifecycle.j_2.C(mainViewModel.organizationState.value?.data) -> {
                            // Not signed in to any class: navigate to login page
                            navigateToTab(this, 6)
                        }
                    }
                } else {
                    // The current organization is reselected only when its id is positive.
                    // selectTab(-1L) runs first, so the reselect starts with no tab chosen.
                    val targetOrgId = mainViewModel.organizationRepository.currentOrganization.value.id
                    if (targetOrgId > 0) {
                        mainViewModel.organizationRepository.selectTab(-1L)
                        mainViewModel.organizationRepository.selectOrganization(
                            mainViewModel.organizationRepository.currentOrganization.value.id
                        )
                    }

                    // Switching to media: open the pending section if there is one,
                    // otherwise fall back to the current destination of the media graph
                    var isSectionNavigated = false
                    // A pending media section sets the destination by itself, and the flag makes
                    // the fallback below skip.
                    mainViewModel.mediaState.value?.content?.let {
                        navigateToSection(it.type)
                        isSectionNavigated = true
                    }

                    if (isSectionNavigated.not()) {
                        // Calls setGraph only when the media graph is not already set, because
                        // setting a graph resets the back stack to its start destination.
                        if (navController.graph.id != R.navigation.media_navigation_graph) {
                            navController.setGraph(R.navigation.media_navigation_graph)
                        }

                        // Root destinations are navigated again through navigateToSection so that
                        // any overlay fragment is popped as well. Any other destination is left as
                        // it is.
                        navController.currentDestination?.let {
                            when (it.id) {
                                R.id.homeFragment -> navigateToSection(SectionType.HOME)
                                R.id.valsaLinFragment -> navigateToSection(SectionType.COMBINED_FEED)
                                R.id.emptyFragment -> navigateToSection(SectionType.HOME)
                            }
                        }
                    }
                }
            }

        mainViewModel.loadingState.observe(this, MainStateObserver(this, 0))

        // Observed so that its value is there when the main screen's branch of ScreenObserver reads it.
        mainViewModel.notificationsInit.observe(this) { }

        // ScreenObserver receives every change of isDeviceStateCheckedState for the activity's
        // lifetime.
        mainViewModel.isDeviceStateCheckedState.observe(this, ScreenObserver(this, 1))

        binding.roomsMenuBadgeView.isVisible = mainViewModel.roomsBadgeVisible.value == true

        mainViewModel.badgeCountState.observe(this, BadgeCountObserver(this, 0))

        menuViewModel.menuEvents.observe(this, MenuEventsObserver(this, 1))

        binding.roomsMenuBadgeView.isVisible = mainViewModel.roomsBadgeVisible.value == true

        mainViewModel.badgeCountState.observe(this, androidx.lifecycle.n_2(this, 2))

        menuViewModel.menuEvents.observe(this, MenuStateObserver(this, 1))

        // The listener is told about every destination change of navController, including those
        // set off by navigateToGraph.
        navController.addOnDestinationChangedListener(MainDestinationChangedListener(this))

        // repeatOnLifecycle starts the suspend block each time the activity reaches STARTED and
        // cancels it when the activity drops below STARTED.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED, InitUiSuspendLambda(this@MainActivity))
        }

        mainViewModel.classListState.observe(this, ClassListObserver(this, 1))

        mainViewModel.messageTrigger.observe(this, ScreenUpdateObserver(this, 1))

        // Each open-menu event asks for a MenuFragment, but the tag check in addFragmentIfAbsent
        // keeps it from being added twice.
        mainViewModel.openMenuEvent.observe(this) { addFragmentIfAbsent(MenuFragment()) }

        mainViewModel.schoolsModelEvent.observe(this, ViewStateObserver(this, 1))

        mainViewModel.navigationEvent.observe(this, MainStateObserver(this, 1))

        // Every media section event goes through navigateToSection, which may install the media
        // graph first.
        mainViewModel.mediaState.observe(this,
            EventObserver<SectionModel> { section ->
                navigateToSection(section.type)
            })

        // organizationState only counts when it is a ResourceSuccess; any other state becomes null
        // before the j_2.C check.
        mainViewModel.roomsState.observe(this,
            EventObserver<ClassSectionMenuUI> { classSectionMenu ->
                val isSignedIn = mainViewModel.organizationState.value
                    ?.takeIf { it is Resource.ResourceSuccess<*> }
                    ?.data
                // With the j_2.C check passing, a menu type of ordinal 0 becomes tab 1 (messages).
                // Otherwise type is unsetValue and tab 6 (login) is used instead.
                val type = if (androidx.lifecycle.j_2.C(isSignedIn)) classSectionMenu.type.ordinal + 1 else unsetValue
                navigateToTab(
                    this@MainActivity,
                    if (type == unsetValue) 6 else type
                )
            })

        mainViewModel.searchQueryTrigger.observe(this, MainEventObserver(this, 1))

        mainViewModel.selectedClassState.observe(this, MainDataObserver(this, 1))

        mainViewModel.menuState.observe(this, MainEventObserver(this, 0))

        mainViewModel.classesState.observe(this, MainDataObserver(this, 0))

        mainViewModel.searchText
            .observe(this, SearchQueryObserver(this, 1))

        mainViewModel.refreshingState
            .observe(this, RefreshObserver(this, 1))

        binding.menuButton
            .setOnClickListener(MenuButtonClickListener(this, 0))

        mainViewModel.organizationState
            .observe(this, OrganizationStateObserver(this, 0))

        mainViewModel.headerState
            .observe(this, HeaderObserver(this, 1))

        mainViewModel.permissionsFlow.asLiveData().observe(
            this, PermissionsObserver(this, 1)
        )

        mainViewModel.isLoadingState.observe(
            this, LoadingObserver(this, 1)
        )
    }

    /**
     * Fragments are tagged with their simple class name, so a second instance of a class is
     * ignored while one is attached. The previously tracked overlay is removed in the same
     * transaction that adds the new one.
     */
    fun addFragmentIfAbsent(fragment: Fragment) {
        val transactionTag = fragment::class.java.simpleName
        if (supportFragmentManager.findFragmentByTag(transactionTag) == null) {
            // add() keeps the fragments already in the container instead of replacing them
            val transaction = supportFragmentManager.beginTransaction()

            // Only a stored tag that is non-empty is looked up, and popTopFragment resets the tag
            // to an empty string.
            if (androidx.lifecycle.j_2.C(mainViewModel.topFragmentTag.value?.let { it.length > 0 })) {
                val topFragment = supportFragmentManager.findFragmentByTag(mainViewModel.topFragmentTag.value)
                topFragment?.let {
                    transaction.remove(it)
                }
            }

            transaction.add(
                R.id.fl_main_activity_fragments_container,
                fragment,
                transactionTag
            )
            // commit() only schedules the transaction, so the tag is stored right away for
            // popTopFragment and back handling to find.
            transaction.commit()

            mainViewModel.mutableTopFragmentTag.value = transactionTag
        }
    }

    override fun getLayoutId() = R.layout.main_activity

    /**
     * Returns true only when the tracked overlay was found and its removal was committed.
     * onBackPressed uses this result to decide whether a back press was consumed.
     */
    fun popTopFragment(): Boolean {
        val topFragment = supportFragmentManager.findFragmentByTag(mainViewModel.topFragmentTag.value)
        return if (topFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()

            transaction.remove(topFragment)
            transaction.commit()

            mainViewModel.mutableTopFragmentTag.value = ""

            true
        } else {
            false
        }
    }

    /**
     * Navigation is skipped when there is no current destination, when j_2.p fails for the id, or
     * when the target is already shown. Otherwise the method pops to main_navigation_graph and
     * navigates with popUpTo inclusive on that graph, so switching sections again and again does
     * not pile up back-stack entries.
     */
    fun navigateToGraph(targetNavigationId : Int) {
        val currentNavigationId = navController.currentDestination

        if(currentNavigationId != null && androidx.lifecycle.j_2.p(targetNavigationId) && currentNavigationId.id != targetNavigationId) {

            val dest = navArguments

            navController.popBackStack(R.id.main_navigation_graph, false)
            navController.navigate(
                targetNavigationId,
                dest,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.main_navigation_graph, true)
                    .build()
            )
        }
    }

    /**
     * Maps a section type to a fragment id, a nested graph id, or, for FORMSV2, a global action
     * id. Types with no mapping show a snackbar and go to homeFragment.
     */
    fun navigateToSection(type: SectionType) {

        val target = when (type) {
            SectionType.HOME -> {
                R.id.homeFragment
            }
            SectionType.COMBINED_FEED -> {
                R.id.valsaLinFragment
            }
            SectionType.LIVE_FEED -> {
                R.id.liveFeedFragment
            }
            SectionType.NEWS -> {
                R.id.news_nav_graph
            }
            SectionType.EVENTS -> {
                R.id.events_nav_graph
            }
            SectionType.ATHLETICS -> {
                R.id.athletics_nav_graph
            }
            SectionType.STAFF -> {
                R.id.staff_nav_graph
            }
            SectionType.DINING -> {
                R.id.dining_nav_graph
            }
            SectionType.NOTIFICATIONS -> {
                R.id.notifications_nav_graph
            }
            SectionType.DOCUMENTS -> {
                R.id.documents_nav_graph
            }
            SectionType.PAGES -> {
                R.id.pages_nav_graph
            }
            SectionType.FORMS -> {
                R.id.forms_nav_graph
            }
            SectionType.FORMSV2 -> {
                R.id.action_global_forms_v2_nav_graph
            }

            else -> {
                ListUtils.showSnackbar(
                    binding.root, getString(R.string.section_not_supported), true
                )

                // If dead-end, then send user to home, so at least user would be in app
                R.id.homeFragment
            }
        }

        // When the current graph, such as the rooms graph after the switch, has no node for the
        // target, the media graph is set first so that the navigation below can resolve it.
        if (navController.graph.findNode(target) == null) {
            navController.setGraph(R.navigation.media_navigation_graph)
        }

        navigateToGraph(target)

        // Closes any overlay so the chosen section can be seen; the Boolean result is ignored
        // here.
        popTopFragment()
    }

    /**
     * Cases are tried from top to bottom and the first match wins. Calling popTopFragment inside a
     * condition removes an overlay as a side effect, so an open overlay is closed before the
     * viewer and root checks are reached.
     */
    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host)
        val fragments = navHostFragment?.childFragmentManager?.fragments
        val lastFragment = fragments?.last()

        when {
            navController.currentDestination?.id == R.id.termsOfUseFragment -> {
                // On the terms-of-use screen the back press is handed to the view model's
                // backEvent, and the dispatcher is not called.
                mainViewModel.backEvent.call()
            }
            navController.currentDestination?.id == R.id.loginFragment && androidx.lifecycle.j_2.C(mainViewModel.loadingFlag.value) -> {
                onBackPressedDispatcher.onBackPressed()
            }
            (navController.currentDestination?.id == R.id.loginFragment || navController.currentDestination?.id == R.id.streams_fragment) && !androidx.lifecycle.j_2.C(mainViewModel.loadingFlag.value) -> {
                // On login or streams, with the j_2.C check failing, back first closes an overlay
                // and finishes the activity only when there is none.
                if (!popTopFragment()) {
                    finish()
                }
            }

            popTopFragment() -> {}

            // A ViewerFragment that is last in the nav host can swallow the back press by
            // returning false from allowBackPress.
            lastFragment is ViewerFragment && !lastFragment.allowBackPress() -> {}

            // Nothing left in the back stack outside the root destinations:
            // switch to the organization's default tab instead of leaving
            navController.previousBackStackEntry == null &&
                    navController.currentDestination?.id != R.id.homeFragment &&
                    navController.currentDestination?.id != R.id.valsaLinFragment &&
                    navController.currentDestination?.id != R.id.streams_fragment -> {
                // With no earlier back-stack entry and a non-root destination, an organization
                // with the home screen enabled goes to its HOME section. Otherwise it goes to its
                // COMBINED_FEED section, or else to its first section.
                if (mainViewModel.organizationRepository.currentOrganization.value.isHomeScreenEnabled) {
                    mainViewModel.organizationRepository.currentOrganization.value.sections
                        .first {
                            it.type == SectionType.HOME
                        }.id
                        .let(mainViewModel.organizationRepository::selectTab)
                } else {
                    (mainViewModel.organizationRepository.currentOrganization.value.sections
                        .firstOrNull {
                            it.type == SectionType.COMBINED_FEED
                        }?.id
                        ?: mainViewModel.organizationRepository.currentOrganization.value.sections
                            .first()
                            .id)
                        .let(mainViewModel.organizationRepository::selectTab)
                }
            }

            else -> {
                // Every remaining case uses the dispatcher's default back handling.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // The badge repository is disconnected before the superclass teardown runs.
        badgesNotifier.badgeRepository.disconnect()
        super.onDestroy()
    }
}
