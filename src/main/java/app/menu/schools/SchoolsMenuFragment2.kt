package app.menu.schools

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
import app.handlers.InfoDialogFragment
import app.handlers.ScreenHandler
import app.listeners.FragmentStateObserver
import com.branelor.southeastky.R

class SchoolsMenuFragment2 : DialogFragment(), ScreenHandler {

    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: SchoolsMenuViewModel by activityViewModels { factory }
    private lateinit var binding: ListBinding
    private lateinit var adapter: SchoolsAdapter

    override fun getTheme(): Int = R.style.DialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SchoolsAdapter(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.schools_menu_subscribe, null, false)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.menuButton.setOnClickListener(ScreenClickListener(this))
        viewModel.schools.observe(viewLifecycleOwner, FragmentStateObserver(this) { adapter.submitList(it) })

        if (!viewModel.sharedPreferencesManager.prefs.getBoolean("select_your_schools_seen", false)) {
            val fragmentManager: FragmentManager = parentFragmentManager
            InfoDialogFragment().run {
                setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
                onConfirm = {
                    viewModel.sharedPreferencesManager.prefs.edit {
                        putBoolean("select_your_schools_seen", true)
                    }
                }
                setDialogTitle(viewModel.thirdLabel.value)
                setDialogMessage(viewModel.fourthLabel.value)
                isCancelable = false
                show(fragmentManager, "")
            }
        }
    }
}
