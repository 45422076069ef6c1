/*
 * Abstract binding for an announcement card. It holds the card's views and one bindable
 * AnnouncementUI item. AttachmentItemBindingImpl supplies the views from the inflated layout and
 * implements the two setters.
 */
package app.classes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.stream.StreamsViewModel;
import app.stream.ui.StreamItem;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public abstract class AttachmentItemBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  /**
   * setItem in the subclass assigns this field. executeBindings reads it to fill the author name,
   * date, avatar and attachment list visibility.
   */
  public StreamItem.AnnouncementUI item;
  public final ExpandableAttachmentList attachmentList;
  public final MaterialButton actionButton;
  public final ImageView iconView;
  public final TextView nameView;
  public final TextView subtitleView;
  public final ExpandableTextView descriptionView;

  public AttachmentItemBinding(Object bindings, View root, int maxIndex,
                                  ExpandableAttachmentList attachmentListView, MaterialButton buttonActionView,
                                  Chip unreadChipView, ImageView iconViewImageView, TextView nameTextView,
                                  TextView subtitleTextView, ExpandableTextView descriptionTextView) {
    // The bindings object, root and maxIndex go to ViewDataBinding unchanged. Only the six views
    // stored below are kept as fields.
    super(bindings, root, maxIndex);
    this.attachmentList = attachmentListView;
    this.actionButton = buttonActionView;
    this.iconView = iconViewImageView;
    this.nameView = nameTextView;
    this.subtitleView = subtitleTextView;
    this.descriptionView = descriptionTextView;
  }

  public abstract void setItem(StreamItem.AnnouncementUI item);

  public abstract void setViewModel(StreamsViewModel viewModel);
}
