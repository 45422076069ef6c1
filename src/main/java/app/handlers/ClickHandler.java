/*
 * Single click listener that serves several screens, with kind choosing which screen the target is
 * cast to and what happens. Kind 0 toggles a HaveQuestionView. Kind 1 checks storage permissions
 * and then opens the download screen or asks for the permissions. Kind 2 hides the keyboard and
 * opens the privacy policy in a web view. Kind 3 delegates to a news cover listener, and kind 4
 * navigates up. Any other kind collapses the search view of a SelectionDialogFragment. The kind
 * and target pair must match, or the cast throws.
 */
package app.handlers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.branelor.core_ui.HaveQuestionView;
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog;
import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.branelor.media.forms_v2.details.FormV2DetailsFragment;
import com.branelor.media.news.ui.NewsDetailsDialogFragment;
import com.branelor.rooms.message_thread.ui.MessagesThreadAttachmentsFragment;
import com.branelor.southeastky.R;

import app.permissions.PermissionManager;
import app.selection.SelectionDialogFragment;
import binding.SearchFragmentBinding;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import java.io.Serializable;
import java.util.Collection;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick and so fixes the type that target must have.
     */
    public final int kind;
    /**
     * Screen or view the click acts on; it is cast to the type the kind expects.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                HaveQuestionView this_0 = (HaveQuestionView) target;
                int INITIAL_STATE = HaveQuestionView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this_0, "this$0");
                // Flips the expanded state of the question view.
                this_0.toggleExpanded();
                return;
            }
            case 1: {
                DocumentsBottomSheetDialog this_1 = (DocumentsBottomSheetDialog) target;
                int defaultCode = DocumentsBottomSheetDialog.defaultCode;
                Intrinsics.checkNotNullParameter(this_1, "this$0");
                PermissionManager permissionsManager = this_1.permissionsManager;
                // The permission manager must be set before a click, otherwise an
                // uninitialized-property exception is thrown.
                if (permissionsManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionsManager");
                    throw null;
                }
                Context ctx = this_1.requireContext();
                String[] permissions = PermissionManager.INSTANCE.getSTORAGE_PERMISSIONS();
                boolean allGranted = true;
                int i = 0;
                int len = permissions.length;
                // Stops at the first permission not granted. For example, with two permissions
                // where the first is granted and the second denied: the first yields null and the
                // loop continues, the second yields false, allGranted becomes false and the loop
                // breaks.
                while (i < len) {
                    String perm = permissions[i];
                    i++;
                    Boolean hasPerm = permissionsManager.hasPermission(ctx, perm);
                    // Maps a granted permission to null and a denied one to false, so only a
                    // denial is non-null.
                    Boolean denied = hasPerm ? null : hasPerm;
                    if (denied != null) {
                        allGranted = denied.booleanValue();
                        break;
                    }
                }
                // With every permission granted, the current file from the dialog's view model is
                // passed to the download screen.
                if (allGranted) {
                    NavController findNavController = NavHostFragment.findNavController(this_1);
                    DocumentsFileUI file = this_1.getViewModel().getFile();
                    Intrinsics.checkNotNullParameter(file, "file");
                    Bundle bundle = new Bundle();
                    // Stores the file as a Parcelable if its class is one, else as Serializable,
                    // else throws, because a Bundle accepts only such types.
                    if (Parcelable.class.isAssignableFrom(DocumentsFileUI.class)) {
                        bundle.putParcelable("file", (Parcelable) (Object) file);
                    } else if (Serializable.class.isAssignableFrom(DocumentsFileUI.class)) {
                        bundle.putSerializable("file", file);
                    } else {
                        throw new UnsupportedOperationException(DocumentsFileUI.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    // share_file false marks this as a plain download rather than a share.
                    bundle.putBoolean("share_file", false);
                    findNavController.navigate(R.id.action_documentsShareFragment_to_downloadFileFragment, bundle, null, null);
                    return;
                }
                PermissionManager permissionsManager2 = this_1.permissionsManager;
                if (permissionsManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionsManager");
                    throw null;
                }
                // Request code 155 identifies this permission request when the result returns.
                permissionsManager2.requestPermissions(this_1, 155, PermissionManager.INSTANCE.getSTORAGE_PERMISSIONS());
                return;
            }
            case 2: {
                FormV2DetailsFragment this_2 = (FormV2DetailsFragment) target;
                int DEFAULT_INDEX = FormV2DetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_2, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The keyboard is hidden before leaving the form screen.
                ViewExtensionsKt.hideKeyboard(view);
                NavController findNavController = NavHostFragment.findNavController(this_2);
                String url = this_2.getResources().getString(R.string.privacy_policy_url);
                Intrinsics.checkNotNullExpressionValue(url, "resources.getString(R.string.privacy_policy_url)");
                String title = this_2.getResources().getString(R.string.privacy_policy_title);
                Bundle bundle = new Bundle();
                // The web view screen reads its page from the url and title arguments.
                bundle.putString("url", url);
                bundle.putString("title", title);
                findNavController.navigate(R.id.action_formsV2DetailsFragment_to_webViewActivity, bundle, null, null);
                return;
            }
            case 3:
                new db.NewsCoverClickListener((NewsDetailsDialogFragment) target).onClick(view);
                return;
            case 4: {
                MessagesThreadAttachmentsFragment this_4 = (MessagesThreadAttachmentsFragment) target;
                int defaultPosition = MessagesThreadAttachmentsFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(this_4, "this$0");
                // Returns to the previous destination on the back stack.
                NavHostFragment.findNavController(this_4).navigateUp();
                return;
            }
            // Any kind other than 0 to 4 lands here and expects a SelectionDialogFragment.
            default: {
                SelectionDialogFragment this_5 = (SelectionDialogFragment) target;
                SelectionDialogFragment.Companion companion = SelectionDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this_5, "this$0");
                SearchFragmentBinding searchFragmentBinding = this_5.binding;
                if (searchFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Iconifying collapses the search view; the fragment's binding must already be
                // set.
                searchFragmentBinding.searchView.setIconified(true);
                return;
            }
        }
    }
}
