/*
 * Routes a click to one of five screen actions picked by actionId, casting the held target to the
 * screen type that action needs. Ids 0 to 3 each have a fixed case, and every other id falls to
 * the attachment-option case. The target and the id must agree, since a mismatched pair fails with
 * a ClassCastException on click.
 */
package app.zendavio;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.classwork.ui.ClassworkAdapter;

import app.attachments3.AttachmentsBottomSheetDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.rooms.messagethread.AttachmentOptionsSheet;

import app.assessment.submit.ConfirmSubmitDialog;

import app.wards.ui.WardSelectorBottomSheet;

import ui.WardUI;

import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {
	public final int actionId;
	public final Object target;

	public MultiActionClickListener(Object target, int actionId) {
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
				WardUI wardUi1 = fragment1.getZendaVioViewModel().getCurrentWard().getValue();
				// The selector opens only when a current ward and its user id are both present;
				// otherwise the click does nothing.
				if (wardUi1 != null) {
					String ward = wardUi1.getUserId();
					if (ward != null) {
						FragmentManager fragmentManager2 = fragment1.getParentFragmentManager();
						List<WardUI> list3 = fragment1.getZendaVioViewModel().getWardsFlow().getValue();
						WardSelectionHandler handler4 = new WardSelectionHandler(fragment1);
						// Throws if the wards flow has no value yet, so the sheet is never shown
						// with a null list.
						Intrinsics.checkNotNullParameter(list3, "wards");
						WardSelectorBottomSheet sheet5 = new WardSelectorBottomSheet();
						sheet5.wards = list3;
						sheet5.selectedWardId = ward;
						sheet5.onWardSelected = handler4;
						sheet5.show(fragmentManager2, "javaClass");
					}
				}
				break;
			case 1:
				Fragment fragment = (AttachmentsBottomSheetDialog) this.target;
				AttachmentsBottomSheetDialog.Companion companion2 = AttachmentsBottomSheetDialog.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The picked video comes back through the fragment's activity-result callback
				// under request code 4321.
				fragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 4321);
				break;
			case 2:
				ClassworkAdapter.AssignmentViewHolder fragment2 = (ClassworkAdapter.AssignmentViewHolder) this.target;
				int id2 = ClassworkAdapter.AssignmentViewHolder.VIEW_TYPE;
				Intrinsics.checkNotNullParameter(fragment2, "this$0");
				fragment2.updateCollapseState();
				break;
			case 3:
				ConfirmSubmitDialog fragment3 = (ConfirmSubmitDialog) this.target;
				int id3 = ConfirmSubmitDialog.DEFAULT_STATE;
				Intrinsics.checkNotNullParameter(fragment3, "this$0");
				// The confirm callback runs before dismiss, so it executes while the dialog is
				// still attached.
				fragment3.onConfirm.invoke();
				fragment3.dismiss();
				break;
			default:
				AttachmentOptionsSheet sheet1 = (AttachmentOptionsSheet) this.target;
				int id4 = AttachmentOptionsSheet.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(sheet1, "this$0");
				Function1 consumer2 = sheet1.getOnSelectedListener();
				// A listener that was never set raises an uninitialized-property error instead of
				// silently ignoring the click.
				if (consumer2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("onSelectedListener");
					throw null;
				}
				consumer2.invoke(2);
				break;
		}
	}
}
