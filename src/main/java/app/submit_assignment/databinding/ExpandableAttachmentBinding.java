/*
 * Abstract data binding base for one submission history list item. It keeps the item's chip,
 * attachment list, status image, author, date and status texts and an expandable description. The
 * card view argument is accepted but not stored, and getViewModel returns whatever a subclass's
 * setViewModel last stored, or null before that.
 */
package app.submit_assignment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.chip.Chip;

import app.submissions.SubmissionHistoryUI;

public abstract class ExpandableAttachmentBinding extends ViewDataBinding {

  public static final int NO_ID;

  static {
    NO_ID = 0;
  }

  public SubmissionHistoryUI mViewModel;

  public final Chip chip;

  public final ExpandableAttachmentList attachmentList;

  public final ImageView imageView;

  public final TextView authorText;

  public final TextView dateText;

  public final TextView statusText;

  public final ExpandableTextView description;

  public ExpandableAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip, CardView cvSubmissionHistory, ExpandableAttachmentList attachmentList,
      ImageView imageView, TextView authorText, TextView dateText, TextView statusText,
      ExpandableTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
    this.attachmentList = attachmentList;
    this.imageView = imageView;
    this.authorText = authorText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.description = description;
  }

  public abstract void setViewModel(SubmissionHistoryUI viewModel);

  public SubmissionHistoryUI getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the submission_history_list_item layout through DataBindingUtil, which returns the
   * binding created for that layout. attachToRoot is passed through unchanged, so with false the
   * caller adds the returned root view to a parent itself.
   */
  public static ExpandableAttachmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.submission_history_list_item, root, attachToRoot);
  }
}
