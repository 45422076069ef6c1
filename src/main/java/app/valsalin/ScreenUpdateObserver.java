/*
 * Turns LiveData emissions for several screens into UI actions through one Observer. The kind
 * fixed at construction picks the branch, and each branch casts the stored target and the emitted
 * value to the classes it uses. Kinds 0 to 6 have their own cases, and every other kind applies a
 * dining filter, the same way kind 8 of ListUpdateObserver applies a news filter. A target whose
 * class does not match its kind fails with ClassCastException on the first emission, and a null
 * target fails the this$0 check.
 */
package app.valsalin;

import android.view.View;
import android.webkit.CookieManager;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.attachments3.AttachmentsBottomSheetDialog;
import app.auth.NoOpValueCallback;
import app.binding.ToolbarFeedBinding;
import app.zendavio.ZendaVioFragment;
import app.databinding.SignInBinding;
import app.di3.Event;
import app.dining.DiningViewModel;
import app.handlers.BaseFragment;
import diningbinding.DiningFragmentBinding;
import app.dining2.DiningDataSourceFactory;
import app.handlers.DateFormatter;
import app.models.FilterModel;
import kotlin.jvm.internal.Intrinsics;
import app.submit_assignment.databinding.AssignmentDetailsBinding;
import app.submit_assignment.databinding.SubmitAssignmentBinding;
import app.ui.binding2.ActivityBindingBase;

import com.branelor.app.home.combined.ui.ValsaLinFragment;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.app.submit_assignment.AssignmentUI;
import com.branelor.app.submit_assignment.SubmitAssignmentFragment;
import com.branelor.app.submit_assignment.ViewAssignmentFragment;
import com.branelor.auth.login.ui.LoginFragment;
import com.branelor.calendar.ui.CalendarView;
import com.branelor.core_ui.HaveQuestionView;
import com.branelor.media.dining.ui.DiningFragment;
import com.branelor.southeastky.R;

import java.util.Objects;

// Shared observer; "kind" selects which screen the captured target is and how it reacts.
public final class ScreenUpdateObserver implements Observer {
    /**
     * Chooses the branch in onChanged; 0 to 6 are explicit cases and every other value runs the
     * dining filter branch.
     */
    public final int kind;

    /**
     * The fragment, activity, dialog or view the branch acts on; each branch casts it to its own
     * class.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so the caller must match kind and target class.
     */
    public ScreenUpdateObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Casts obj per branch, so each kind must only ever receive values of the class its branch
     * expects.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ValsaLinFragment fragment = (ValsaLinFragment) this.target;
                androidx.paging.PagedList items = (androidx.paging.PagedList) obj;
                int defaultIndex = ValsaLinFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each emission submits the new page list and then jumps to position 0, so every
                // update scrolls the feed back to the top.
                fragment.getAdapter().submitList(items);
                ((ToolbarFeedBinding) fragment.getBinding()).recyclerView.scrollToPosition(0);
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                int unsetValue = MainActivity.unsetValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 1 ignores the emitted value and builds a new ZendaVioFragment on each
                // emission, passing it to addFragmentIfAbsent.
                activity.addFragmentIfAbsent(new ZendaVioFragment());
                break;
            }
            case 2: {
                SubmitAssignmentFragment fragment = (SubmitAssignmentFragment) this.target;
                AssignmentUI assignment = (AssignmentUI) obj;
                int defaultIndex = SubmitAssignmentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = ((AssignmentDetailsBinding) fragment.getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                // hasId is 1 only for a non-empty id: length 0 gives visibility 8 (View.GONE) and
                // any other length gives 0 (View.VISIBLE). The teacher hint is set afterwards
                // either way.
                int hasId = 0;
                if (assignment.getId().length() > 0) {
                    hasId = 1;
                }
                view.setVisibility(hasId == 0 ? 8 : 0);
                ((AssignmentDetailsBinding) fragment.getBinding()).questionView.setTeacherHint(assignment.getTeacher().getFullName());
                break;
            }
            case 3: {
                ViewAssignmentFragment fragment = (ViewAssignmentFragment) this.target;
                Event<?> event = (Event<?>) obj;
                int defaultIndex = ViewAssignmentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an event whose content is true acts; a null event, null content or false
                // leaves the screen unchanged.
                if (event != null) {
                    Boolean isError = (Boolean) event.getContent();
                    if (isError != null && isError.booleanValue()) {
                        View view = ((SubmitAssignmentBinding) fragment.getBinding()).getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        String string = fragment.getString(R.string.error_banner_content);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_banner_content)");
                        DateFormatter.showSnackbar(view, string, true);
                        HaveQuestionView haveQuestionView = ((SubmitAssignmentBinding) fragment.getBinding()).haveQuestionView;
                        // The question button and input are enabled again after the error banner,
                        // so the question can be sent again.
                        haveQuestionView.binding.button.setEnabled(true);
                        haveQuestionView.binding.input.setEnabled(true);
                    }
                }
                break;
            }
            case 4: {
                AttachmentsBottomSheetDialog dialog = (AttachmentsBottomSheetDialog) this.target;
                Boolean isLoading = (Boolean) obj;
                AttachmentsBottomSheetDialog.Companion companion = AttachmentsBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Kind 4 disables the third and fourth buttons while loading and enables them
                // otherwise; a null isLoading throws when unboxed.
                ActivityBindingBase activityBindingBase = dialog.binding;
                // binding is read twice, each read with its own check that throws
                // UninitializedPropertyAccessException while it is unset.
                if (activityBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBindingBase.buttonFourth.setEnabled(!isLoading);
                ActivityBindingBase activityBindingBase2 = dialog.binding;
                if (activityBindingBase2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBindingBase2.buttonThird.setEnabled(!isLoading);
                break;
            }
            case 5: {
                LoginFragment fragment = (LoginFragment) this.target;
                String socialUrl = (String) obj;
                int initialIndex = LoginFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Session cookies are cleared before the login page loads. removeSessionCookies
                // runs asynchronously and reports its result to the callback passed in.
                CookieManager.getInstance().removeSessionCookies(NoOpValueCallback.INSTANCE);
                // The lazily created web view client must get socialLoginUrl before the page load
                // starts, so it is set here first.
                LoginFragment.LoginWebViewClient loginWebViewClient = (LoginFragment.LoginWebViewClient) fragment.getWebViewClientLazy().getValue();
                Intrinsics.checkNotNullExpressionValue(socialUrl, "socialLoginUrl");
                Objects.requireNonNull(loginWebViewClient);
                // The web view then loads a fixed authorization address, not socialUrl, and
                // clearView is called after that load request.
                loginWebViewClient.socialLoginUrl = socialUrl;
                ((SignInBinding) fragment.getBinding()).webView.loadUrl("https://id.service.example/oauth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=https://develop.service.example/auth/provider_oidc/callback&response_type=id_token&scope=openid");
                ((SignInBinding) fragment.getBinding()).webView.clearView();
                break;
            }
            case 6: {
                CalendarView calendarView = (CalendarView) this.target;
                Integer currentIndex = (Integer) obj;
                int defaultPage = CalendarView.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(calendarView, "this$0");
                // Moves the calendar pager to the emitted page without smooth scrolling; a null
                // index throws from the not-null check before unboxing.
                ViewPager2 viewPager2 = calendarView.getBinding().pager;
                Intrinsics.checkNotNullExpressionValue(currentIndex, "it");
                viewPager2.setCurrentItem(currentIndex, false);
                break;
            }
            default: {
                DiningFragment fragment = (DiningFragment) this.target;
                FilterModel filterModel = (FilterModel) obj;
                int defaultPosition = DiningFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kinds outside 0 to 6 land here; a null FilterModel means no filter and leaves
                // filterId null.
                DiningViewModel viewModel = (DiningViewModel) ((BaseFragment<?>) fragment).getViewModel();
                Long filterId = null;
                if (filterModel != null) {
                    filterId = filterModel.getId();
                }
                DiningDataSourceFactory diningDataSourceFactory = viewModel.getDiningDataSourceFactory();
                // The filter id changes only on a difference, but invalidateSource runs on every
                // emission, so the dining list reloads even when the same filter is chosen again.
                if (!Intrinsics.areEqual(filterId, diningDataSourceFactory.getFilterId())) {
                    diningDataSourceFactory.setFilterId(filterId);
                }
                diningDataSourceFactory.invalidateSource();
                View findViewById = ((DiningFragmentBinding) fragment.getBinding()).toolbar.getChildAt(0).findViewById(R.id.menu_filter);
                // The menu view may be absent, in which case only the icon tint changes. Alpha 255
                // marks an active filter and 25 an inactive one, and the tint switches between
                // colorOnPrimary and colorPrimary on the same test.
                if (findViewById != null) {
                    findViewById.setBackgroundResource(R.drawable.circle_menu_item_primary);
                    findViewById.getBackground().setAlpha(filterModel != null ? 255 : 25);
                }
                ((DiningFragmentBinding) fragment.getBinding()).toolbar.getMenu().findItem(R.id.menu_filter).getIcon().setTint(DateFormatter.resolveColor(fragment.requireContext(), filterModel != null ? R.attr.colorOnPrimary : R.attr.colorPrimary));
                break;
            }
        }
    }
}
