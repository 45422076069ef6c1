/*
 * Abstract data-binding base for an assessment detail layout. The constructor receives the
 * inflated views and keeps references to those that later code reads. Three bindable inputs,
 * viewModel, item and state, are left to the abstract setters that a concrete subclass implements.
 */
package app.classes.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.auth3.AuthServiceUser;
import app.stream.StreamsViewModel;
import app.stream.ui.StreamItem;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public abstract class AssessmentDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public StreamsViewModel viewModel;
  public StreamItem.AssignmentUI2 item;
  public AuthServiceUser state;
  public final ExpandableAttachmentList attachmentList;
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final Chip overdueChip;
  public final MaterialTextView dueDateView;
  public final ExpandableTextView descriptionView;
  public final MaterialTextView pointsView;
  public final ExpandableTextView instructionsView;

  public AssessmentDetailBinding(Object bindings, View root, int maxIndex,
                                    ExpandableAttachmentList expandableAttachmentListView, MaterialButton mbViewGradedButton,
                                    MaterialButton mbSubmitButton, MaterialButton mbStartButton, Chip chip4,
                                    Chip overdueChip, ImageView assignmentIconView, MaterialTextView dueDateTextView,
                                    ExpandableTextView descriptionExpandableTextView, MaterialTextView pointsTextView,
                                    ExpandableTextView instructionsExpandableTextView) {
    // The bindings object, root view and maxIndex are handed to ViewDataBinding unchanged. Only
    // the view arguments below are stored by this class.
    super(bindings, root, maxIndex);
    this.attachmentList = expandableAttachmentListView;
    // primaryButton refers to the submit button and secondaryButton to the start button, so
    // callers reach them under these field names rather than the parameter names.
    this.primaryButton = mbSubmitButton;
    this.secondaryButton = mbStartButton;
    this.overdueChip = overdueChip;
    // The due date and points views are plain MaterialTextViews, while the description and
    // instructions views are ExpandableTextViews.
    this.dueDateView = dueDateTextView;
    this.descriptionView = descriptionExpandableTextView;
    this.pointsView = pointsTextView;
    this.instructionsView = instructionsExpandableTextView;
  }

  /**
   * Subclasses must implement all three setters. Apart from assigning the public fields directly,
   * they are the only declared way to supply item, state and viewModel.
   */
  public abstract void setItem(StreamItem.AssignmentUI2 currentItem);

  public abstract void setState(AuthServiceUser state);

  public abstract void setViewModel(StreamsViewModel viewModel);
}
