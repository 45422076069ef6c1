/*
 * Ties the settings layout's binding to a SettingsViewModel: the binding gets the view model and
 * version name, observers subscribe to the view model's LiveData, and click listeners go on the
 * toolbar icon, the action button and the cards. The same view model is handed to BaseFragment2 as
 * its base view model.
 */
package com.branelor.media.settings.ui

import androidx.fragment.app.viewModels
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.NavigateClickListener
import app.settings.DeviceIdObserver
import app.settings.ListObserver
import app.settings.SettingsPlayClickListener
import app.settings.SettingsViewModel
import app.settings2.SettingsBinding
import app.main.activity.SwitchObserver
import app.main.activity.UiStateObserver
import app.submitassignment.FragmentEventObserver
import app.submitassignment.SettingsSwitchListener
import app.valsalin.FragmentObserver
import app.valsalin.ListUpdateObserver
import app.documents.ui.ActionClickListener
import app.menu.schools.ClickDispatcher
import app.menu.schools.ScreenClickListener
import com.branelor.southeastky.R
import navigation.NavigateUpClickListener

class SettingsFragment : BaseFragment2<SettingsBinding>() {

    override fun getLayout(): Int = R.layout.settings_fragment

    /**
     * Created lazily through getViewModelFactory and kept for the fragment's lifetime, so the
     * binding, the observers and getBaseViewModel share one instance.
     */
    val viewModel: SettingsViewModel by viewModels { getViewModelFactory() }
    /**
     * Must be assigned before bindLastState reads it, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var versionName: String

    companion object {
        const val NONE = 0
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun bindLastState() {
        binding.apply {
            // Qualified because apply makes the binding the receiver.
            setViewModel(this@SettingsFragment.viewModel)
            setVersionName(this@SettingsFragment.versionName)
        }
    }

    override fun addObservers() {
        binding.setViewModel(viewModel)

        // Each observe call uses viewLifecycleOwner, so observers are removed when the view is
        // destroyed and a recreated view gets no duplicate observers.
        viewModel.isLoadingOrganizations.observe(viewLifecycleOwner, SwitchObserver(this, 8))

        binding.toolbar.setNavigationOnClickListener(NavigateUpClickListener(this, 4))

        viewModel.selectedSchool.observe(viewLifecycleOwner, FragmentEventObserver(this, 9))
        viewModel.selectedLanguage.observe(viewLifecycleOwner, ListUpdateObserver(this, 9))

        binding.actionButton.setOnClickListener(SettingsPlayClickListener(this))
        // Unlike the other observers, these two shared instances get no reference to this
        // fragment.
        viewModel.schools.observe(viewLifecycleOwner, ListObserver.instance)
        viewModel.notificationGroups.observe(viewLifecycleOwner, FragmentObserver(this, 8))
        viewModel.schoolsWithActiveStatus.observe(viewLifecycleOwner, UiStateObserver(this, 4))
        binding.cardFirst.setOnClickListener(ActionClickListener(this, 1))
        binding.cardSecond.setOnClickListener(ScreenClickListener(this, 4))
        binding.cardFourth.setOnClickListener(NavigateClickListener(this, 5))
        binding.cardThird.setOnClickListener(ClickDispatcher(this, 7))
        // Fully qualified because the imported ScreenClickListener from app.menu.schools already
        // serves cardSecond.
        binding.termsOfUseCard.setOnClickListener(app.zendavio.ScreenClickListener(this, 10))
        binding.privacyPolicyCard.setOnClickListener(SettingsSwitchListener(this, 5))
        viewModel.selectedSchoolId.observe(viewLifecycleOwner, DeviceIdObserver.instance)
    }
}
