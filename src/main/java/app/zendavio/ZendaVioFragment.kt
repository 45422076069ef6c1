/*
 * Shows the class menu screen by connecting the adapter, the back and action buttons and the
 * observers to a view model shared across the activity. Because adapter is lateinit, initAdapter
 * must run before setupViews, which hands the adapter to the recycler view. Each event the view
 * model posts, such as from selectClass, sends the screen back.
 */
package app.zendavio

import androidx.fragment.app.activityViewModels
import app.di3.EventObserver
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import com.branelor.southeastky.R
import ui.binding.ZendaVioFragmentBinding

class ZendaVioFragment :
    BaseFragment2<ZendaVioFragmentBinding>() {

    lateinit var adapter: ZendaVioAdapter

    /**
     * Scoped to the activity, so other fragments in it get this same view model and its ward and
     * class selection.
     */
    private val viewModelDelegate = activityViewModels<ZendaVioViewModel>(
        factoryProducer = { getViewModelFactory() }
    )
    /**
     * The first read creates or fetches the view model, so it needs the fragment attached to its
     * activity.
     */
    val zendaVioViewModel: ZendaVioViewModel
        get() = viewModelDelegate.value

    override fun getLayoutId(): Int = R.layout.classes_menu_fragment

    override fun initAdapter() {
        adapter =
            ZendaVioAdapter(
                viewModel = zendaVioViewModel
            )
    }

    override fun setupViews() {
        getBinding().titleView.announceForAccessibility(getString(R.string.title_classes_menu_fragment))
        getBinding().backButton.setOnClickListener(ScreenClickListener(this, 0))
        // Throws if initAdapter has not yet set adapter.
        getBinding().recyclerView.adapter = adapter

        // Class lists are observed with the view lifecycle, so observation stops when the view is
        // destroyed.
        zendaVioViewModel.classesList.observe(viewLifecycleOwner, TaggedObserver(this, 0))
        getBinding().actionButton.setOnClickListener(MultiActionClickListener(this, 0))
        zendaVioViewModel.events.observe(viewLifecycleOwner, EventObserver {
            requireActivity().onBackPressed()
        })
    }

    override fun bindViewModel() {
        getBinding().viewModel = zendaVioViewModel
    }

    override fun getViewModel(): BaseViewModel = zendaVioViewModel

    companion object {
        internal const val INITIAL_POSITION: Int = 0
    }
}
