/*
 * Binds one assignment item of a stream to its card view. The item and user-state setters set
 * dirty bits 0x1 and 0x2 and request a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed. Bit 0x4 marks a full invalidation, which reruns
 * every block. The view model has no bit, since only the click callback reads it.
 */
package app.classes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.auth3.AuthServiceUser;
import app.handlers.DateFormatter;
import app.stream.StreamsViewModel;
import app.stream.ui.StreamItem;
import app.ui.binding3.ViewBindings;
import callback.ClickListener;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/** Binding of a stream's assignment post: title, instructions, due date, points and the submit button. */
public class AssessmentDetailBindingImpl extends AssessmentDetailBinding implements ClickListener.Callback {
  /**
   * Maps layout ids of views without binding expressions to slots 6–10 of the array mapBindings
   * returns. Slot 0 is the root card, and slots 1–5 hold the tagged views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.branelor.southeastky.R.id.b_options, 6);
    sViewsWithIds.put(com.branelor.southeastky.R.id.tv_title, 7);
    sViewsWithIds.put(com.branelor.southeastky.R.id.tv_instructions, 8);
    sViewsWithIds.put(com.branelor.southeastky.R.id.imageView, 9);
    sViewsWithIds.put(com.branelor.southeastky.R.id.chip4, 10);
  }

  /**
   * This start value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public final View.OnClickListener clickCallback;

  public AssessmentDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 11 slots: the root, five tagged views and the five ids above.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
  }

  private AssessmentDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0, (ExpandableAttachmentList) objects[2], null, (MaterialButton) objects[6],
        (MaterialButton) objects[5], (Chip) objects[10], (Chip) objects[1], (ImageView) objects[9],
        (MaterialTextView) objects[3], (ExpandableTextView) objects[7], (MaterialTextView) objects[4],
        (ExpandableTextView) objects[8]);
    // Clears the tags that mapBindings used to find the bound views, so they don't stay on the
    // views.
    this.attachmentList.setTag(null);
    this.secondaryButton.setTag(null);
    this.overdueChip.setTag(null);
    this.dueDateView.setTag(null);
    this.pointsView.setTag(null);
    ((MaterialCardView) objects[0]).setTag(null);
    view.setTag(com.branelor.southeastky.R.id.dataBinding, this);
    // Click id 1 routes taps to _internalCallbackOnClick, which ignores the id since there is only
    // one callback.
    clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  // The submit button opens the assignment
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // A tap does nothing until both the view model and the item are set.
    if (viewModel != null && item != null) {
      viewModel.onItemClick(item);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override public void setItem(StreamItem.AssignmentUI2 item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override public void setState(AuthServiceUser state) {
    this.state = state;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  /**
   * Sets no bit and requests no rebind, because only the click callback reads the view model.
   */
  @Override public void setViewModel(StreamsViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (19 == variableId) {
      setItem((StreamItem.AssignmentUI2) variable);
    } else if (43 == variableId) {
      setState((AuthServiceUser) variable);
    } else if (45 == variableId) {
      setViewModel((StreamsViewModel) variable);
    } else {
      // An unknown id returns false, so the caller knows this layout has no such variable.
      return false;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Reading and clearing under the lock means a setter that runs during binding sets fresh bits
    // for the next pass instead of losing them.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    StreamItem.AssignmentUI2 item = this.item;
    AuthServiceUser state = this.state;
    // 0x5 means an item change or a full invalidation. A state change alone skips these views, and
    // a null item leaves them as they were.
    if ((dirtyFlags & 0x5L) != 0L && item != null) {
      ViewBindings.setVisibilityFromBoolean(attachmentList, !item.getAttachments().isEmpty());
      ViewBindings.setVisibilityFromBoolean(overdueChip, item.isOverdue());
      String dueOn = item.getDueOn();
      TextViewBindingAdapter.setText(dueDateView, dueDateView.getResources().getString(
          com.branelor.southeastky.R.string.due_date, DateFormatter.formatDate(dueOn, false, 1), DateFormatter.formatTime(dueOn)));
      String maxPoints = item.getMaxPoints();
      // An empty maxPoints hides the points view. Otherwise it must be an integer, which picks the
      // locale's plural form, e.g. "1" the singular and "10" the plural.
      ViewBindings.setVisibilityFromBoolean(pointsView, maxPoints.length() > 0);
      if (maxPoints.length() > 0) {
        pointsView.setText(pointsView.getResources().getQuantityString(
            com.branelor.southeastky.R.plurals.points, Integer.parseInt(maxPoints), maxPoints));
      }
    }
    // Item, state or full changes all reach here. A guardian or a graded submission gets view,
    // turned in gets view_submission, reclaimed gets resubmit, and anything else gets submit. For
    // example, a student with a TURNED_IN submission sees view_submission.
    if ((dirtyFlags & 0x7L) != 0L && item != null) {
      int status = item.getSubmission().getStatus();
      boolean guardian = state != null && state.isGuardian();
      secondaryButton.setText(guardian || status == StreamItem.AssignmentSubmissionUI.GRADED
          ? com.branelor.southeastky.R.string.view
          : status == StreamItem.AssignmentSubmissionUI.TURNED_IN
              ? com.branelor.southeastky.R.string.view_submission
              : status == StreamItem.AssignmentSubmissionUI.RECLAIMED
                  ? com.branelor.southeastky.R.string.resubmit
                  : com.branelor.southeastky.R.string.submit);
    }
    // Attached only on a full invalidation, since the callback reads the item and view model at
    // tap time.
    if ((dirtyFlags & 0x4L) != 0L) {
      secondaryButton.setOnClickListener(clickCallback);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    super.requestRebind();
  }
}
