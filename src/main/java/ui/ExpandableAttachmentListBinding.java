/*
 * View binding for expandable_attachment_list. inflate builds the layout, adds it to the parent
 * when asked, and looks up the recycler and title views by id to fill the fields.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelor.southeastky.R;

/** View binding of the layout expandable_attachment_list: the "more attachments" title and the list. */
public final class ExpandableAttachmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView titleView;

  private ExpandableAttachmentListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableAttachmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets its layout params apply to the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.expandable_attachment_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    // The root is cast to LinearLayout, so the layout's root view must be one.
    return new ExpandableAttachmentListBinding((LinearLayout) root, root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.title_view));
  }
}
