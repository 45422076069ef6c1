/*
 * Binds one section-menu row. The section name becomes both the row text and its content
 * description. A click on the row container goes through ClickForwarder to onItemClick, which
 * closes the menu, opens a form's details screen, or makes the section the current tab through the
 * organization repository. Setters mark dirty bits (0x1 item, 0x2 view model, 0x4 full rebind) and
 * ask for a rebind; executeBindings takes and clears these bits under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import com.branelor.media.forms_v2.provider.domain.models.FormV2;
import app.di3.Event;
import app.delegates.ClickForwarder;
import app.dining.ActionFormsV2ListToFormV2DetailsFragment;
import form3.FormUI;
import app.models.SectionModel;
import app.models.SectionType;
import app.handlers.NavigationAction;
import sections.SectionsViewModel;

import app.ui.binding.TextBindingAdapter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IconItemBindingImpl extends IconItemBinding implements ClickForwarder.ClickHandler {

  /**
   * Only the icon is found by id, in slot 2; the root container and the text view in slots 0 and 1
   * are found by tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.branelor.southeastky.R.id.icon, 2);
  }

  public final ConstraintLayout mboundView0;

  public final TextView mboundView1;

  public final View.OnClickListener mCallback1;

  public long mDirtyFlags = -1;

  public IconItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private IconItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
    this.mCallback1 = new ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int position, View view) {

    SectionModel item = mItem;


    SectionsViewModel viewModel = mViewModel;

    // Nothing happens without a view model. Kotlin's null check throws if the row has no item.
    boolean hasViewModel = viewModel != null;
    if (hasViewModel) {

      Intrinsics.checkNotNullParameter(item, "newSection");
      SectionModel current = viewModel.organizationRepository.getCurrentTab().getValue();
      // A section counts as already shown only when both its id and its type match the current
      // tab; a null current tab never matches.
      if (current != null && current.getId() == item.getId() && current.getType() == item.getType()) {
        // the selected section is already shown
        viewModel.closeMenu();
      } else {
        SectionType type = item.getType();
        // Form detail sections navigate instead of switching tabs; every other type goes to
        // selectTab.
        if (type == SectionType.FORMSV2_DETAIL) {
          Iterable forms = viewModel.forms;
          // Throws if the view model holds no form list.
          Intrinsics.checkNotNull(forms);
          Iterator iterator = forms.iterator();
          FormV2 form;
          // Linear search for the first form whose id equals the item id as text; for example,
          // item id 12 matches a form with id "12". If nothing matches, NoSuchElementException is
          // thrown, so the form list must contain every form section shown in the menu.
          do {
            if (!iterator.hasNext()) {
              throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            form = (FormV2) iterator.next();
          } while (!Intrinsics.areEqual(form.getId(), String.valueOf(item.getId())));
          // The summary carries the form's id, unique id, name and status as strings, with an
          // empty last field.
          FormUI summary = new FormUI(form.getId(), String.valueOf(form.getUniqueId()),
              String.valueOf(form.getName()), String.valueOf(form.getStatus()), "");
          SectionType currentType;
          if (current != null) {
            currentType = current.getType();
          } else {
            currentType = null;
          }
          // the details screen is opened from the section that is currently shown
          switch (currentType == null ? -1 : SectionsViewModel.WhenMappings.$EnumSwitchMapping$0[currentType.ordinal()]) {
            case 1:
            case 2:
            case 3: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              // LiveData.setValue must run on the main thread, which holds for click handling.
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 4: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 5: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 6: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 7: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 8: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 9: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 10: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 11: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            case 12: {
              FormV2 details = viewModel.formMapper.toFormV2(summary);
              ActionFormsV2ListToFormV2DetailsFragment action = new ActionFormsV2ListToFormV2DetailsFragment(details);
              viewModel.navigationEvents.setValue(new Event<>(new NavigationAction.NavigateTo(action)));
              break;
            }
            default:
              break;
          }
          // The menu closes after any form-detail click that found its form, whether or not a
          // navigation event was posted.
          viewModel.closeMenu();
        } else {
          // Sections that are not forms switch the shown tab instead of navigating, and the menu
          // is not closed on this path.
          viewModel.organizationRepository.selectTab(item.getId(), null, type);
        }
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (31 == variableId) {
      setItem((SectionModel) variable);
    } else if (45 == variableId) {
      setViewModel((SectionsViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setItem(SectionModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public void setViewModel(SectionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    {
      java.lang.String name = null;
      SectionModel item = mItem;

      // Example: after setItem on a bound row the bits are 1, so 1 & 0x5 refreshes the name while
      // 1 & 0x4 is zero and the click listener is left as it was. The first bind carries 0x4 | 0x1
      // = 5 and does both. A view-model change alone (2) updates no view, because the click reads
      // mViewModel when it fires.
      if ((dirtyFlags & 0x5L) != 0) {



          if (item != null) {
            name = item.getName();
          }
      }
      if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(this.mCallback1);
      }
      if ((dirtyFlags & 0x5L) != 0) {

        if (ViewDataBinding.getBuildSdkInt() >= 4) {
          // The content description and the text both take the name, so a null item clears both.
          this.mboundView1.setContentDescription(name);

        }
        TextBindingAdapter.setText(this.mboundView1, name);
      }
    }
  }

}
