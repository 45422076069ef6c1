/*
 * Shows the selected school's sections as a list over the content. Sections come from a
 * fragment-scoped view model, and its list feeds a ListAdapter that compares rows by id. Each row
 * binding gets the same view model. The fragment observes two of the view model's events: a close
 * event is handled as a back press on the activity, and a NavigateTo action moves the activity's
 * main nav host to the action's directions.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import app.binding.IconItemBinding
import app.binding.SectionsMenuBinding
import app.di3.EventObserver
import app.handlers.BaseFragment
import app.handlers.BaseViewModel
import app.handlers.NavigationAction
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter
import app.models.SectionModel
import com.branelor.southeastky.R
import sections.SectionsViewModel

/** The sections menu of the selected school, shown over the content: choosing one opens it. */
class MenuFragment : BaseFragment<SectionsMenuBinding>() {

    /**
     * Built by the base fragment's factory and scoped to this fragment, so it lives as long as the
     * menu does.
     */
    val viewModel: SectionsViewModel by viewModels { viewModelFactory() }

    /**
     * Set only in initAdapter; observeData reads it, so calling observeData first would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SectionsAdapter

    override fun getLayoutId() = R.layout.sections_menu_fragment

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initAdapter() {
        adapter = SectionsAdapter(viewModel)
    }

    override fun observeData() {
        binding.recyclerView.adapter = adapter
        // submitList diffs against the current list off the main thread, then updates only the
        // changed rows.
        viewModel.sections.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        // Closing goes through the activity's back press rather than a pop on this fragment.
        viewModel.closeEvents.observe(viewLifecycleOwner, EventObserver { requireActivity().onBackPressed() })
        // Only NavigateTo is handled; any other action is ignored here.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { action ->
            if (action is NavigationAction.NavigateTo) {
                // The controller is looked up from the activity by the main_nav_host id.
                Navigation.findNavController(requireActivity(), R.id.main_nav_host).navigate(action.directions)
            }
        })
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    class SectionViewHolder(val binding: IconItemBinding) : LifecycleViewHolder(binding)

    class SectionsAdapter(private val viewModel: SectionsViewModel) :
        ViewHolderListAdapter<SectionModel, LifecycleViewHolder>(DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
            // attachToParent is false because the RecyclerView adds the row itself.
            val binding = DataBindingUtil.inflate<IconItemBinding>(LayoutInflater.from(parent.context), R.layout.sections_menu_item, parent, false)
            // The view model is set once per created holder; rebinding only changes the item.
            binding.setViewModel(viewModel)
            return SectionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
            (holder as SectionViewHolder).binding.setItem(getItem(position) ?: return)
            // Applies the new item now rather than on the next frame, so a recycled row never
            // shows the previous section while it is measured.
            holder.binding.executePendingBindings()
        }

        companion object {
            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SectionModel>() {
                // Rows count as the same section when their ids match; a change anywhere else then
                // counts as new contents.
                override fun areItemsTheSame(oldItem: SectionModel, newItem: SectionModel) = oldItem.id == newItem.id
                // Contents compare with equals, so any field that differs redraws the row.
                override fun areContentsTheSame(oldItem: SectionModel, newItem: SectionModel) = oldItem == newItem
            }
        }
    }
}
