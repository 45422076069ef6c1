/*
 * One LiveData observer class shared by several screens: the kind chosen at construction picks
 * which owner type onChanged casts to and which update it performs. Kinds 0 through 8 each have
 * their own branch, and any other kind falls to the message-thread branch. Branches submit a new
 * list to an adapter, toggle views, build share text, or launch a view-model coroutine in response
 * to a WorkManager state.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import androidx.work.WorkInfo;

import app.athletics.databinding.AthleticsFragmentBinding;
import binding.LiveFeedBinding;
import app.di3.Resource;
import eventmodels.EventItem;
import app.handlers.DateFormatter;
import app.listeners.LiveFeedAdapter;
import androidx.paging.PagedList;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.rooms.messagethread.ShowMessageFailedBannerLambda;
import page.model.Page;
import app.menu.schools.SchoolsMenuFragment;
import app.binding.staff.StaffListBinding;
import app.submitassignment.MessageSentCoroutine;
import app.submitassignment.SubmitAssignmentViewModel;
import app.webpage.AbstractWebPageBinding;

import com.branelor.app.live_feed.ui.LiveFeedFragment;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.app.submit_assignment.SubmitAssignmentFragment;
import com.branelor.core_ui.customviews.FontTabLayout;
import com.branelor.media.athletics.ui.AthleticsFragment;
import com.branelor.media.events.ui.EventsFragment;
import com.branelor.media.forms_v2.details.FormV2DetailsFragment;
import com.branelor.media.pages.ui.PagesFragment;
import com.branelor.media.staff.ui.StaffFragment;
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment;
import com.branelor.southeastky.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class CallbackHandler implements Observer {
    /**
     * Must agree with the owner's type; a mismatch throws ClassCastException at the first
     * emission, not at construction.
     */
    public final int kind;
    public final Object owner;

    public CallbackHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object result) {
        WorkInfo.State failed = WorkInfo.State.FAILED;
        int kind = this.kind;
        // Nested checks: 0 is the live feed, 1 the main activity, and 2 to 8 are tested in turn
        // below.
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    SchoolsMenuFragment fragment = (SchoolsMenuFragment) this.owner;
                    List list = (List) result;
                    int defaultIndex = SchoolsMenuFragment.DEFAULT_INDEX;
                    // Kotlin null check on the owner, which throws if it is null.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ListAdapter listAdapter = fragment.adapter;
                    // The adapter is a late-initialised property; if the fragment has not set it
                    // yet, this throws UninitializedPropertyAccessException, and the throw null
                    // after it is never reached.
                    if (listAdapter != null) {
                        listAdapter.submitList(list);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (kind == 3) {
                    SubmitAssignmentFragment submitFragment = (SubmitAssignmentFragment) this.owner;
                    WorkInfo workInfo = (WorkInfo) result;
                    Intrinsics.checkNotNullParameter(submitFragment, "this$0");
                    // The two state checks are independent: FAILED shows an error, SUCCEEDED
                    // launches the sent-message coroutine, and ENQUEUED, RUNNING, BLOCKED or
                    // CANCELLED do nothing.
                    if (workInfo.getState() == failed) {
                        submitFragment.getViewModel().showError();
                    }
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        SubmitAssignmentViewModel viewModel = submitFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        // Runs in the view model's scope, so it is cancelled when that view model
                        // is cleared.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new MessageSentCoroutine(viewModel).run(continuation));
                    }
                } else if (kind == 4) {
                    AthleticsFragment athleticsFragment = (AthleticsFragment) this.owner;
                    kotlin.Pair state = (kotlin.Pair) result;
                    int defaultIndex = AthleticsFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(athleticsFragment, "this$0");
                    // The pair is (animate, calendar selected); a true first value animates the
                    // layout changes that follow.
                    if ((Boolean) state.getFirst()) {
                        TransitionManager.beginDelayedTransition(((AthleticsFragmentBinding) athleticsFragment.getBinding()).rootLayout);
                    }
                    boolean selected = (Boolean) state.getSecond();
                    View menuCalendar = ((AthleticsFragmentBinding) athleticsFragment.getBinding()).athleticsMenu.getChildAt(0).findViewById(R.id.athletics_menu_calendar);
                    if (menuCalendar != null) {
                        // The calendar item's background is reset to the primary circle before its
                        // alpha is set.
                        menuCalendar.setBackgroundResource(R.drawable.circle_menu_item_primary);
                    }
                    View menuCalendarItem = ((AthleticsFragmentBinding) athleticsFragment.getBinding()).athleticsMenu.getChildAt(0).findViewById(R.id.athletics_menu_calendar);
                    Drawable background = menuCalendarItem != null ? menuCalendarItem.getBackground() : null;
                    // Selected shows the circle fully opaque (255), tints the first menu icon
                    // colorOnPrimary and makes the calendar layout VISIBLE (0); unselected drops
                    // the alpha to 25 of 255, tints the icon colorPrimary and sets the layout GONE
                    // (8).
                    if (background != null) {
                        background.setAlpha(selected ? 255 : 25);
                    }
                    ((AthleticsFragmentBinding) athleticsFragment.getBinding()).athleticsMenu.getMenu().getItem(0).getIcon().setTint(DateFormatter.getColorFromAttr(athleticsFragment.requireContext(), selected ? R.attr.colorOnPrimary : R.attr.colorPrimary));
                    ((AthleticsFragmentBinding) athleticsFragment.getBinding()).calendarLayout.setVisibility(selected ? 0 : 8);
                } else if (kind == 5) {
                    EventsFragment eventsFragment = (EventsFragment) this.owner;
                    EventItem event = (EventItem) result;
                    int layoutId = EventsFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
                    Context context = eventsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(event, "it");
                    // Share text example: with start S equal to end, title T, an empty
                    // description, not all-day, time P and venue V, the result is S, newline, T,
                    // newline, then P | V; a different end E makes the first line S -> E.
                    StringBuilder shareTextBuilder = new StringBuilder();
                    shareTextBuilder.append(event.getStartDate());
                    if (!Intrinsics.areEqual(event.getStartDate(), event.getEndDate())) {
                        shareTextBuilder.append(" -> ");
                        shareTextBuilder.append(event.getEndDate());
                    }
                    shareTextBuilder.append("\n");
                    // An empty title or description is skipped together with its newline.
                    if (event.getTitle().length() > 0) {
                        shareTextBuilder.append(event.getTitle());
                        shareTextBuilder.append("\n");
                    }
                    if (event.getDescription().length() > 0) {
                        shareTextBuilder.append(event.getDescription());
                        shareTextBuilder.append("\n");
                    }
                    // All-day events show the all-day string resource instead of the parsed time.
                    shareTextBuilder.append(event.getAllDay() ? eventsFragment.getString(R.string.all_day) : event.getParsedTime());
                    if (event.getVenue().length() > 0) {
                        shareTextBuilder.append(" | ");
                        shareTextBuilder.append(event.getVenue());
                    }
                    String shareText = shareTextBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(shareText, "shareTextBuilder.toString()");
                    DateFormatter.share(context, shareText);
                } else if (kind == 6) {
                    FormV2DetailsFragment formFragment = (FormV2DetailsFragment) this.owner;
                    List forms = (List) result;
                    int defaultIndex = FormV2DetailsFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(formFragment, "this$0");
                    ListAdapter formAdapter = formFragment.individualFormAdapter;
                    // Same late-init rule as the schools adapter: if it is unset, this throws
                    // UninitializedPropertyAccessException.
                    if (formAdapter != null) {
                        formAdapter.submitList(forms);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("individualFormAdapter");
                        throw null;
                    }
                } else if (kind == 7) {
                    PagesFragment pagesFragment = (PagesFragment) this.owner;
                    List pages = (List) result;
                    int defaultValue = PagesFragment.defaultValue;
                    Intrinsics.checkNotNullParameter(pagesFragment, "this$0");
                    // The transition is started on the root before the tabs change, so the rebuild
                    // is animated.
                    androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) ((AbstractWebPageBinding) pagesFragment.getBinding()).getRoot(), null);
                    Intrinsics.checkNotNullExpressionValue(pages, "it");
                    // An empty list leaves the current tabs in place; otherwise the tabs are
                    // rebuilt from scratch in list order.
                    if (!pages.isEmpty()) {
                        ((AbstractWebPageBinding) pagesFragment.getBinding()).tabLayout.removeAllTabs();
                        for (Page page : (List<Page>) pages) {
                            FontTabLayout fontTabLayout = ((AbstractWebPageBinding) pagesFragment.getBinding()).tabLayout;
                            TabLayout.Tab tab = ((AbstractWebPageBinding) pagesFragment.getBinding()).tabLayout.newTab();
                            tab.setText(page.getName());
                            // Selected only when the tab count is 0, so after removeAllTabs only
                            // the first page's tab starts selected.
                            fontTabLayout.addTab(tab, fontTabLayout.getTabCount() == 0);
                        }
                    }
                } else if (kind != 8) {
                    MessagesThreadFragment messagesFragment = (MessagesThreadFragment) this.owner;
                    WorkInfo workInfo = (WorkInfo) result;
                    int requestCode = MessagesThreadFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                    // Only FAILED matters here; it launches the failed-message banner coroutine in
                    // the view model's scope.
                    if (workInfo.getState() == failed) {
                        MessagesThreadViewModel viewModel = messagesFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ShowMessageFailedBannerLambda(viewModel).invoke(continuation));
                    }
                } else {
                    StaffFragment staffFragment = (StaffFragment) this.owner;
                    Resource resource = (Resource) result;
                    int none = StaffFragment.NONE;
                    Intrinsics.checkNotNullParameter(staffFragment, "this$0");
                    // Loading states change nothing; any other resource re-reads the staff list
                    // from the view model rather than from the resource.
                    if (!(resource instanceof Resource.ResourceLoading)) {
                        ViewGroup viewGroup = ((StaffListBinding) staffFragment.getBinding()).staffList;
                        Collection contentItems = staffFragment.getViewModel().getStaffList().getValue();
                        boolean isEmpty = true;
                        // XOR with true negates the test: a non-empty list is VISIBLE (0), and a
                        // null or empty one is GONE (8).
                        viewGroup.setVisibility((contentItems == null || contentItems.isEmpty()) ^ true ? 0 : 8);
                        TextView textView = ((StaffListBinding) staffFragment.getBinding()).emptyStateView;
                        Collection emptyStateItems = staffFragment.getViewModel().getStaffList().getValue();
                        if (emptyStateItems != null && !emptyStateItems.isEmpty()) {
                            isEmpty = false;
                        }
                        // Both visibilities read the current list, so the empty state shows
                        // exactly when the list is hidden.
                        textView.setVisibility(isEmpty ? 0 : 8);
                    }
                }
            } else {
                MainActivity activity = (MainActivity) this.owner;
                // Kind 1 mirrors the boolean into the main view model's loading flag.
                Boolean isVisible = (Boolean) result;
                int unsetValue = MainActivity.unsetValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null emission throws here rather than being treated as false.
                Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
                // postValue queues the update for the main thread, so the flag may change after
                // this call returns.
                if (isVisible.booleanValue()) {
                    ((androidx.lifecycle.MutableLiveData) activity.getMainViewModel().getShowLoading()).postValue(Boolean.TRUE);
                } else {
                    ((androidx.lifecycle.MutableLiveData) activity.getMainViewModel().getShowLoading()).postValue(Boolean.FALSE);
                }
            }
        } else {
            // Kind 0 submits the paged live feed list and then scrolls the list back to position
            // 0.
            LiveFeedFragment liveFeedFragment = (LiveFeedFragment) this.owner;
            PagedList staffMemberList = (PagedList) result;
            int initialPosition = LiveFeedFragment.INITIAL_POSITION;
            Intrinsics.checkNotNullParameter(liveFeedFragment, "this$0");
            LiveFeedAdapter staffMemberAdapter = liveFeedFragment.adapter;
            if (staffMemberAdapter != null) {
                staffMemberAdapter.submitList(staffMemberList);
                ((LiveFeedBinding) liveFeedFragment.getBinding()).liveFeedList.scrollToPosition(0);
                return;
            }
            // Reached only when the adapter was never set.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
