/*
 * Abstract data binding base for the assignment details screen, holding typed references to the
 * layout's views and the SubmitAssignmentViewModel bound to them. The constructor receives every
 * view the layout exposes, keeps a subset as public final fields and drops the rest, such as the
 * app bar, barrier, card, answer layout and the spare image and text views. Nothing here assigns
 * mViewModel; storing it and pushing values into the views is left to a subclass through
 * setViewModel.
 */
package app.submit_assignment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.HaveQuestionView;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.core_ui.customviews.WaitProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.submitassignment.SubmitAssignmentViewModel;

public abstract class AssignmentDetailsBinding extends ViewDataBinding {

  /**
   * Stays null until a subclass's setViewModel stores a model, so code reading it directly must
   * allow for null.
   */
  public SubmitAssignmentViewModel mViewModel;

  public final ExpandableAttachmentList attachmentList;

  public final MaterialButton submitButton;

  public final MaterialButton cancelButton;

  public final MaterialButton actionButton;

  public final Chip lateChip;

  public final TextInputEditText answerInput;

  public final HaveQuestionView questionView;

  public final ImageView avatarImage;

  public final WaitProgress progress;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ExpandableTextView descriptionText;

  public final TextView dueDateText;

  public final TextView timeText;

  /**
   * Arguments arrive in a fixed positional order, so callers and this parameter list must change
   * together when the layout changes. The iconButton argument is stored under the name
   * questionView.
   */
  public AssignmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ExpandableAttachmentList attachmentList,
      MaterialButton submitButton, MaterialButton cancelButton, MaterialButton actionButton,
      Chip lateChip, Barrier barrier, MaterialCardView card, TextInputEditText answerInput,
      HaveQuestionView iconButton, ImageView avatarImage, ImageView imageView, ImageView imageView2,
      WaitProgress progress, RecyclerView recyclerView, TextInputLayout answerLayout,
      MaterialToolbar toolbar, TextView titleText, TextView subtitleText,
      ExpandableTextView descriptionText, TextView headerText, MaterialTextView dueDate,
      TextView dueDateText, TextView timeText, MaterialTextView time) {
    // Java requires the superclass call first; it receives the binding component, the root view
    // and the number of locally observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentList = attachmentList;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.actionButton = actionButton;
    this.lateChip = lateChip;
    this.answerInput = answerInput;
    this.questionView = iconButton;
    this.avatarImage = avatarImage;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.dueDateText = dueDateText;
    this.timeText = timeText;
  }

  public abstract void setViewModel(SubmitAssignmentViewModel viewModel);
}
