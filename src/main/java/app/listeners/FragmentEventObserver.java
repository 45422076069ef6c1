/*
 * Reacts to LiveData emissions for five unrelated screens, choosing its behaviour from the kind
 * number fixed at construction. Each branch casts the stored receiver to one screen type and the
 * emitted value to the type that screen observes. A kind that does not match its receiver or value
 * throws ClassCastException on the first emission, not at construction. Two branches reload paged
 * data after a filter change and then restyle a toolbar item. The others push lists into adapters,
 * toggle menu or editor state, or refresh changed form rows.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.transition.TransitionManager;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import binding.LiveFeedBinding;
import app.handlers.DateFormatter;
import app.athletics.AthleticsViewModel;
import app.athletics.RoundedBadgeSpan;
import app.athletics2.AthleticsScoresSource;
import app.attachments.paging.AttachmentDataSourceFactory;
import app.models.SchoolsModel;
import app.models.FilterModel;
import formdetails.FormDetailsViewModel;
import app.schools.SchoolsListFragment;
import app.imageeditor.databinding.ImageEditorBinding;
import app.athletics.databinding.AthleticsFragmentBinding;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import app.events.databinding.EventsFragmentBinding;

import com.branelor.app.live_feed.ui.LiveFeedFragment;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.image_editor.ImageEditorActivity;
import com.branelor.media.athletics.ui.AthleticsFragment;
import com.branelor.media.events.ui.EventsFragment;
import com.branelor.media.forms_v2.details.FormV2DetailsFragment;
import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves every screen, so the receiver type and the value type of each observed LiveData
 * must agree with the branch that kind selects.
 */
public final class FragmentEventObserver implements Observer {
    /**
     * Values 0 to 5 pick the named branches; any other value falls to the default branch, which
     * expects a FormV2DetailsFragment receiver and a list of question errors.
     */
    public final int kind;
    /**
     * Held for as long as the observer stays registered and cast again on every emission.
     */
    public final Object receiver;

    public FragmentEventObserver(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void onChanged(Object it) {
        Drawable drawable = null;
        Long filterId = null;
        switch (this.kind) {
            case 0:
                LiveFeedFragment liveFeedFragment = (LiveFeedFragment) this.receiver;
                FilterModel filterModel = (FilterModel) it;
                int initialPosition = LiveFeedFragment.INITIAL_POSITION;
                LiveFeedViewModel liveFeedViewModel = liveFeedFragment.getLiveFeedViewModel();
                // A null filter means no filter is selected, so filterId stays null and the
                // factory's conversation id is cleared.
                if (filterModel != null) {
                    filterId = filterModel.getId();
                }
                AttachmentDataSourceFactory attachmentDataSourceFactory = liveFeedViewModel.getLiveFeedDataSourceFactory();
                // areEqual accepts null on either side, so the id is written only when it changes.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(filterId, attachmentDataSourceFactory.getConversationId())) {
                    attachmentDataSourceFactory.setConversationId(filterId);
                }
                // The source is invalidated even when the id did not change, so choosing the same
                // filter again still reloads the feed.
                attachmentDataSourceFactory.invalidateSource();
                View filterView = ((LiveFeedBinding) liveFeedFragment.getBinding()).liveFeedMenuToolbar.getChildAt(0).findViewById(R.id.live_feed_filter);
                if (filterView != null) {
                    filterView.setBackgroundResource(R.drawable.circle_menu_item_primary);
                    // Alpha 25 of 255 (about 10%) leaves the circle faint while no filter is set;
                    // a selected filter shows it fully opaque.
                    filterView.getBackground().setAlpha(filterModel == null ? 25 : 255);
                }
                ((LiveFeedBinding) liveFeedFragment.getBinding()).liveFeedMenuToolbar.getMenu().findItem(R.id.live_feed_filter).getIcon().setTint(DateFormatter.resolveColor(liveFeedFragment.requireContext(), filterModel == null ? R.attr.colorPrimary : R.attr.colorOnPrimary));
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.receiver;
                Boolean isVisible = (Boolean) it;
                int unsetValue = MainActivity.unsetValue;
                // postValue can be called from any thread and delivers on the main thread, so the
                // menu state may update after this call returns.
                if (isVisible.booleanValue()) {
                    mainActivity.getMainViewModel().menuVisible.postValue(Boolean.TRUE);
                    return;
                } else {
                    mainActivity.getMainViewModel().menuVisible.postValue(Boolean.FALSE);
                    return;
                }
            case 2:
                SchoolsListFragment schoolsFragment = (SchoolsListFragment) this.receiver;
                SchoolsModel schoolsModel = (SchoolsModel) it;
                int schoolsIndex = SchoolsListFragment.INITIAL_INDEX;
                ListAdapter schoolsAdapter = schoolsFragment.adapter;
                if (schoolsAdapter != null) {
                    // The adapter diffs the new items against its current list; a null model
                    // throws here before anything is submitted.
                    schoolsAdapter.submitList(schoolsModel.items);
                    return;
                } else {
                    // An emission that arrives before the adapter is assigned throws here rather
                    // than being dropped.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 3:
                ImageEditorActivity editorActivity = (ImageEditorActivity) this.receiver;
                Boolean enabled = (Boolean) it;
                int missingPositionId = ImageEditorActivity.MISSING_POSITION_ID;
                // True only refreshes the save button; false hides the edit overlay with INVISIBLE
                // (4), which keeps its layout space, and hides the delete action.
                if (enabled.booleanValue()) {
                    editorActivity.updateSaveButtonState();
                    return;
                }
                ((ImageEditorBinding) editorActivity.getBinding()).editOverlay.setVisibility(4);
                ((ImageEditorBinding) editorActivity.getBinding()).toolbar.getMenu().findItem(R.id.delete_menu).setVisible(false);
                return;
            case 4:
                AthleticsFragment athleticsFragment = (AthleticsFragment) this.receiver;
                List list = (List) it;
                int athleticsIndex = AthleticsFragment.INITIAL_INDEX;
                AthleticsViewModel viewModel = athleticsFragment.getViewModel();
                // Collects the id of each selected FilterModel in list order; duplicates are kept
                // and every element must be a FilterModel.
                ArrayList<Long> ids = new ArrayList<>();
                ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator filterIterator = list.iterator();
                while (filterIterator.hasNext()) {
                    results.add(Boolean.valueOf(ids.add(Long.valueOf(((FilterModel) filterIterator.next()).id))));
                }
                AthleticsScoresSource athleticsScoresSource = viewModel.dataSourceFactory;
                // The team id list is cleared and refilled in place, then refreshed, so the scores
                // source reloads with exactly the new selection.
                athleticsScoresSource.teamIds.clear();
                athleticsScoresSource.teamIds.addAll(ids);
                athleticsScoresSource.refresh();
                // The view model keeps the same list object that the loop filled.
                viewModel.filterIds = ids;
                // An empty selection shows the prompt text instead of a badge.
                if (list.isEmpty()) {
                    ((AthleticsFragmentBinding) athleticsFragment.getBinding()).filterLabel.setText(athleticsFragment.getString(R.string.choose_team_sport));
                    return;
                }
                // The count is padded with two spaces before it and three after: 3 teams give "  3
                // " followed by the label, so the first 5 characters form the badge; 12 teams give
                // "  12   ", which needs 6.
                String format = String.format("  %s   %s", Arrays.copyOf(new Object[]{Integer.valueOf(list.size()), athleticsFragment.getString(R.string.team_sport_selected)}, 2));
                SpannableString spannableString = new SpannableString(format);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the text is shrunk to 85% over the same
                // range that the next line draws the badge on.
                spannableString.setSpan(new RelativeSizeSpan(0.85f), 0, list.size() < 10 ? 5 : 6, 33);
                spannableString.setSpan(new RoundedBadgeSpan(athleticsFragment.getContext()), 0, list.size() >= 10 ? 6 : 5, 33);
                ((AthleticsFragmentBinding) athleticsFragment.getBinding()).filterLabel.setText(spannableString);
                return;
            case 5:
                EventsFragment eventsFragment = (EventsFragment) this.receiver;
                Pair pair = (Pair) it;
                int eventsLayoutId = EventsFragment.layoutId;
                // The first value of the pair asks for an animated change and the second says
                // whether the calendar is shown.
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    TransitionManager.beginDelayedTransition(((EventsFragmentBinding) eventsFragment.getBinding()).rootLayout);
                }
                boolean calendarShown = ((Boolean) pair.getSecond()).booleanValue();
                // When the menu item's view is missing, both lookups return null and only the icon
                // tint and container visibility change.
                View calendarView = ((EventsFragmentBinding) eventsFragment.getBinding()).toolbar.getChildAt(0).findViewById(R.id.menu_calendar);
                if (calendarView != null) {
                    calendarView.setBackgroundResource(R.drawable.circle_menu_item_primary);
                }
                View calendarItemView = ((EventsFragmentBinding) eventsFragment.getBinding()).toolbar.getChildAt(0).findViewById(R.id.menu_calendar);
                if (calendarItemView != null) {
                    // The background is read after it was replaced above, so the alpha below
                    // applies to the new circle drawable.
                    drawable = calendarItemView.getBackground();
                }
                if (drawable != null) {
                    // 25 dims the circle while the calendar is hidden; 255 shows it fully.
                    drawable.setAlpha(!calendarShown ? 25 : 255);
                }
                ((EventsFragmentBinding) eventsFragment.getBinding()).toolbar.getMenu().getItem(1).getIcon().setTint(DateFormatter.resolveColor(eventsFragment.requireContext(), !calendarShown ? R.attr.colorPrimary : R.attr.colorOnPrimary));
                ((EventsFragmentBinding) eventsFragment.getBinding()).calendarContainer.setVisibility(!calendarShown ? 8 : 0);
                // The container goes GONE (8) when hidden and VISIBLE (0) when shown.
                return;
            default:
                FormV2DetailsFragment detailsFragment = (FormV2DetailsFragment) this.receiver;
                List requiredAnswers = (List) it;
                int defaultIndex = FormV2DetailsFragment.DEFAULT_INDEX;
                // Each error's position is refreshed in turn; an empty list does nothing, even
                // while the adapter is still unassigned.
                Iterator errorIterator = requiredAnswers.iterator();
                while (errorIterator.hasNext()) {
                    RecyclerView.Adapter formAdapter = detailsFragment.individualFormAdapter;
                    if (formAdapter != null) {
                        formAdapter.notifyItemChanged(((FormDetailsViewModel.QuestionError) errorIterator.next()).position);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("individualFormAdapter");
                        throw null;
                    }
                }
                return;
        }
    }
}
