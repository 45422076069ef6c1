/*
 * Shows a form's questions in a list and reacts to the outcome of sending it. initViews reads the
 * FormV2 from the "form" argument, sets the title, attaches a FormQuestionAdapter and asks the
 * view model to load the form only while the view model holds none. observeData then follows the
 * view model: question errors refresh their rows, and the first error is scrolled into view. A
 * submit result either shows an error snackbar or stores the form's name as "formResult" in the
 * previous back stack entry and navigates up.
 */
package com.branelor.media.forms_v2.details

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding4.BaseQuestionsListBinding
import app.documents.ui.ClickHandler
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.hideKeyboard
import app.listeners.CallbackHandler
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.southeastky.R
import common.showSnackbar
import formdetails.FormDetailsViewModel
import formdetails.FormQuestionAdapter

/**
 * One form v2 filled in question by question: the save button checks the required questions
 * ([app.submit.SubmitClickListener]) and sends the answers; a sent form goes back to the list with its name.
 */
class FormV2DetailsFragment : BaseFragment2<BaseQuestionsListBinding>() {

    /**
     * The view model is scoped to this fragment and built by the factory from
     * provideViewModelFactory.
     */
    val viewModel: FormDetailsViewModel by viewModels { provideViewModelFactory() }

    lateinit var individualFormAdapter: FormQuestionAdapter

    /**
     * The argument is read again on each access, and the non-null assertion throws when "form" is
     * absent.
     */
    private val form: FormV2
        get() = requireArguments().getParcelable("form")!!

    override fun getLayoutId(): Int = R.layout.form_v2_details_fragment

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        binding.title.text = form.name
        individualFormAdapter = FormQuestionAdapter(viewModel)
        binding.questionsList.adapter = individualFormAdapter
        binding.backButton.setOnClickListener(ClickHandler(this, 1))
        // The keyboard is hidden before the privacy policy's URL and title are passed to the web
        // view destination.
        binding.privacyPolicyLink.setOnClickListener { view ->
            view.hideKeyboard()
            NavHostFragment.findNavController(this).navigate(
                R.id.action_formsV2DetailsFragment_to_webViewActivity,
                bundleOf("url" to getString(R.string.privacy_policy_url), "title" to getString(R.string.privacy_policy_title))
            )
        }
        // Loading happens only while the view model holds no form, so a view model that already
        // has one keeps it.
        if (viewModel.form == null) {
            viewModel.loadForm(form)
        }
    }

    override fun bindViewModel() {
        binding.setQuestion(viewModel)
    }

    override fun observeData() {
        viewModel.questions.observe(viewLifecycleOwner, CallbackHandler(this, 6))
        viewModel.questionErrors.observe(viewLifecycleOwner) { errors ->
            errors.forEach { individualFormAdapter.notifyItemChanged(it.position) }
        }
        viewModel.firstErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.questionsList.smoothScrollToPosition(it.position) }
        }
        viewModel.submitError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { failed ->
                if (failed) {
                    binding.root.showSnackbar(R.string.form_error, true)
                } else {
                    val navController = NavHostFragment.findNavController(this)
                    // A null form name is stored as an empty string, and when there is no previous
                    // entry nothing is stored, but the fragment still navigates up.
                    navController.previousBackStackEntry?.savedStateHandle?.set("formResult", form.name.orEmpty())
                    navController.navigateUp()
                }
            }
        }
    }

    fun handleExit() {
        // The keyboard is hidden first, so that it does not stay open after the screen is left.
        binding.root.hideKeyboard()
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
