package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.CheckBoxBindingAdapter;
import adapters.TextBindingAdapter;
import checks.Intrinsics;
import coroutines.Launchers;
import app.delegates.ClickForwarder;
import app.models.SchoolsModel;
import app.menu.schools.SchoolsMenuViewModel;
import app.menu.schools.SubscribeSchoolAction;
import scope.ViewModelScopes;

import com.google.android.material.checkbox.MaterialCheckBox;

public class CheckBoxBindingImpl extends CheckBoxViewBinding implements ClickForwarder.ClickHandler {

  public final View.OnClickListener mCallback0;

  public long mDirtyFlags = -1;

  public CheckBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private CheckBoxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCheckBox) bindings[0]
    );
    this.checkBox.setTag(null);
    root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
    this.mCallback0 = new ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int position, View view) {

    SchoolsModel item = mItem;


    SchoolsMenuViewModel viewModel = mViewModel;

    boolean hasViewModel = viewModel != null;
    if (hasViewModel) {

      Intrinsics.checkNotNullParameter(item, "school");
      Launchers.launchDefault(ViewModelScopes.scopeOf(viewModel), null, 0,
          new SubscribeSchoolAction(viewModel, item, null), 3, null);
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
    if (30 == variableId) {
      setItem((SchoolsModel) variable);
    } else if (45 == variableId) {
      setViewModel((SchoolsMenuViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setItem(SchoolsModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  public void setViewModel(SchoolsMenuViewModel ViewModel) {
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
      boolean checked = false;
      java.lang.String name = null;
      SchoolsModel item = mItem;

      if ((dirtyFlags & 0x5L) != 0) {



          if (item != null) {
            name = item.name;
            checked = item.checked;
          }
      }
      if ((dirtyFlags & 0x5L) != 0) {

        CheckBoxBindingAdapter.setChecked(this.checkBox, checked);
        TextBindingAdapter.setText(this.checkBox, name);
        if (ViewDataBinding.I >= 4) {
          this.checkBox.setContentDescription(name);
        }
      }
      if ((dirtyFlags & 0x4L) != 0) {
        this.checkBox.setOnClickListener(this.mCallback0);
      }
    }
  }

}
