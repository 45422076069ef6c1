/*
 * Lets the user flag one message with a reason and optional text, then returns to the thread on
 * success. initViews puts the message id into a FlagMessageForm, the radio group sets its
 * reasonType, and submit sends the form with the typed text to flagMessage. The view model answers
 * through createThreadResultLive. setupObservers turns Success into navigation, and turns Error
 * into a restored button and a snackbar.
 */
package com.branelor.rooms.message_thread.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.binding3.ReportMessageBaseBinding
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.showSnackbar
import app.rooms.messagethread.ActionReportMessageFragmentToMessagesThreadFragment
import app.rooms.messagethread.MessagesThreadViewModel
import app.rooms.messagethread.ReportMessageFragmentArgs
import com.branelor.southeastky.R
import participants.FlagMessageForm

/**
 * Reports a message of a conversation as inappropriate, with a reason.
 */
class ReportMessageFragment : BaseFragment2<ReportMessageBaseBinding>() {

    val args = navArgs<ReportMessageFragmentArgs>()
    private val viewModel by viewModels<MessagesThreadViewModel> { viewModelFactory() }
    private val form = FlagMessageForm()

    override fun getLayoutId(): Int = R.layout.fragment_report_message

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        form.id = args.value.item.id
        // The thread argument is optional. When it is present, it is selected on the view model
        // before any report can be sent.
        args.value.thread?.let { viewModel.selectThread(it) }
        binding().toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }
        // Submit stays disabled until a reason is picked, so a reason has been chosen before the
        // first submit.
        binding().submitButton.isEnabled = false
        binding().eventTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            form.reasonType = when (checkedId) {
                R.id.rb_illegal -> REASON_ILLEGAL
                R.id.rb_inappropiate -> REASON_INAPPROPRIATE
                R.id.rb_bullyng -> REASON_BULLYING
                else -> REASON_OTHER
            }
            binding().submitButton.isEnabled = true
        }
        binding().submitButton.setOnClickListener {
            // Disabling the button while the report is in flight stops repeat submissions. The
            // Error branch below enables it again.
            binding().submitButton.isEnabled = false
            binding().submitButton.text = getString(R.string.submitting_report)
            viewModel.flagMessage(form, binding().messageInput.text?.toString().orEmpty())
        }
    }

    override fun setupObservers() {
        viewModel.createThreadResultLive.observe(viewLifecycleOwner) { result ->
            when (result) {
                // On success, navigates to the thread screen, passing the thread from the
                // arguments along with true.
                MessagesThreadViewModel.CreateResult.Success -> navigate(
                    ActionReportMessageFragmentToMessagesThreadFragment(args.value.thread, true)
                )
                MessagesThreadViewModel.CreateResult.Error -> {
                    binding().submitButton.isEnabled = true
                    binding().submitButton.text = getString(R.string.submit_report)
                    showSnackbar(binding().root, R.string.flag_message_error)
                }
                else -> {}
            }
        }
    }

    companion object {
        const val REASON_ILLEGAL = "REASON_TYPE_ILLEGAL"
        const val REASON_INAPPROPRIATE = "REASON_TYPE_INAPPROPRIATE"
        const val REASON_BULLYING = "REASON_TYPE_BULLYING"
        const val REASON_OTHER = "REASON_TYPE_OTHER"
    }
}
