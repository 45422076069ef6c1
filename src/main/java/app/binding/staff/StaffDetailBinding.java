/*
 * Holds typed references to the views of a staff detail layout (the button list, the avatar and
 * six text views) along with the StaffDetailViewModel that feeds them. The subclass hands the
 * views to the constructor in parameter order, and the constructor stores them. inflate builds the
 * binding from the detail layout without attaching it to a parent. Data enters through
 * setViewModel, implemented by the subclass to trigger a rebind.
 */
package app.binding.staff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import staff.StaffDetailViewModel;

public abstract class StaffDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final RecyclerView buttonList;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView link;

  /**
   * Assigning this field directly skips the dirty bit and rebind that setViewModel performs.
   */
  public StaffDetailViewModel viewModel;

  public StaffDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView buttonList, ImageView avatar, TextView department, TextView lastName,
      TextView firstName, TextView phone, TextView title, TextView link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonList = buttonList;
    this.avatar = avatar;
    this.department = department;
    this.lastName = lastName;
    this.firstName = firstName;
    this.phone = phone;
    this.title = title;
    this.link = link;
  }

  public abstract void setViewModel(@Nullable StaffDetailViewModel viewModel);

  @NonNull
  public static StaffDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.staff_detail_element, null, false);
  }
}
