/*
 * Dispatches LiveData emissions to thirteen behaviours chosen by a kind number: cases 0 to 11 plus
 * a default branch. Receivers include fragments, an activity, a dialog, view models and a list
 * view holder. Some branches only restyle views or submit lists. Others forward the value into a
 * view model, persist state, or invalidate a paging source so it reloads. Each kind must be paired
 * with a receiver and an observed LiveData of the types its branch casts to, or the first emission
 * throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.MenuBindingBase;

import app.attachments3.AttachmentsBottomSheetDialog;
import app.auth.TermsOfUseViewModel;
import app.auth4.AuthRepository;
import app.binding.forms.FormsFragmentBinding;
import app.binding.staff.StaffListBinding;
import app.databinding.TermsBinding;
import app.di3.Resource;
import app.documents.ui.DocumentsListViewModel;
import app.events.ui.EventsViewModel;
import app.factories.IdentifiedName;
import app.handlers.DateFormatter;
import app.media.forms.FormsViewModel;
import app.menu.schools.SchoolsMenuFragment2;
import app.models.FilterModel;
import app.models.SectionModel;
import app.models.SectionType;
import app.settings.SettingsViewModel;
import app.submit_assignment.databinding.AssignmentDetailsBinding;
import app.submitassignment.SubmissionType;
import app.ui.binding2.ActivityBindingBase;
import app.notifications2.NotificationDevice;
import jalrizo.EventsPagingSourceFactory;
import eventsbinding.EventsFragmentBinding;
import submission.choices.ChoiceListAdapter;
import quiz.ui.AnswerChoiceUI;

import com.branelor.app.live_feed.ui.LiveFeedFragment;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.app.submit_assignment.SubmitAssignmentFragment;
import com.branelor.auth.login.ui.TermsOfUseFragment;
import com.branelor.materials.documents.ui.models.DocumentsFolderUI;
import com.branelor.media.events.ui.EventsFragment;
import com.branelor.media.forms.ui.FormsFragment;
import com.branelor.media.staff.ui.StaffFragment;
import com.branelor.rooms.message_thread.ui.MessagesThreadAttachmentsFragment;
import com.branelor.southeastky.R;

import java.util.List;

public final class FragmentStateObserver implements Observer {
    /**
     * Values 0 to 11 select the named branches; any other value reaches the default branch, which
     * expects a MessagesThreadAttachmentsFragment and a PagedList.
     */
    public final int kind;
    public final Object receiver;

    public FragmentStateObserver(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void onChanged(Object it) {
        Long selectedId = null;
        switch (this.kind) {
            case 0:
                LiveFeedFragment liveFeedFragment = (LiveFeedFragment) this.receiver;
                SectionModel section = (SectionModel) it;
                int initialPosition = LiveFeedFragment.INITIAL_POSITION;
                SectionType sectionType = section.getType();
                SectionType liveFeedType = SectionType.LIVE_FEED;
                // Only live feed sections change the filter options; every other section type is
                // ignored.
                if (sectionType == liveFeedType) {
                    LiveFeedViewModel liveFeedViewModel = liveFeedFragment.getLiveFeedViewModel();
                    List<FilterModel> array = section.getSectionFilters();
                    // setValue must run on the main thread. The new options are stored first, and
                    // then any earlier selection is cleared so no filter from another section
                    // carries over.
                    liveFeedViewModel.getFilterOptions().setValue(array);
                    liveFeedFragment.getLiveFeedViewModel().selectFilter(null);
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.receiver;
                Boolean isVisible = (Boolean) it;
                int unsetValue = MainActivity.unsetValue;
                // Only a true value moves the menu; false leaves the constraints as they already
                // are.
                if (isVisible.booleanValue()) {
                    androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                    constraintSet.clone((androidx.constraintlayout.widget.ConstraintLayout) ((MenuBindingBase) mainActivity.getBinding()).getRoot());
                    // In ConstraintSet, 6 is START and 7 is END: the start anchor is dropped and
                    // the end is pinned to the parent's end with a margin of 46 pixels.
                    constraintSet.clear(((MenuBindingBase) mainActivity.getBinding()).menuContent.getId(), 6);
                    constraintSet.connect(((MenuBindingBase) mainActivity.getBinding()).menuContent.getId(), 7, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 7, 46);
                    // Changes made to the cloned set have no effect until they are applied back to
                    // the root layout.
                    constraintSet.applyTo((androidx.constraintlayout.widget.ConstraintLayout) ((MenuBindingBase) mainActivity.getBinding()).getRoot());
                    return;
                }
                return;
            case 2:
                SchoolsMenuFragment2 schoolsFragment = (SchoolsMenuFragment2) this.receiver;
                List list = (List) it;
                int layoutVersion = SchoolsMenuFragment2.LAYOUT_VERSION;
                ListAdapter schoolsAdapter = schoolsFragment.adapter;
                if (schoolsAdapter != null) {
                    schoolsAdapter.submitList(list);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 3:
                SubmitAssignmentFragment submitFragment = (SubmitAssignmentFragment) this.receiver;
                SubmissionType submissionType = (SubmissionType) it;
                int defaultIndex = SubmitAssignmentFragment.DEFAULT_INDEX;
                // Null maps to -1 and each constant maps to its ordinal plus one. The first
                // constant (1) shows submit, the second (2) resubmit and the third (3) mark as
                // done; null or any later constant also falls back to submit.
                int ordinal = submissionType == null ? -1 : submissionType.ordinal() + 1;
                if (ordinal == 1) {
                    ((AssignmentDetailsBinding) submitFragment.getBinding()).submitButton.setText(submitFragment.getString(R.string.submit));
                    return;
                }
                if (ordinal == 2) {
                    ((AssignmentDetailsBinding) submitFragment.getBinding()).submitButton.setText(submitFragment.getString(R.string.resubmit));
                    return;
                } else if (ordinal != 3) {
                    ((AssignmentDetailsBinding) submitFragment.getBinding()).submitButton.setText(submitFragment.getString(R.string.submit));
                    return;
                } else {
                    ((AssignmentDetailsBinding) submitFragment.getBinding()).submitButton.setText(submitFragment.getString(R.string.mark_as_done));
                    return;
                }
            case 4:
                AttachmentsBottomSheetDialog dialog = (AttachmentsBottomSheetDialog) this.receiver;
                Integer color = (Integer) it;
                AttachmentsBottomSheetDialog.Companion companion = AttachmentsBottomSheetDialog.Companion;
                ActivityBindingBase activityBindingBase = dialog.binding;
                // The binding must be assigned before the first colour is emitted, or this throws.
                if (activityBindingBase == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The title comes from the view model's current message, not from the emitted
                // colour.
                activityBindingBase.titleView.setText(dialog.getViewModel().getMessage().getValue());
                Activity activity = dialog.getActivity();
                // Any link in the activity, window and decor view chain may be null; the system
                // bar tint is then skipped while the title and cancel flag are still set.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            DateFormatter.tintSystemBars(decorView, color, false, false, null);
                        }
                    }
                }
                // The dialog can be dismissed only after this branch has run.
                dialog.setCancelable(true);
                return;
            case 5:
                TermsOfUseFragment termsFragment = (TermsOfUseFragment) this.receiver;
                int initialIndex = TermsOfUseFragment.INITIAL_INDEX;
                // The emitted value is ignored, so any emission counts as acceptance: the terms
                // view is hidden (GONE), acceptance is saved, and then the session is refreshed.
                View view = ((TermsBinding) termsFragment.getBinding()).getRoot();
                view.setVisibility(8);
                TermsOfUseViewModel viewModel = termsFragment.getViewModel();
                viewModel.sharedPreferences.setAcceptTermsOfUse(true);
                AuthRepository.refreshSession(viewModel.authRepository, false, 1);
                return;
            case 6:
                DocumentsListViewModel documentsViewModel = (DocumentsListViewModel) this.receiver;
                DocumentsFolderUI folder = (DocumentsFolderUI) it;
                // The folder is passed straight to the view model.
                documentsViewModel.openFolder(folder);
                return;
            case 7:
                EventsFragment eventsFragment = (EventsFragment) this.receiver;
                FilterModel filterModel = (FilterModel) it;
                int eventsLayoutId = EventsFragment.DEFAULT_POSITION;
                EventsViewModel eventsViewModel = (EventsViewModel) ((app.handlers.BaseFragment<?>) eventsFragment).getViewModel();
                // A null filter leaves selectedId null, which clears the user id on the paging
                // factory.
                if (filterModel != null) {
                    selectedId = filterModel.getId();
                }
                EventsPagingSourceFactory eventsPagingSourceFactory = eventsViewModel.getEventsDataSourceFactory();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(selectedId, eventsPagingSourceFactory.getUserId())) {
                    eventsPagingSourceFactory.setUserId(selectedId);
                }
                // Invalidated on every emission, so choosing the same filter again still reloads
                // the events.
                eventsPagingSourceFactory.invalidateSource();
                View filterView = ((EventsFragmentBinding) eventsFragment.getBinding()).toolbar.getChildAt(0).findViewById(R.id.events_filter);
                if (filterView != null) {
                    filterView.setBackgroundResource(R.drawable.circle_menu_item_primary);
                    // Alpha 25 keeps the circle faint with no filter and 255 shows it when one is
                    // chosen.
                    filterView.getBackground().setAlpha(filterModel == null ? 25 : 255);
                }
                ((EventsFragmentBinding) eventsFragment.getBinding()).toolbar.getMenu().findItem(R.id.events_filter).getIcon().setTint(DateFormatter.resolveColor(eventsFragment.requireContext(), filterModel == null ? R.attr.colorPrimary : R.attr.colorOnPrimary));
                return;
            case 8:
                FormsFragment formsFragment = (FormsFragment) this.receiver;
                SectionModel formsSection = (SectionModel) it;
                int formsIndex = FormsFragment.INITIAL_INDEX;
                // Only forms sections expand the app bar, set the title and push the section's
                // forms value into the search query, which must be set on the main thread.
                if (formsSection.getType() == SectionType.FORMS) {
                    ((FormsFragmentBinding) formsFragment.getBinding()).appBarLayout.setExpanded(true);
                    ((FormsFragmentBinding) formsFragment.getBinding()).titleText.setText(formsSection.getName());
                    FormsViewModel formsViewModel = (FormsViewModel) ((app.handlers.BaseFragment<?>) formsFragment).getViewModel();
                    String url = formsSection.getForms();
                    formsViewModel.searchQuery.setValue(url);
                    return;
                }
                return;
            case 9:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                NotificationDevice notificationDevice = (NotificationDevice) it;
                MutableLiveData trigger = (MutableLiveData) settingsViewModel.getSelectedSchoolIdTrigger();
                // A null device posts null to the trigger; otherwise its default device id is
                // boxed and posted.
                if (notificationDevice != null) {
                    selectedId = Long.valueOf(notificationDevice.getDefaultDeviceId());
                }
                trigger.postValue(selectedId);
                return;
            case 10:
                StaffFragment staffFragment = (StaffFragment) this.receiver;
                IdentifiedName identifiedName = (IdentifiedName) it;
                int none = StaffFragment.NONE;
                Resource<Object> resource = staffFragment.getViewModel().getNetworkState().getValue();
                // The staff source is invalidated only when a network state exists and is not
                // loading, so a load already in progress is not restarted.
                if (resource != null && ((resource instanceof Resource.ResourceLoading) ? null : resource) != null) {
                    staffFragment.getViewModel().getStaffDataSourceFactory().invalidateSource();
                }
                View staffFilterView = ((StaffListBinding) staffFragment.getBinding()).toolbar.getChildAt(0).findViewById(R.id.menu_filter);
                if (staffFilterView != null) {
                    staffFilterView.setBackgroundResource(R.drawable.circle_menu_item_primary);
                    // The emitted name only decides the highlight: null dims the circle and leaves
                    // the icon in the primary colour.
                    staffFilterView.getBackground().setAlpha(identifiedName == null ? 25 : 255);
                }
                ((StaffListBinding) staffFragment.getBinding()).toolbar.getMenu().findItem(R.id.menu_filter).getIcon().setTint(DateFormatter.resolveColor(staffFragment.requireContext(), identifiedName == null ? R.attr.colorPrimary : R.attr.colorOnPrimary));
                return;
            case 11:
                ChoiceListAdapter.MultiChoiceViewHolder viewHolder = (ChoiceListAdapter.MultiChoiceViewHolder) this.receiver;
                AnswerChoiceUI answerChoiceUI = (AnswerChoiceUI) it;
                int viewType = ChoiceListAdapter.MultiChoiceViewHolder.VIEW_TYPE;
                // The choice is handed to the row's binding, which refreshes the row's views from
                // it.
                viewHolder.getBinding().setOption(answerChoiceUI);
                return;
            default:
                MessagesThreadAttachmentsFragment attachmentsFragment = (MessagesThreadAttachmentsFragment) this.receiver;
                androidx.paging.PagedList staffMemberList = (androidx.paging.PagedList) it;
                int defaultPosition = MessagesThreadAttachmentsFragment.defaultPosition;
                // The paged list replaces the adapter's current list.
                attachmentsFragment.getAttachmentsAdapter().submitList(staffMemberList);
                return;
        }
    }
}
