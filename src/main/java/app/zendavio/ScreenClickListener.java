/*
 * Dispatches a click to one of twelve screen actions selected by actionId, casting the held target
 * to the screen the action belongs to. Ids 0 to 10 have their own cases, and every other id pops
 * the message-thread members screen. Most cases only delegate to a method of the target or to
 * Navigation, while the Drive-link case validates the entered text before handing it on. A target
 * that does not match its id fails with a ClassCastException when clicked.
 */
package app.zendavio;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;

import app.attachments3.AttachmentsBottomSheetDialog;
import app.attachments3.GoogleDriveLinkDialog;

import app.databinding.GoogleDriveLinkDialogFragmentBinding;

import com.branelor.app.submit_assignment.ViewAssignmentFragment;
import com.branelor.gallery.GalleryActivity;
import com.branelor.materials.documents.ui.DocumentsFragment;
import com.branelor.materials.documents.ui.DownloadFileDialog;
import com.branelor.media.settings.ui.SettingsFragment;
import com.branelor.rooms.message_thread.ui.MessagesThreadMembersFragment;
import com.branelor.southeastky.R;

import app.handlers.DateFormatter;
import common.GotItBottomSheet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.menu.schools.SchoolsMenuFragment;

import app.submitassignment.SubmissionHistoryViewHolder;

public final class ScreenClickListener implements View.OnClickListener {
	public final int actionId;
	public final Object target;

	public ScreenClickListener(Object target, int actionId) {
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (actionId) {
			case 0:
				ZendaVioFragment fragment1 = (ZendaVioFragment) this.target;
				int id1 = ZendaVioFragment.INITIAL_POSITION;
				Intrinsics.checkNotNullParameter(fragment1, "this$0");
				// Navigation uses the controller that hosts this fragment, so the settings graph
				// must be reachable from its current destination or navigate throws.
				NavController navController5 = NavHostFragment.findNavController(fragment1);
				navController5.navigate(R.id.settings_nav_graph, null, null, null);
				break;
			case 1:
				Fragment fragment1_1 = (SchoolsMenuFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment1_1, "this$0");
				// Hands the click to the hosting activity's back handling rather than popping a
				// fragment directly.
				fragment1_1.requireActivity().onBackPressed();
				break;
			case 2:
				SubmissionHistoryViewHolder viewHolder1 = (SubmissionHistoryViewHolder) this.target;
				int id2 = SubmissionHistoryViewHolder.DEFAULT_TYPE;
				Intrinsics.checkNotNullParameter(viewHolder1, "this$0");
				viewHolder1.resetAttachments();
				break;
			case 3:
				ViewAssignmentFragment fragment2 = (ViewAssignmentFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment2, "this$0");
				fragment2.clearAttachments();
				break;
			case 4:
				Fragment fragment = (AttachmentsBottomSheetDialog) this.target;
				AttachmentsBottomSheetDialog.Companion companion2 = AttachmentsBottomSheetDialog.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((AttachmentsBottomSheetDialog) fragment).selectImage();
				break;
			case 5:
				GoogleDriveLinkDialog dialog9 = (GoogleDriveLinkDialog) this.target;
				Intrinsics.checkNotNullParameter(dialog9, "this$0");
				// The binding is re-read and null-checked before each use, and an unset binding
				// throws an uninitialized-property error.
				GoogleDriveLinkDialogFragmentBinding binding10 = dialog9.binding;
				if (binding10 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// String.valueOf turns a null text into the string "null", so validation always
				// receives a non-null string; the same text is read again when it is passed on.
				if (DateFormatter.isValidLink(String.valueOf(binding10.linkTextInput.getText()))) {
					// On a valid link the callback gets the entered text and then the dialog
					// closes; the callback is required and throws if it was never set.
					Function1 consumer13 = dialog9.getOnUrlSelected();
					if (consumer13 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("onUrlSelected");
						throw null;
					}
					GoogleDriveLinkDialogFragmentBinding binding15 = dialog9.binding;
					if (binding15 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					consumer13.invoke(String.valueOf(binding15.linkTextInput.getText()));
					dialog9.dismiss();
				} else {
					GoogleDriveLinkDialogFragmentBinding binding18 = dialog9.binding;
					if (binding18 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// On an invalid link the dialog stays open, the input is marked as in error,
					// and a snackbar shows the link error message on the dialog's root view.
					binding18.linkTextInput.setError(true);
					GoogleDriveLinkDialogFragmentBinding binding20 = dialog9.binding;
					if (binding20 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					View root22 = binding20.getRoot();
					Intrinsics.checkNotNullExpressionValue(root22, "binding.root");
					DateFormatter.showSnackbar(root22, R.string.google_drive_link_error, true);
				}
				break;
			case 6:
				GotItBottomSheet sheet1 = (GotItBottomSheet) this.target;
				Intrinsics.checkNotNullParameter(sheet1, "this$0");
				// The callback runs before dismiss; if it was never set the sheet throws and stays
				// open.
				Function0<Unit> action3 = sheet1.onGotItPressed;
				if (action3 != null) {
					action3.invoke();
					sheet1.dismiss();
					break;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("onGotItPressed");
					throw null;
				}
			case 7:
				Activity activity = (GalleryActivity) this.target;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Closes the gallery activity, returning to whatever is below it in the task.
				activity.finish();
				break;
			case 8:
				DocumentsFragment documentsFragment = (DocumentsFragment) this.target;
				Intrinsics.checkNotNullParameter(documentsFragment, "this$0");
				documentsFragment.refresh();
				break;
			case 9:
				DownloadFileDialog downloadFileDialog = (DownloadFileDialog) this.target;
				Intrinsics.checkNotNullParameter(downloadFileDialog, "this$0");
				// Removes the entry for the dialog's download id from the download manager first,
				// then closes the dialog only if one is attached, since getDialog can return null.
				downloadFileDialog.getDownloadManager().remove(downloadFileDialog.downloadId);
				Dialog dialog1910 = downloadFileDialog.getDialog();
				if (dialog1910 != null) {
					dialog1910.dismiss();
				}
				break;
			case 10:
				Fragment fragment3 = (SettingsFragment) this.target;
				int id11 = SettingsFragment.NONE;
				Intrinsics.checkNotNullParameter(fragment3, "this$0");
				NavController navController4 = NavHostFragment.findNavController(fragment3);
				// Both strings come from resources and are passed as navigation arguments under
				// the keys "url" and "title".
				String string5 = fragment3.getResources().getString(R.string.terms_of_use_url);
				Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.string.terms_of_use_url)");
				String string6 = fragment3.getResources().getString(R.string.settings_terms_of_use);
				Intrinsics.checkNotNullExpressionValue(string6, "resources.getString(R.st\u2026ng.settings_terms_of_use)");
				navController4.navigate(R.id.webview_fragment_nav_graph, BundleKt.bundleOf(new Pair<>("url", string5), new Pair<>("title", string6)), null, null);
				break;
			default:
				MessagesThreadMembersFragment fragment5 = (MessagesThreadMembersFragment) this.target;
				int id5 = MessagesThreadMembersFragment.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(fragment5, "this$0");
				// Any id not matched above ends here, including negative ids.
				NavHostFragment.findNavController(fragment5).popBackStack();
				break;
		}
	}
}
