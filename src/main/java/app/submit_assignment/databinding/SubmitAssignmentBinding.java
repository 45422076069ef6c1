/*
 * Declares the abstract data binding for the submit-assignment screen. It holds typed references
 * to selected views and the SubmitAssignmentViewModel that drives them, and a subclass supplies
 * the binding logic through setViewModel. The constructor receives a long list of views but keeps
 * only some of them as fields.
 */
package app.submit_assignment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.HaveQuestionView;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.core_ui.customviews.WaitProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import app.submitassignment.SubmitAssignmentViewModel;

public abstract class SubmitAssignmentBinding extends ViewDataBinding {
  /**
   * This class never assigns the model, so it stays null until subclass code stores one; readers
   * must allow for null.
   */
  public SubmitAssignmentViewModel mViewModel;

  @NonNull
  public final ExpandableAttachmentList attachmentList;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final MaterialCardView submissionCard;

  @NonNull
  public final HaveQuestionView haveQuestionView;

  @NonNull
  public final WaitProgress progress;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView timeText;

  /**
   * appBarLayout, barrier1, detailsCard, avatarImage, clockImage, extraText, otherText,
   * secondaryText and footerLabel are accepted but not stored, so this class gives no field access
   * to them.
   */
  public SubmitAssignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ExpandableAttachmentList attachmentList, Chip statusChip,
      Barrier barrier1, MaterialCardView detailsCard, MaterialCardView submissionCard,
      HaveQuestionView haveQuestionView, ImageView avatarImage, ImageView clockImage,
      WaitProgress progress, RecyclerView rvAttachments, MaterialToolbar toolbar,
      TextView titleText, TextView subtitleText, TextView extraText,
      ExpandableTextView descriptionText, TextView otherText, MaterialTextView labelText,
      TextView dueDateText, TextView secondaryText, TextView timeText,
      MaterialTextView footerLabel) {
    // _localFieldCount tells the base class how many observable local fields the subclass will
    // register, and so how many observer slots to keep.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentList = attachmentList;
    this.statusChip = statusChip;
    this.submissionCard = submissionCard;
    this.haveQuestionView = haveQuestionView;
    this.progress = progress;
    this.rvAttachments = rvAttachments;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.dueDateText = dueDateText;
    this.timeText = timeText;
  }

  /**
   * Each subclass decides how a new model is stored and when the views refresh from it.
   */
  public abstract void setViewModel(SubmitAssignmentViewModel viewModel);
}
