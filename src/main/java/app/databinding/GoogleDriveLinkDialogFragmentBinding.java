/*
 * Gives typed access to a link dialog's root layout, link field and add button. inflate creates
 * the views with no parent, so the caller attaches the root itself. The constructor only stores
 * the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

/** View binding of the layout google_drive_link_dialog_fragment: the link's text field and its add button. */
public final class GoogleDriveLinkDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton addLinkButton;
  @NonNull
  public final RequiredFieldTextInputEditText linkTextInput;

  private GoogleDriveLinkDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addLinkButton,
      @NonNull RequiredFieldTextInputEditText linkTextInput) {
    this.rootView = rootView;
    this.addLinkButton = addLinkButton;
    this.linkTextInput = linkTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleDriveLinkDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.google_drive_link_dialog_fragment, null, false);
    // The root is cast to LinearLayout, and the two views are found by id anywhere under it. The
    // layout must contain both ids for the fields to hold views.
    return new GoogleDriveLinkDialogFragmentBinding((LinearLayout) root, root.findViewById(R.id.add_link_button), root.findViewById(R.id.link_text_input));
  }
}
