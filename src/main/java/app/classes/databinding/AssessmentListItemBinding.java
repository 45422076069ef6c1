/*
 * Abstract binding for one assessment row in a stream list. It keeps final references to the row's
 * views, which its subclass passes in. It exposes two bindable inputs, an AssessmentUI item and a
 * StreamsViewModel, which AssessmentItemBindingImpl assigns in its setters and reads back when it
 * rebinds.
 */
package app.classes.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.stream.StreamsViewModel;
import app.stream.ui.StreamItem;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public abstract class AssessmentListItemBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  /**
   * These are plain public fields. The subclass setters write them, and executeBindings snapshots
   * them at the start of each pass.
   */
  public StreamsViewModel viewModel;
  public StreamItem.AssessmentUI item;
  public final ExpandableAttachmentList attachmentList;
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final Chip overdueChip;
  public final MaterialTextView titleView;
  public final ExpandableTextView instructionsView;
  public final MaterialTextView pointsView;
  public final MaterialTextView countView;
  public final ExpandableTextView summaryView;

  public AssessmentListItemBinding(Object bindings, View view, int layoutId,
                                      ExpandableAttachmentList attachmentList, MaterialButton primaryButton,
                                      MaterialButton secondaryButton, Chip chip4, Chip overdueChip,
                                      ImageView iconView, MaterialTextView titleView, ExpandableTextView instructionsView,
                                      MaterialTextView pointsView, MaterialTextView countView, ExpandableTextView summaryView) {
    // The bindings object, view and layoutId go straight to ViewDataBinding. Only the view
    // arguments are kept here.
    super(bindings, view, layoutId);
    this.attachmentList = attachmentList;
    this.primaryButton = primaryButton;
    // In AssessmentItemBindingImpl, secondaryButton is the button whose click callback, visibility
    // and text are bound, and titleView receives the due, submitted or graded date line.
    this.secondaryButton = secondaryButton;
    this.overdueChip = overdueChip;
    this.titleView = titleView;
    this.instructionsView = instructionsView;
    this.pointsView = pointsView;
    this.countView = countView;
    this.summaryView = summaryView;
  }

  public abstract void setItem(StreamItem.AssessmentUI item);

  public abstract void setViewModel(StreamsViewModel viewModel);
}
