/*
 * Abstract data binding base for one attachment row. It keeps the row's button, icon and label
 * views and declares setters for the item, its position and the SubmitAssignmentViewModel, whose
 * backing fields a subclass fills in.
 */
package app.submit_assignment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.attachment.ui.AttachmentUI;
import app.submitassignment.SubmitAssignmentViewModel;

public abstract class AttachmentItemBinding extends ViewDataBinding {

  public static final int NO_ID;

  static {
    NO_ID = 0;
  }

  /**
   * Boxed, so an unset position stays null rather than defaulting to 0.
   */
  public Integer mPosition;

  public AttachmentUI mItem;

  public SubmitAssignmentViewModel mViewModel;

  public final MaterialButton button;

  public final ImageView imageView;

  public final TextView textView;

  public AttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setItem(AttachmentUI item);

  public abstract void setPosition(Integer position);

  public abstract void setViewModel(SubmitAssignmentViewModel viewModel);
}
