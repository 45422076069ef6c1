/*
 * Hosts the schools menu screen and loops a tap hint on its image button until the user first taps
 * it. The view model is shared at activity scope. The adapter is created in setupAdapter and
 * attached in setupListeners. The hint starts in onStart and is cancelled in onStop, and a
 * preference flag set by ClickDispatcher ends the loop for good.
 */
package app.menu.schools

import android.animation.AnimatorSet
import android.view.View
import androidx.fragment.app.activityViewModels
import app.zendavio.ScreenClickListener
import app.zendavio.TaggedObserver
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.listeners.CallbackHandler
import app.binding.ViewModelBinding
import com.branelor.southeastky.R

class SchoolsMenuFragment :
    BaseFragment2<ViewModelBinding>() {

    val viewModel by activityViewModels<SchoolsMenuViewModel> { viewModelFactory() }

    /**
     * Must be assigned by setupAdapter before setupListeners reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SchoolsMenuAdapter

    /**
     * Nullable, and both startTapAnimation and hideTapHint skip the call when it is null.
     */
    var tapAnimator: AnimatorSet? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal val binding: ViewModelBinding
        get() = requireBinding()

    fun startTapAnimation() {
        val isTapped =
            viewModel.sharedPreferencesManager.prefs.getBoolean("subscribe_to_schools_button_tapped", false)

        // TapAnimatorListener calls back here on each animation end, so this check decides whether
        // the hint plays again.
        if (!isTapped && androidx.lifecycle.j_2.C(viewModel.isLoading.value)) {
            tapAnimator?.run { start() }
        }
    }

    fun hideTapHint() {
        binding.subtitleText.setVisibility(View.GONE)
        tapAnimator?.cancel()
    }

    override fun onStart() {
        super.onStart()
        startTapAnimation()
    }

    override fun onStop() {
        super.onStop()
        hideTapHint()
    }

    override fun setupAdapter() {
        adapter = SchoolsMenuAdapter(viewModel)
    }

    override fun setupListeners() {
        binding.recyclerView.adapter = adapter
        viewModel.schoolsMediator.observe(viewLifecycleOwner, CallbackHandler(this, 2))
        binding.imageButton.setOnClickListener(ClickDispatcher(this, 0))
        binding.fabButton.setOnClickListener(ScreenClickListener(this, 1))
        viewModel.isLoading.observe(viewLifecycleOwner, TaggedObserver(this, 2))
    }

    override fun bindViewModel() =
        binding.setViewModel(viewModel)

    override fun baseViewModel(): BaseViewModel = viewModel

    override fun layoutId(): Int = R.layout.schools_menu_fragment
}
