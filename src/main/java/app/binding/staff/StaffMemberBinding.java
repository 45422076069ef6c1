/*
 * Holds typed references to one staff list row (avatar, container and three text views) together
 * with the row's StaffMemberUI, its position and the StaffViewModel. Each of those three values
 * has an abstract setter that the subclass implements to mark it dirty and rebind. inflate builds
 * a row from the list item layout without attaching it to a parent.
 */
package app.binding.staff;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.google.android.material.textview.MaterialTextView;

import app.factories2.StaffViewModel;

public abstract class StaffMemberBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView firstName;

  @NonNull
  public final MaterialTextView lastName;

  @NonNull
  public final MaterialTextView title;

  public StaffViewModel viewModel;

  /**
   * Has no view of its own; the subclass's click handler reads it to build the navigation action.
   */
  public int position;

  public StaffMemberUI staffMember;

  public StaffMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout container, MaterialTextView firstName,
      MaterialTextView lastName, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.firstName = firstName;
    this.lastName = lastName;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable StaffViewModel viewModel);

  public abstract void setPosition(int position);

  public abstract void setStaffMember(@Nullable StaffMemberUI staffMember);

  @NonNull
  public static StaffMemberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.staff_list_item, null, false);
  }
}
