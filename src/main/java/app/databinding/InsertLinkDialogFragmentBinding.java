/*
 * Wraps an inflated link dialog. inflate builds the views without a parent and hands them to the
 * private constructor, which stores them. getRoot returns the layout for the caller to show.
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

/** View binding of the layout insert_link_dialog_fragment: the link's text field and its add button. */
public final class InsertLinkDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton addLinkButton;
  @NonNull
  public final RequiredFieldTextInputEditText linkTextInput;

  private InsertLinkDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addLinkButton,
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
  public static InsertLinkDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.insert_link_dialog_fragment, null, false);
    // findViewById searches the whole tree below the root, so the field and button may sit at any
    // depth. Both ids must exist for the fields to be non-null.
    return new InsertLinkDialogFragmentBinding((LinearLayout) root, root.findViewById(R.id.add_link_button), root.findViewById(R.id.link_text_input));
  }
}
