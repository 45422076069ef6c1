/*
 * Shows the user's message threads as a divided list fed by the view model's paged threads. The
 * adapter gets the view model, so rows call back into it. When the navigation arguments carry a
 * chat thread id, the fragment marks that thread read and sends the user straight on to the thread
 * screen.
 */
package com.branelor.rooms.messages.list.ui

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import app.conversation.MessagesListFragmentArgs
import app.conversation.MessagesListAdapter
import app.conversation.MessagesListViewModel
import app.conversation.ActionMessagesFragmentToMessagesThreadFragment
import app.databinding5.BaseChatBinding
import app.home.feed.ScreenObserver
import app.submitassignment.SettingsSwitchListener
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import com.branelor.southeastky.R

class MessagesListFragment : BaseFragment2<BaseChatBinding>() {

    internal val viewModel: MessagesListViewModel by viewModels { provideViewModelFactory() }

    override fun getLayoutIdFragment(): Int = R.layout.messages_list_fragment

    private val navArgs: MessagesListFragmentArgs by navArgs()

    internal lateinit var adapter: MessagesListAdapter

    /**
     * Builds the adapter here, before the RecyclerView gets it. The divider is tinted purple30
     * only when the drawable resolves.
     */
    override fun setupViewFragment() {
        binding.root.announceForAccessibility(getString(R.string.title_messages_list_fragment))
        adapter = MessagesListAdapter(viewModel)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // A null drawable leaves the decoration's default divider in place rather than failing.
        if (drawable != null) {
            // Tinting changes the drawable returned here, and that same drawable is then handed to
            // the decoration.
            DrawableCompat.setTint(drawable, ResourcesCompat.getColor(resources, R.color.purple30, null))
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.messagesRv.addItemDecoration(dividerItemDecoration)

        binding.messagesRv.adapter = adapter
        binding.actionButton.setOnClickListener(SettingsSwitchListener(this, 8))
        viewModel.pagedThreads.observe(viewLifecycleOwner, ScreenObserver(this, 13))
    }

    override fun setupDataFragment() {
        binding.setViewModel(viewModel)
    }

    override fun getViewModelFragment(): BaseViewModel = viewModel

    /**
     * Deep-link style entry: a null chatThreadId skips both the read marking and the navigation,
     * so the list simply stays on screen.
     */
    override fun setupObserversFragment() {
        navArgs.chatThreadId?.let {
            viewModel.setChatThreadAsRead(it)
            // The thread is built from the id alone with an empty list, so the thread screen gets
            // no preloaded content from here.
            val threadUI = ThreadUI(it, listOf())
            viewModel.navigateTo(ActionMessagesFragmentToMessagesThreadFragment(threadUI))
        }
    }
}
