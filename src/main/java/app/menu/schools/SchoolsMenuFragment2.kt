/*
 * Dialog screen listing schools with checkboxes, backed by a view model shared across the host
 * activity. Dependencies are injected in onAttach, which must happen before the view model is
 * first read in onCreate, where the adapter is built from it. The view hosts the list and a menu
 * button, and the schools LiveData is observed for the view's lifetime. On first display, a
 * non-cancelable alert built from the view model's third and fourth labels explains the screen.
 * Dismissing it sets a preference flag so it is not shown again.
 */
package app.menu.schools

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.ListBinding
import app.handlers.AlertDialogFragment
import app.handlers.ScreenHandler
import app.listeners.FragmentStateObserver
import com.branelor.southeastky.R
import dagger.android.HasAndroidInjector

class SchoolsMenuFragment2 : DialogFragment(), ScreenHandler {

    /**
     * Assigned by the injector in onAttach; reading viewModel before then throws, because the
     * delegate calls this factory.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel: SchoolsMenuViewModel by activityViewModels { factory }
    private lateinit var binding: ListBinding
    lateinit var adapter: SchoolsAdapter

    companion object {
        const val LAYOUT_VERSION = 0
    }

    override fun getTheme(): Int = R.style.DialogTheme

    /**
     * Injection runs before super.onAttach so the factory is in place before any lifecycle step
     * can touch viewModel.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as HasAndroidInjector).androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SchoolsAdapter(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; the DialogFragment supplies the window the view is placed in.
        binding = DataBindingUtil.inflate(inflater, R.layout.schools_menu_subscribe, null, false)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.menuButton.setOnClickListener(ScreenClickListener(this, 0))
        viewModel.schools.observe(viewLifecycleOwner, FragmentStateObserver(this, 2))

        // The flag stays false until the alert's listener runs, so the alert appears on every view
        // creation until then.
        if (!viewModel.sharedPreferencesManager.prefs.getBoolean("select_your_schools_seen", false)) {
            val fragmentManager: FragmentManager = parentFragmentManager
            AlertDialogFragment().run {
                setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
                // Writes the seen flag with the androidx edit extension, which applies the change
                // asynchronously by default.
                listener = {
                    viewModel.sharedPreferencesManager.prefs.edit {
                        putBoolean("select_your_schools_seen", true)
                    }
                }
                // The labels are read once here, so a school name arriving later does not update
                // an alert that is already showing.
                title = viewModel.thirdLabel.value
                message = viewModel.fourthLabel.value
                // Non-cancelable, so back presses and outside taps cannot close the alert without
                // going through its own controls.
                isCancelable = false
                show(fragmentManager, "")
            }
        }
    }
}
