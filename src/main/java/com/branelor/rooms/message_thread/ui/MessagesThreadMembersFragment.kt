/*
 * Shows the members of one message thread in a list under a toolbar. The toolbar's navigation
 * button pops this screen off the navigation back stack. setupObservers subscribes the adapter to
 * the view model's recipients, then passes the view model the thread id from the navigation
 * arguments. Each list the view model emits is handed to the adapter through submitList, which
 * replaces what it shows.
 */
package com.branelor.rooms.message_thread.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.attachments.MembersAdapter
import app.binding3.ToolbarRecyclerBinding
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.rooms.messagethread.MessagesThreadMembersFragmentArgs
import app.rooms.messagethread.MessagesThreadMembersViewModel
import com.branelor.southeastky.R

/**
 * Lists the members of a conversation.
 */
class MessagesThreadMembersFragment : BaseFragment2<ToolbarRecyclerBinding>() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    private val navArgs by navArgs<MessagesThreadMembersFragmentArgs>()
    private val viewModel by viewModels<MessagesThreadMembersViewModel> { viewModelFactory() }
    private val membersAdapter = MembersAdapter()

    override fun getLayoutId(): Int = R.layout.messages_thread_members_fragment

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        binding().toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }
        // The adapter is held in a field of the fragment, so each call here attaches the same
        // instance to the current RecyclerView.
        binding().recyclerView.adapter = membersAdapter
    }

    override fun setupObservers() {
        viewModel.recipients.observe(viewLifecycleOwner) { membersAdapter.submitList(it) }
        viewModel.setThreadId(navArgs.threadId)
    }
}
