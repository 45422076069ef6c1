/*
 * Reacts to LiveData changes for several screens. The constructor stores a target object and a
 * case number, and each onChanged call casts both the target and the new value to the types that
 * case expects before it updates views, view models or navigation. The target must match the case
 * number given at construction, or the casts fail with ClassCastException. Every number above 9,
 * not only 10, falls through to the report-message handler.
 */
package app.submitassignment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.athletics.databinding.AthleticsFragmentBinding;
import app.binding3.ReportMessageBaseBinding;
import app.databinding.SignInBinding;
import app.dining.DiningViewModel;
import app.di3.Event;
import app.di3.Resource;
import app.handlers.BaseFragment;
import app.handlers.ViewerFragment;
import app.handlers.DateFormatter;
import app.handlers.ViewExtensionsKt;
import app.imageeditor.ImageEdit;
import app.imageeditor.ImageEditAdapter;
import imageeditorbinding.ActivityImageEditorBinding;
import app.media.forms.FormsViewModel;
import app.notifications.NotificationsViewModel;
import app.models.FilterModel;
import app.models.SectionModel;
import app.models.SectionType;
import app.rooms.messagethread.ActionReportMessageFragmentToMessagesThreadFragment;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.rooms.messagethread.ReportMessageFragmentArgs;
import app.submit_assignment.databinding.SubmitAssignmentBinding;

import com.branelor.app.submit_assignment.AssignmentUI;
import com.branelor.app.submit_assignment.ViewAssignmentFragment;
import com.branelor.auth.login.ui.LoginFragment;
import com.branelor.image_editor.ImageEditorActivity;
import com.branelor.materials.documents.ui.DocumentsFragment;
import com.branelor.media.athletics.ui.AthleticsFragment;
import com.branelor.media.dining.ui.DiningFragment;
import com.branelor.media.news.ui.NewsFragment;
import com.branelor.media.notifications.ui.NotificationsFragment;
import com.branelor.rooms.message_thread.ui.ReportMessageFragment;
import com.branelor.rooms.message_thread.ui.models.RecipientUI;
import com.branelor.rooms.message_thread.ui.models.ThreadUI;
import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

// One observer type shared by several screens; caseIndex selects which screen's handler runs.
public final class SwitchObserver implements Observer {
    public final int caseIndex;
    public final Object target;

    public SwitchObserver(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Eight is View.GONE, the hidden visibility used below, and 0 is View.VISIBLE.
        int i = 8;
        switch (caseIndex) {
            case 0: {
                ViewAssignmentFragment fragment = (ViewAssignmentFragment) this.target;
                AssignmentUI assignment = (AssignmentUI) obj;
                View root = ((SubmitAssignmentBinding) fragment.getBinding()).getRoot();
                // The whole form shows only when the assignment has a non-empty id: an id of ""
                // hides it and "a1" shows it.
                root.setVisibility(assignment.getId().length() > 0 ? 0 : i);
                TextView contentView = ((SubmitAssignmentBinding) fragment.getBinding()).labelText;
                String content = assignment.getSubmission().getContent().getContent();
                // An empty submission text is replaced by the placeholder string, so the label
                // never shows blank.
                if (content.length() == 0) {
                    content = fragment.getString(R.string.empty_submission_text_placeholder);
                }
                contentView.setText(content);
                TextView gradeView = ((SubmitAssignmentBinding) fragment.getBinding()).subtitleText;
                String format = fragment.getString(R.string.submission_grade);
                // The format string receives the submission grade first and the maximum points
                // second, so a grade of 8 out of 10 fills its two placeholders in that order;
                // copyOf only yields the two-element argument array.
                String grade = String.format(format,
                        Arrays.copyOf(new Object[]{assignment.getSubmission().getGrade(), assignment.getMaxPoints()}, 2));
                gradeView.setText(grade);
                ((SubmitAssignmentBinding) fragment.getBinding()).dueDateText.setText(assignment.getSubmission().getFeedback());
                return;
            }
            case 1: {
                // Any non-null value, true or false, hides the soft keyboard from the sign-in root
                // view; only null is ignored.
                BaseFragment fragment = (LoginFragment) this.target;
                Boolean value = (Boolean) obj;
                if (value != null) {
                    value.booleanValue();
                    View root = ((SignInBinding) fragment.getBinding()).getRoot();
                    ViewExtensionsKt.hideKeyboard(root);
                }
                return;
            }
            case 2: {
                ImageEditorActivity activity = (ImageEditorActivity) this.target;
                ArrayList images = (ArrayList) obj;
                if (images != null) {
                    // An initial selection is made only while the crop view has no cropped image,
                    // and then only when the view model's image list has at least one entry; its
                    // first element is selected.
                    if (((ActivityImageEditorBinding) activity.getBinding()).cropImageView.getCroppedImage() == null) {
                        ArrayList<ImageEdit> edits = activity.getViewModel().getImages().getValue();
                        if (edits != null) {
                            if (edits.isEmpty()) {
                                edits = null;
                            }
                            if (edits != null) {
                                ImageEdit image = CollectionsKt.first(edits);
                                if (image != null) {
                                    activity.getViewModel().selectImage(image);
                                }
                            }
                        }
                    }
                    // The adapter is rebuilt from the new list, with the view model and
                    // MAX_IMAGES, on every non-null change, and it is attached to the list before
                    // the save button state is refreshed.
                    activity.setImageEditorAdapter(new ImageEditAdapter(images, activity.getViewModel(), ImageEditorActivity.MAX_IMAGES));
                    RecyclerView recyclerView = ((ActivityImageEditorBinding) activity.getBinding()).imagesRecyclerView;
                    recyclerView.setAdapter(activity.getImageEditorAdapter());
                    activity.updateSaveButtonState();
                }
                return;
            }
            case 3: {
                DocumentsFragment fragment = (DocumentsFragment) this.target;
                Boolean value = (Boolean) obj;
                ViewerFragment sharedViewModel = fragment.getDocumentsViewModel();
                // The toolbar shows when the value is false and hides when it is true.
                boolean visible = !value;
                sharedViewModel.toolbarVisible.setValue(visible);
                return;
            }
            case 4: {
                AthleticsFragment fragment = (AthleticsFragment) this.target;
                Resource resource = (Resource) obj;
                // Nothing changes while the resource is loading; any other state updates the
                // screen from the adapter's current contents, not from the resource.
                if (!(resource instanceof Resource.ResourceLoading)) {
                    ViewGroup eventsList = ((AthleticsFragmentBinding) fragment.getBinding()).rvAthletics;
                    Collection snapshot = fragment.adapter.getCurrentList();
                    // The list and the empty text are never shown together: a null or empty
                    // adapter list hides the list and shows the empty text, while any items show
                    // the list, scroll it to the top and expand the app bar.
                    eventsList.setVisibility(snapshot != null && !snapshot.isEmpty() ? 0 : 8);
                    TextView emptyText = ((AthleticsFragmentBinding) fragment.getBinding()).emptyText;
                    Collection snapshotForEmpty = fragment.adapter.getCurrentList();
                    emptyText.setVisibility(snapshotForEmpty == null || snapshotForEmpty.isEmpty() ? 0 : i);
                    Collection snapshotForScroll = fragment.adapter.getCurrentList();
                    if (snapshotForScroll != null && !snapshotForScroll.isEmpty()) {
                        ((AthleticsFragmentBinding) fragment.getBinding()).rvAthletics.scrollToPosition(0);
                        ((AthleticsFragmentBinding) fragment.getBinding()).appBar.setExpanded(true);
                    }
                }
                return;
            }
            case 5: {
                DiningFragment fragment = (DiningFragment) this.target;
                SectionModel section = (SectionModel) obj;
                // Only dining sections push their filters into the menus data; other section types
                // are ignored.
                if (section.getType() == SectionType.DINING) {
                    DiningViewModel viewModel = (DiningViewModel) ((BaseFragment) fragment).getViewModel();
                    List<FilterModel> filters = section.getSectionFilters();
                    viewModel.getMenusData().setValue(filters);
                }
                return;
            }
            case 6: {
                FormsViewModel viewModel = (FormsViewModel) this.target;
                Resource resource = (Resource) obj;
                // Only a success pushes its data into the status; any other resource state leaves
                // the previous status in place.
                if (resource instanceof Resource.ResourceSuccess) {
                    ((MutableLiveData) viewModel.getStatus()).setValue(resource.getData());
                }
                return;
            }
            case 7: {
                NewsFragment fragment = (NewsFragment) this.target;
                PagedList pagedList = (PagedList) obj;
                // Each new paged list replaces what the news adapter shows.
                fragment.newsAdapter.submitList(pagedList);
                return;
            }
            case 8: {
                NotificationsFragment fragment = (NotificationsFragment) this.target;
                SectionModel section = (SectionModel) obj;
                // A notifications section triggers a refresh; other section types do nothing.
                if (section.getType() == SectionType.NOTIFICATIONS) {
                    ((NotificationsViewModel) fragment.getBaseViewModel()).refresh();
                }
                return;
            }
            case 9: {
                MessagesThreadViewModel viewModel = (MessagesThreadViewModel) this.target;
                String query = (String) obj;
                // The query and the names are both lower-cased with the default locale and the
                // query is trimmed, so matching ignores case and surrounding spaces.
                Locale locale = Locale.getDefault();
                String lowerQuery = query.toLowerCase(locale);
                String trimmedQuery = StringsKt.trim((CharSequence) lowerQuery).toString();
                MutableLiveData filteredRecipients = viewModel.getRecipientsMediator();
                List list;
                // Filtering starts at three characters; shorter queries show every recipient.
                if (trimmedQuery.length() >= 3) {
                    // For example, the query " Ann " becomes "ann" and matches a recipient named
                    // "Joanna Smith", because the test is a substring match.
                    Iterable recipients = (List<RecipientUI>) viewModel.getRecipients().getValue();
                    if (recipients != null) {
                        ArrayList matches = new ArrayList<>();
                        for (Object recipient : recipients) {
                            String fullName = ((RecipientUI) recipient).getFullName();
                            Locale nameLocale = Locale.getDefault();
                            String lowerName = fullName.toLowerCase(nameLocale);
                            if (StringsKt.contains(lowerName, trimmedQuery, false)) {
                                matches.add(recipient);
                            }
                        }
                        list = CollectionsKt.toList(matches);
                    } else {
                        // When no recipient list is loaded, a long query yields an empty list
                        // rather than null.
                        list = EmptyList.INSTANCE;
                    }
                } else {
                    // Short queries, including an empty one, pass through the full recipient list,
                    // which may be null.
                    list = viewModel.getRecipients().getValue();
                }
                // The chosen list replaces the mediator's value on each query change, so the shown
                // recipients follow the latest query.
                filteredRecipients.setValue(list);
                return;
            }
            default: {
                ReportMessageFragment fragment = (ReportMessageFragment) this.target;
                MessagesThreadViewModel.CreateResult status = (MessagesThreadViewModel.CreateResult) obj;
                // On success the app navigates to the thread taken from the fragment arguments,
                // passing true as the second argument; on error a snackbar shows the flag error
                // text; any other result does nothing.
                if (status == MessagesThreadViewModel.CreateResult.Success) {
                    ThreadUI thread = ((ReportMessageFragmentArgs) fragment.getArgs().getValue()).getThread();
                    ActionReportMessageFragmentToMessagesThreadFragment action = new ActionReportMessageFragmentToMessagesThreadFragment(thread, true);
                    NavHostFragment.findNavController(fragment).navigate(action);
                } else if (status == MessagesThreadViewModel.CreateResult.Error) {
                    View root = ((ReportMessageBaseBinding) fragment.getBinding()).getRoot();
                    String message = fragment.getString(R.string.flag_message_error);
                    DateFormatter.showSnackbar(root, message, true);
                }
                return;
            }
        }
    }
}
