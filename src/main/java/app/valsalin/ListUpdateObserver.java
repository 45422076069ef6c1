/*
 * Routes LiveData emissions for several unrelated screens through one Observer class. The
 * constructor stores a target object and an integer kind, and onChanged switches on that kind.
 * Each branch casts the target and the emitted value to the classes it expects, then updates
 * paging sources, adapters, snackbars or navigation. Kinds 0 to 9 each have their own branch, and
 * every other kind, negatives included, runs the default branch, which navigates up from a
 * messages thread fragment. Both fields are final, so a pairing is fixed for the observer's life.
 * A target whose class does not match its kind throws ClassCastException on the first emission,
 * not at construction.
 */
package app.valsalin;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.badges.model.BadgeItem;
import app.calendar2.BaseCalendarViewModel;
import app.ui.binding.TabbedListBinding;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import app.databinding.SignInBinding;
import app.databinding3.NewsListBindingBase;
import app.di3.Resource;
import diningbinding.DiningFragmentBinding;
import app.documents.models.Folder;
import app.documents.ui.DocumentsListViewModel;
import app.chat.paging.ChatThreadsDataSourceFactory;
import app.handlers.DateFormatter;
import app.imageeditor.ImageEdit;
import app.factories.IdentifiedName;
import app.factories.Language;
import app.models.FilterModel;
import app.models.SchoolsModel;
import app.models.SectionModel;
import androidx.navigation.fragment.NavHostFragment;
import db.NewsViewModel;
import app.news.paging.NewsPagingFactory;
import androidx.paging.PagedList;
import app.dining.DiningAdapter;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import app.settings2.SettingsBinding;
import app.submit_assignment.databinding.SubmitAssignmentBinding;

import com.branelor.app.home.combined.ui.ValsaLinFragment;
import com.branelor.app.submit_assignment.ViewAssignmentFragment;
import com.branelor.auth.login.ui.LoginFragment;
import com.branelor.classwork.ui.ClassworkListFragment;
import com.branelor.image_editor.ImageEditorActivity;
import com.branelor.materials.documents.ui.models.DocumentsFolderUI;
import com.branelor.media.dining.ui.DiningFragment;
import com.branelor.media.news.ui.NewsFragment;
import com.branelor.media.settings.ui.SettingsFragment;
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment;
import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Shared observer; "kind" selects which screen the captured target is and how it reacts.
public final class ListUpdateObserver implements Observer {
    /**
     * Read on every onChanged call to pick the branch; 0 to 9 select explicit cases and any other
     * int falls through to the default navigate-up branch.
     */
    public final int kind;

    /**
     * Held as Object so one class can serve fragments, activities and view models alike; each
     * branch casts it to its own expected class.
     */
    public final Object target;

    /**
     * The target comes first and the kind second; nothing is checked here, so a wrong pairing
     * surfaces only inside onChanged.
     */
    public ListUpdateObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The emitted value arrives untyped because the raw Observer interface is implemented; each
     * branch casts obj itself, so a value of another class throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ValsaLinFragment fragment = (ValsaLinFragment) this.target;
                SchoolsModel result = (SchoolsModel) obj;
                int defaultIndex = ValsaLinFragment.defaultIndex;
                // Throws NullPointerException naming this$0 when the target is null, before any
                // view model or view is touched; the other branches open with the same guard.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SectionModel section = result.getValsaLinSection();
                ValsaLinViewModel feedViewModel = fragment.getFeedViewModel();
                long sectionId = section.getId();
                ChatThreadsDataSourceFactory valsaLinDataSourceFactory = feedViewModel.getValsaLinDataSourceFactory();
                Long forId = valsaLinDataSourceFactory.getCursorTo();
                // The paging source is invalidated only when no cursor is set yet or the section
                // differs from it. For example, cursor 12 and section 12 keep the loaded pages,
                // while section 15 sets the cursor to 15 and forces a reload.
                if (forId == null || sectionId != forId.longValue()) {
                    valsaLinDataSourceFactory.setCursorTo(Long.valueOf(sectionId));
                    valsaLinDataSourceFactory.invalidateSource();
                }
                ValsaLinViewModel feedViewModel2 = fragment.getFeedViewModel();
                Iterable sectionFilters = section.getSectionFilters();
                Objects.requireNonNull(feedViewModel2);
                Intrinsics.checkNotNullParameter(sectionFilters, "filterList");
                MutableLiveData articlesList = (MutableLiveData) feedViewModel2.getArticles();
                // Presizes the list to the filter count when sectionFilters is a Collection,
                // otherwise to 10, which is how collectionSizeOrDefault sizes it.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sectionFilters, 10));
                for (FilterModel filterModel : (Iterable<FilterModel>) sectionFilters) {
                    // Each FilterModel becomes one article entry through the view model's mapper,
                    // built from its id and name, keeping the section's filter order.
                    arrayList.add(feedViewModel2.getMapper().create(filterModel.getId(), filterModel.getName()));
                }
                // postValue hands the list to the main thread later, so this branch does not need
                // to run there; a section with no filters posts an empty list.
                articlesList.postValue(arrayList);
                // The selected article is reset to null together with the new list, so a selection
                // made under the previous section is dropped.
                feedViewModel2.getSelectedArticle().postValue(null);
                break;
            }
            case 1: {
                ViewAssignmentFragment fragment = (ViewAssignmentFragment) this.target;
                Boolean result = (Boolean) obj;
                int defaultIndex = ViewAssignmentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean, true or false alike, dismisses the snackbar on the
                // assignment screen root; a null emission leaves the screen unchanged.
                if (result != null) {
                    result.booleanValue();
                    View view = ((SubmitAssignmentBinding) fragment.getBinding()).getRoot();
                    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                    DateFormatter.dismissSnackbar(view, null);
                }
                break;
            }
            case 2: {
                LoginFragment fragment = (LoginFragment) this.target;
                Integer it = (Integer) obj;
                int initialIndex = LoginFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = ((SignInBinding) fragment.getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                // A null Integer throws from this check before showSnackbar runs, so kind 2 needs
                // a non-null value on every emission.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                DateFormatter.showSnackbar(view, it);
                break;
            }
            case 3: {
                BaseCalendarViewModel viewModel = (BaseCalendarViewModel) this.target;
                List list = (List) obj;
                // Kind 3 loads months only when both the past and future year bounds already hold
                // values; if either is still null the emitted filters are ignored.
                Integer past = viewModel.getMutablePastYear().getValue();
                if (past != null) {
                    Integer future = viewModel.getMutableFutureYear().getValue();
                    if (future != null) {
                        // IntRange is inclusive at both ends: past 2 and future 4 call loadMonth
                        // for 2, 3 and 4. If past is greater than future the range is empty and
                        // nothing loads.
                        Iterator iterator = new IntRange(past, future).iterator();
                        while (iterator.hasNext()) {
                            int year = ((IntIterator) iterator).nextInt();
                            // The null check sits inside the loop, so a null filter list passes
                            // silently when the range is empty and throws on the first year
                            // otherwise.
                            Intrinsics.checkNotNullExpressionValue(list, "filters");
                            viewModel.loadMonth(year, list);
                        }
                    }
                }
                break;
            }
            case 4: {
                ClassworkListFragment fragment = (ClassworkListFragment) this.target;
                BadgeItem badgeItem = (BadgeItem) obj;
                int defaultTabIndex = ClassworkListFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The badge count is passed twice to getQuantityString, once as the quantity that
                // picks the plural form and once as the format argument; e.g. 1 and 3 can pick
                // different forms, both showing their number.
                int badgeAmount = badgeItem.count;
                ((TabbedListBinding) fragment.getBinding()).chip6.setText(fragment.getResources().getQuantityString(R.plurals.post_count, badgeAmount, Integer.valueOf(badgeAmount)));
                break;
            }
            case 5: {
                ImageEditorActivity activity = (ImageEditorActivity) this.target;
                Boolean it = (Boolean) obj;
                int missingPositionId = ImageEditorActivity.MISSING_POSITION_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // True refreshes the save button and loads the first image into the crop view,
                // passing null when the image list is null or empty. False returns the list to the
                // caller and closes the activity.
                if (it) {
                    activity.updateSaveButtonState();
                    ArrayList<ImageEdit> images = activity.getViewModel().getImages().getValue();
                    activity.loadToCropFromThumbnail(images != null ? CollectionsKt.firstOrNull(images) : null);
                } else {
                    Intent data = new Intent();
                    data.putExtra("images", activity.getViewModel().getImages().getValue());
                    // -1 is the value of Activity.RESULT_OK; the images extra carries the current
                    // LiveData value, which may be null.
                    activity.setResult(-1, data);
                    activity.finish();
                }
                break;
            }
            case 6: {
                DocumentsListViewModel viewModel = (DocumentsListViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Loading emissions are skipped entirely; any other Resource, success or
                // otherwise, reads its data as a Folder below.
                if (!(resource instanceof Resource.ResourceLoading)) {
                    MutableLiveData folderStack = viewModel.getFolderStack();
                    List<DocumentsFolderUI> folders = viewModel.getFolders();
                    Iterator<DocumentsFolderUI> iterator = folders.iterator();
                    Object found;
                    // Looks for the placeholder folder whose id is -2
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (((DocumentsFolderUI) found).getId() != -2L);
                    DocumentsFolderUI documentsFolderUI = (DocumentsFolderUI) found;
                    if (documentsFolderUI != null) {
                        // Only the first match is removed, so any further folders with id -2 stay
                        // in the list.
                        folders.remove(documentsFolderUI);
                    }
                    // The mapped folder is appended, making it the last entry of the stack; the
                    // same list instance is then set back on folderStack.
                    folders.add(viewModel.getDocumentsMapper().mapFolder((Folder) resource.getData()));
                    // setValue must run on the main thread and notifies observers at once, unlike
                    // the postValue calls that follow it.
                    folderStack.setValue(folders);
                    viewModel.getCurrentFolder().postValue(new Resource.ResourceSuccess<>(viewModel.getDocumentsMapper().mapFolder((Folder) resource.getData())));
                    viewModel.getSelectedFolderId().postValue(((Folder) resource.getData()).getId());
                    // Loading is reset to false only after the folder stack, current folder and
                    // selected id have been updated.
                    viewModel.isLoading().postValue(Boolean.FALSE);
                }
                break;
            }
            case 7: {
                DiningFragment fragment = (DiningFragment) this.target;
                PagedList result = (PagedList) obj;
                int defaultPosition = DiningFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DiningAdapter diningAdapter = fragment.diningAdapter;
                // An unset diningAdapter throws UninitializedPropertyAccessException; the same
                // check guards the second read below.
                if (diningAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diningAdapter");
                    throw null;
                }
                diningAdapter.submitList(result);
                ((DiningFragmentBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
                DiningAdapter diningAdapter2 = fragment.diningAdapter;
                if (diningAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diningAdapter");
                    throw null;
                }
                Collection items = diningAdapter2.getCurrentList();
                // A null or empty current list skips the scroll, so an empty result leaves the
                // recycler position as it is.
                if (items != null && !items.isEmpty()) {
                    ((DiningFragmentBinding) fragment.getBinding()).recyclerView.scrollToPosition(0);
                }
                break;
            }
            case 8: {
                NewsFragment fragment = (NewsFragment) this.target;
                FilterModel filterModel = (FilterModel) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NewsViewModel newsViewModel = fragment.getNewsViewModel();
                Long filterId = null;
                // A null FilterModel means no filter, leaving filterId null so the source id is
                // cleared.
                if (filterModel != null) {
                    filterId = filterModel.getId();
                }
                NewsPagingFactory newsPagingFactory = newsViewModel.getNewsDataSourceFactory();
                // The source id changes only when it differs, yet invalidateSource runs either
                // way, so re-emitting the same filter still reloads the news pages.
                if (!Intrinsics.areEqual(filterId, newsPagingFactory.getSourceId())) {
                    newsPagingFactory.setSourceId(filterId);
                }
                newsPagingFactory.invalidateSource();
                View findViewById = ((NewsListBindingBase) fragment.getBinding()).toolbar.getChildAt(0).findViewById(R.id.news_menu_filter);
                // The filter view may be missing from the toolbar's first child; then only the
                // icon tint is changed.
                if (findViewById != null) {
                    findViewById.setBackgroundResource(R.drawable.circle_menu_item_primary);
                    // Alpha 255 of 255 fills the circle when a filter is set and 25 leaves it
                    // faint when none is. The menu icon is then tinted colorOnPrimary or
                    // colorPrimary on the same condition.
                    findViewById.getBackground().setAlpha(filterModel != null ? 255 : 25);
                }
                ((NewsListBindingBase) fragment.getBinding()).toolbar.getMenu().findItem(R.id.news_menu_filter).getIcon().setTint(DateFormatter.resolveColor(fragment.requireContext(), filterModel != null ? R.attr.colorOnPrimary : R.attr.colorPrimary));
                break;
            }
            case 9: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                // The value is cast to Language but read through IdentifiedName; a null value
                // throws when getName is called.
                IdentifiedName language = (Language) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SettingsBinding) fragment.getBinding()).titleView.setText(language.getName());
                break;
            }
            default: {
                // Kinds outside 0 to 9 ignore the emitted value and pop the messages thread
                // fragment back by one destination.
                MessagesThreadFragment fragment = (MessagesThreadFragment) this.target;
                int requestCode = MessagesThreadFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
            }
        }
    }
}
