/*
 * Maps LiveData emissions for a range of screens, dialogs and view models onto adapters, LiveData
 * posts, navigation and animations through one Observer. onChanged switches on the kind given at
 * construction, then casts the stored target and the emitted value to the classes that branch
 * needs. Kinds 0 to 11 have explicit cases, and every other kind filters message recipients by the
 * sender's role before submitting them. The branches read shared view model state such as the feed
 * network state or the selected class, but keep no state of their own between calls.
 */
package app.valsalin;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import app.assessment.submit.SubmitAssessmentAdapter;
import app.attachments3.AttachmentsBottomSheetDialog;
import app.badges.model.BadgeItem;
import app.classes.model.ClassModel;
import app.classwork.ui.ClassworkListViewModel;
import kotlin.collections.CollectionsKt;
import app.databinding.SignInBinding;
import app.di3.Resource;
import app.dining.DiningViewModel;
import app.handlers.DateFormatter;
import imageeditorbinding.ActivityImageEditorBinding;
import app.factories.IdentifiedName;
import app.menu.schools.SchoolsMenuFragment;
import app.menu.schools.SchoolsMenuViewModel;
import app.models.SchoolsModel;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import app.dining.DiningAdapter;
import app.handlers.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.submitassignment.NavigateUpHandler;

import com.branelor.app.home.combined.ui.ValsaLinFragment;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.app.submit_assignment.SubmitAssignmentFragment;
import com.branelor.app.submit_assignment.ViewAssignmentFragment;
import com.branelor.auth.login.ui.LoginFragment;
import com.branelor.calendar.ui.CalendarView;
import com.branelor.image_editor.ImageEditorActivity;
import com.branelor.media.dining.ui.DiningFragment;
import com.branelor.rooms.assessments.submit_view.SubmitAssessmentFragment;
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment;
import com.branelor.rooms.message_thread.ui.models.RecipientUI;
import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import menu.Menu;

// Shared observer; "kind" selects which screen the captured target is and how it reacts.
public final class ViewStateObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 to 11 are explicit cases and every other value runs the
     * recipients branch.
     */
    public final int kind;

    /**
     * Cast by each branch to the class it expects, so it must match the kind chosen with it.
     */
    public final Object target;

    /**
     * Performs no validation; a mismatched kind and target fails only when a value is emitted.
     */
    public ViewStateObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The emitted value is cast per branch, and several branches unbox it, so a null Boolean
     * throws there.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ValsaLinFragment fragment = (ValsaLinFragment) this.target;
                IdentifiedName name = (IdentifiedName) obj;
                int defaultIndex = ValsaLinFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kind 0 selects the article only when the feed's network state holds a value that
                // is not loading; while loading, or before any state exists, the choice is dropped
                // rather than queued.
                Resource<Object> value = fragment.getFeedViewModel().getNetworkState().getValue();
                // The ternary maps a loading state to null, so the whole test reads as state
                // present and not loading.
                if (value != null && (!(value instanceof Resource.ResourceLoading) ? value : null) != null) {
                    fragment.getFeedViewModel().selectArticle(name);
                }
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                SchoolsModel[] schoolsModels = (SchoolsModel[]) obj;
                int unsetValue = MainActivity.unsetValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 1 ignores the schools array and asks the activity to add a newly built
                // SchoolsMenuFragment.
                activity.addFragmentIfAbsent(new SchoolsMenuFragment());
                break;
            }
            case 2: {
                SchoolsMenuViewModel viewModel = (SchoolsMenuViewModel) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Kind 2 forwards the list unchanged to the schools mediator; postValue allows any
                // thread, and a null list is posted as null.
                viewModel.getSchoolsMediator().postValue(list);
                break;
            }
            case 3: {
                SubmitAssignmentFragment fragment = (SubmitAssignmentFragment) this.target;
                Boolean showDialog = (Boolean) obj;
                int defaultIndex = SubmitAssignmentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(showDialog, "showDialog");
                // True opens a confirm dialog that receives a NavigateUpHandler for the fragment;
                // false navigates up at once. A null value throws before either path.
                if (showDialog) {
                    DateFormatter.showConfirmDialog(fragment.requireContext(), R.string.create_exit_title, R.string.create_exit_message, new NavigateUpHandler(fragment));
                } else {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            }
            case 4: {
                ViewAssignmentFragment fragment = (ViewAssignmentFragment) this.target;
                List list = (List) obj;
                int defaultIndex = ViewAssignmentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // ListAdapter diffs the new list against the previous one on a background thread
                // before updating rows.
                adapter.submitList(list);
                break;
            }
            case 5: {
                AttachmentsBottomSheetDialog dialog = (AttachmentsBottomSheetDialog) this.target;
                Boolean it = (Boolean) obj;
                AttachmentsBottomSheetDialog.Companion companion = AttachmentsBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // True calls the dialog's onResume directly; false does nothing, and null throws
                // from the check above.
                if (it) {
                    dialog.onResume();
                }
                break;
            }
            case 6: {
                LoginFragment fragment = (LoginFragment) this.target;
                Boolean show = (Boolean) obj;
                int initialIndex = LoginFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(show, "show");
                boolean showForgot = show;
                // Both cards slide together over 250 ms. With show true the forgot-password card
                // moves to 0 and the login card to -width; with false they go to width and 0. A
                // 1080 px root sends the login card to -1080. The dismiss button shows only when
                // show is true.
                AnimatorSet animatorSet = new AnimatorSet();
                // Width is read at emission time, so a root not laid out yet gives 0 and neither
                // card moves off screen.
                float width = ((SignInBinding) fragment.getBinding()).getRoot().getWidth();
                // With a single value, ofFloat animates from the current translation, so a new
                // emission continues from wherever the cards are.
                ObjectAnimator forgot = ObjectAnimator.ofFloat(((SignInBinding) fragment.getBinding()).forgotPasswordCard, View.TRANSLATION_X, new float[]{showForgot ? 0.0f : width});
                ObjectAnimator login = ObjectAnimator.ofFloat(((SignInBinding) fragment.getBinding()).loginCard, View.TRANSLATION_X, new float[]{showForgot ? -width : 0.0f});
                animatorSet.setDuration(250L);
                animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                animatorSet.playTogether(forgot, login);
                animatorSet.start();
                ((SignInBinding) fragment.getBinding()).dismissButton.setVisibility(!show.booleanValue() ? 8 : 0);
                break;
            }
            case 7: {
                CalendarView calendarView = (CalendarView) this.target;
                List list = (List) obj;
                int defaultPage = CalendarView.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(calendarView, "this$0");
                // An adapter that is still null throws UninitializedPropertyAccessException rather
                // than a NullPointerException.
                ListAdapter adapter = calendarView.getAdapter();
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.submitList(list);
                break;
            }
            case 8: {
                ClassworkListViewModel viewModel = (ClassworkListViewModel) this.target;
                BadgeItem badgeItem = (BadgeItem) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A badge is forwarded only when it is non-null, belongs to the currently selected
                // class and has type CLASSWORK_ASSIGNMENT; any other badge is dropped. A badge for
                // class 7 while class 9 is selected is ignored.
                if (badgeItem != null && Intrinsics.areEqual(badgeItem.classId, ((ClassModel) viewModel.getClassesRepository().getSelectedClassFlow().getValue().peekContent()).getId()) && badgeItem.badgeType == BadgeItem.BadgeTypes.CLASSWORK_ASSIGNMENT) {
                    ((MutableLiveData) viewModel.getBadgeCount()).postValue(badgeItem);
                }
                break;
            }
            case 9: {
                ImageEditorActivity activity = (ImageEditorActivity) this.target;
                Boolean disabled = (Boolean) obj;
                int missingPositionId = ImageEditorActivity.MISSING_POSITION_ID;
                // Kind 9 sets the delete, crop and rotate items to the inverse of the flag, so
                // true disables all three; a null flag throws when unboxed.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivityImageEditorBinding) activity.getBinding()).toolbar.getMenu().findItem(R.id.delete_menu).setEnabled(!disabled);
                ((ActivityImageEditorBinding) activity.getBinding()).toolbar.getMenu().findItem(R.id.crop_menu).setEnabled(!disabled);
                ((ActivityImageEditorBinding) activity.getBinding()).toolbar.getMenu().findItem(R.id.rotate_menu).setEnabled(!disabled);
                break;
            }
            case 10: {
                DiningFragment fragment = (DiningFragment) this.target;
                Resource resource = (Resource) obj;
                int defaultPosition = DiningFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every network state, loading included, is handed to the adapter before the
                // loading test.
                fragment.diningAdapter.setNetworkState(resource);
                if (!(resource instanceof Resource.ResourceLoading)) {
                    DiningAdapter diningAdapter = fragment.diningAdapter;
                    if (diningAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diningAdapter");
                        throw null;
                    }
                    Collection items = diningAdapter.getCurrentList();
                    // Once loading ends with items present, the first menu of the current list
                    // becomes the selected item; a null or empty list leaves the selection
                    // unchanged.
                    if (!(items == null || items.isEmpty())) {
                        DiningViewModel viewModel = (DiningViewModel) ((BaseFragment<?>) fragment).getViewModel();
                        DiningAdapter diningAdapter2 = fragment.diningAdapter;
                        if (diningAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("diningAdapter");
                            throw null;
                        }
                        PagedList list = diningAdapter2.getCurrentList();
                        Object selected = list != null ? (Menu) CollectionsKt.firstOrNull(list) : null;
                        // setValue runs on the main thread and notifies the selected item
                        // observers at once.
                        viewModel.getSelectedItemData().setValue((Menu) selected);
                    }
                }
                break;
            }
            case 11: {
                SubmitAssessmentFragment fragment = (SubmitAssessmentFragment) this.target;
                List itemList = (List) obj;
                int defaultArgIndex = SubmitAssessmentFragment.defaultArgIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kind 11 submits the assessment items straight to the fragment's adapter without
                // filtering.
                fragment.getAdapter().submitList(itemList);
                break;
            }
            default: {
                MessagesThreadFragment fragment = (MessagesThreadFragment) this.target;
                List list = (List) obj;
                int requestCode = MessagesThreadFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kinds outside 0 to 11 filter recipients by the sender's rooms role before they
                // reach the adapter.
                String role = fragment.getViewModel().getSender().getRoomsRole();
                ArrayList filtered;
                // Guardians and students may only message staff
                if (Intrinsics.areEqual(role, "guardian")) {
                    Intrinsics.checkNotNullExpressionValue(list, "recipientsList");
                    filtered = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // A recipient is kept only when its role equals the staff_type string
                        // resource id, so roles are compared as resource ids; the original order
                        // is kept.
                        if (((RecipientUI) next).getRole() == R.string.staff_type) {
                            filtered.add(next);
                        }
                    }
                    list = filtered;
                } else if (Intrinsics.areEqual(role, "student")) {
                    Intrinsics.checkNotNullExpressionValue(list, "recipientsList");
                    filtered = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((RecipientUI) next).getRole() == R.string.staff_type) {
                            filtered.add(next);
                        }
                    }
                    list = filtered;
                }
                // Any other role, including null, gets the list unfiltered; a null list then
                // reaches submitList, which clears the shown recipients.
                ListAdapter recipientsAdapter = fragment.recipientsAdapter;
                if (recipientsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recipientsAdapter");
                    throw null;
                }
                recipientsAdapter.submitList(list);
                break;
            }
        }
    }
}
