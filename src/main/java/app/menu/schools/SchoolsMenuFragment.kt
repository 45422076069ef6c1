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

    lateinit var adapter: SchoolsMenuAdapter

    var tapAnimator: AnimatorSet? = null

    internal val binding: ViewModelBinding
        get() = requireBinding()

    fun startTapAnimation() {
        val isTapped =
            viewModel.sharedPreferencesManager.sharedPreferences.getBoolean("subscribe_to_schools_button_tapped", false)

        if (!isTapped && androidx.lifecycle.j_2.C(viewModel.isLoading.d())) {
            tapAnimator?.run { start() }
        }
    }

    fun hideTapHint() {
        binding.tvOnboardingTap.setVisibility(View.GONE)
        tapAnimator?.cancel()
    }

    override fun a0() {
        super.a0()
        startTapAnimation()
    }

    override fun b0() {
        super.b0()
        hideTapHint()
    }

    override fun setupAdapter() {
        adapter = SchoolsMenuAdapter(viewModel)
    }

    override fun setupListeners() {
        binding.schoolsRv.adapter = adapter
        viewModel.schoolsMediator.f(F(), CallbackHandler(this, 2))
        binding.openManageSchools.setOnClickListener(ClickDispatcher(this, 0))
        binding.backImg.setOnClickListener(ScreenClickListener(this, 1))
        viewModel.isLoading.f(F(), TaggedObserver(this, 2))
    }

    override fun bindViewModel() =
        binding.setViewModel(viewModel)

    override fun baseViewModel(): BaseViewModel = viewModel

    override fun layoutId(): Int = R.layout.schools_menu_fragment
}
