/*
 * Concrete binding for the announcement card. The constructor maps the inflated layout's views by
 * array index. setItem marks the item dirty and requests a rebind, and executeBindings copies the
 * author name, avatar, date and attachment visibility into the views. Only two dirty bits are
 * used: 0x1 for a new item and 0x4 for a full invalidate, and both reach the same view updates
 * through the 0x5 mask.
 */
package app.classes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.attachment.ui.AttachmentUI;
import app.stream.StreamsViewModel;
import app.stream.ui.StreamItem;
import app.ui.binding3.ViewBindings;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import java.util.List;

public class AttachmentItemBindingImpl extends AttachmentItemBinding {
  /**
   * Maps layout ids to the slots they receive in the array that mapBindings fills. For example,
   * b_options lands at index 6 and becomes actionButton.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.branelor.southeastky.R.id.chip4, 5);
    sViewsWithIds.put(com.branelor.southeastky.R.id.b_options, 6);
    sViewsWithIds.put(com.branelor.southeastky.R.id.tv_status, 7);
  }

  /**
   * Starts with every bit set, until the constructor's invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;

  public AttachmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the root view and fills an array of 8 views, which the private constructor
    // casts to their expected types.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
  }

  private AttachmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0, (ExpandableAttachmentList) objects[4], (MaterialButton) objects[6], (Chip) objects[5], (ImageView) objects[1], (TextView) objects[2], (TextView) objects[3], (ExpandableTextView) objects[7]);
    // After mapping, the tags on the bound views are cleared. The root is then tagged with this
    // binding so the binding can be found from the view.
    this.attachmentList.setTag(null);
    this.iconView.setTag(null);
    this.nameView.setTag(null);
    this.subtitleView.setTag(null);
    ((MaterialCardView) objects[0]).setTag(null);
    view.setTag(com.branelor.southeastky.R.id.dataBinding, this);
    // Ensures the first binding pass refreshes every view, even before any item is set.
    invalidateAll();
  }

  /**
   * No observable fields are registered here, so a field change never triggers a rebind.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void setItem(StreamItem.AnnouncementUI item) {
    this.item = item;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    // Uses the same id, 19, that setVariable accepts for the item, so the generic and typed paths
    // behave alike.
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override public void setViewModel(StreamsViewModel viewModel) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for the two ids this binding recognises, 19 and 45, and false for any other id
    // so the caller knows the variable was not consumed.
    if (19 == variableId) {
      setItem((StreamItem.AnnouncementUI) variable);
    } else if (45 == variableId) {
      setViewModel((StreamsViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the same lock the setters use. A setItem that lands
    // during a pass therefore sets a fresh bit and leads to another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    StreamItem.AnnouncementUI item = this.item;
    // 0x5 combines the item bit 0x1 and the invalidate bit 0x4.
    long itemDirty = dirtyFlags & 0x5L;
    boolean attachmentsVisible = false;
    java.lang.String authorName = null;
    java.lang.String itemDate;
    java.lang.String profileImageUrl;
    if (itemDirty != 0L) {
      StreamItem.AuthorUI author;
      List<AttachmentUI> attachments;
      // A null item leaves the date, author and attachments null. The views then get null text,
      // and the attachment list stays visible through the toggle below.
      if (item != null) {
        itemDate = item.getDate();
        author = item.getAuthor();
        attachments = item.getAttachments();
      } else {
        itemDate = null;
        attachments = null;
        author = null;
      }
      // With no author, both the name and the avatar URL stay null.
      if (author != null) {
        authorName = author.getName();
        profileImageUrl = author.getAvatar();
      } else {
        profileImageUrl = null;
      }
      if (attachments != null) {
        attachmentsVisible = attachments.isEmpty();
      }
      // Visible unless the attachment list is known to be empty
      attachmentsVisible ^= true;
    } else {
      profileImageUrl = null;
      authorName = null;
      itemDate = null;
    }
    if (itemDirty != 0L) {
      ViewBindings.setVisibilityFromBoolean(this.attachmentList, attachmentsVisible);
      // Passes the avatar URL and the author name to ViewBindings.setImage, with the remaining
      // three arguments null.
      ViewBindings.setImage(this.iconView, profileImageUrl, authorName, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, authorName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemDate);
      // Content descriptions are set only on SDK 4 or later. They mirror the shown text so screen
      // readers announce the same values.
      if(ViewDataBinding.getBuildSdkInt() >= 4) {
        this.iconView.setContentDescription(authorName);
        this.nameView.setContentDescription(authorName);
        this.subtitleView.setContentDescription(itemDate);
      }
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the flags instead of ORing them, so a pending item bit is dropped. 0x4
        // alone still passes the 0x5 mask, so every view is refreshed anyway.
        mDirtyFlags = 0x4L;
    }
    super.requestRebind();
  }
}
