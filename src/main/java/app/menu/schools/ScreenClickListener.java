package app.menu.schools;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.attachment.ui.AttachmentCategory;
import app.attachment.ui.AttachmentUI;
import app.attachments3.AttachmentsBottomSheetDialog;
import app.attachments3.LinkAttachment;
import app.factories.IdentifiedName;
import formdetails.FormQuestionAdapter;
import imageeditorbinding.ActivityImageEditorBinding;
import app.rooms.messagethread.MessageOptionsBottomSheet;
import app.rooms.messagethread.MessageSheetAction;
import app.selection.NoOpAction;
import app.selection.NoOpListConsumer;
import app.selection.SelectionDialogFragment;
import app.settings.ItemSelectionHandler;
import app.submitassignment.AttachmentAddedHandler;
import app.submitassignment.LinkAttachmentHandler;
import app.submitassignment.SubmitAssignmentViewModel;

import com.branelor.app.submit_assignment.SubmitAssignmentFragment;
import com.branelor.attachments.provider.domain.Attachment;
import com.branelor.image_editor.ImageEditorActivity;
import com.branelor.media.settings.ui.SettingsFragment;
import com.branelor.southeastky.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ScreenClickListener implements View.OnClickListener {

    public final int index;
    public final Object kind;

    public ScreenClickListener(Object methodHandler, int i) {
        this.index = i;
        this.kind = methodHandler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                SchoolsMenuFragment2 schoolsmenufragment2 = (SchoolsMenuFragment2) this.kind;
                int i = SchoolsMenuFragment2.LAYOUT_VERSION;
                Intrinsics.checkNotNullParameter(schoolsmenufragment2, "this$0");
                schoolsmenufragment2.dismiss();
                return;
            }
            case 1: {
                SubmitAssignmentFragment fctContext2 = (SubmitAssignmentFragment) this.kind;
                int defaultType = SubmitAssignmentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fctContext2, "this$0");
                AttachmentsBottomSheetDialog.Companion invokeRequestId2 = AttachmentsBottomSheetDialog.Companion;
                FragmentManager from7 = fctContext2.getParentFragmentManager();
                SubmitAssignmentViewModel value147 = fctContext2.getViewModel();
                // Attachments other than links are files.
                Iterable base = (List<AttachmentUI>) value147.messagesLive.getValue();
                Iterable files;
                if (base != null) {
                    ArrayList fileList = new ArrayList<>();
                    files = fileList;
                    for (Object item : base) {
                        if (((AttachmentUI) item).getCategory() != AttachmentCategory.LINK) {
                            fileList.add(item);
                        }
                    }
                } else {
                    files = null;
                }
                if (files == null) {
                    files = EmptyList.INSTANCE;
                }
                ArrayList fromBuilder7 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
                for (AttachmentUI attachment : (Iterable<AttachmentUI>) files) {
                    Objects.requireNonNull(value147.getMapper());
                    Intrinsics.checkNotNullParameter(attachment, "attachment");
                    String id = attachment.getId();
                    String name = attachment.getFileName();
                    String url = attachment.getUrl();
                    String mimeType = attachment.getMimeType();
                    boolean uploaded = attachment.isFlagged();
                    fromBuilder7.add(new Attachment(id, url, url, name, mimeType, "", uploaded));
                }
                ArrayList from2 = new ArrayList<>(fromBuilder7);
                SubmitAssignmentViewModel amount3 = fctContext2.getViewModel();
                Iterable fromEntity = (List<AttachmentUI>) amount3.messagesLive.getValue();
                Iterable links;
                if (fromEntity != null) {
                    ArrayList linkItems = new ArrayList<>();
                    links = linkItems;
                    for (Object item : fromEntity) {
                        if (((AttachmentUI) item).getCategory() == AttachmentCategory.LINK) {
                            linkItems.add(item);
                        }
                    }
                } else {
                    links = null;
                }
                if (links == null) {
                    links = EmptyList.INSTANCE;
                }
                ArrayList invokeRequestId3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
                for (AttachmentUI attachment : (Iterable<AttachmentUI>) links) {
                    Objects.requireNonNull(amount3.getMapper());
                    Intrinsics.checkNotNullParameter(attachment, "attachment");
                    String url = attachment.getUrl();
                    invokeRequestId3.add(new LinkAttachment(url));
                }
                invokeRequestId2.newInstance(from7, from2, new ArrayList<>(invokeRequestId3), "assignments",
                        new AttachmentAddedHandler(fctContext2), new LinkAttachmentHandler(fctContext2), false, false, 0, 0);
                return;
            }
            case 2: {
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) this.kind;
                int i3 = ImageEditorActivity.MISSING_POSITION_ID;
                Intrinsics.checkNotNullParameter(imageEditorActivity, "this$0");
                imageEditorActivity.getViewModel().setCropEnabled(false);
                ((ActivityImageEditorBinding) imageEditorActivity.getBinding()).cropImageView.setShowCropOverlay(false);
                ((ActivityImageEditorBinding) imageEditorActivity.getBinding()).cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
                return;
            }
            case 3: {
                FormQuestionAdapter.MultipleOptionViewHolder location4 = (FormQuestionAdapter.MultipleOptionViewHolder) this.kind;
                Intrinsics.checkNotNullParameter(location4, "this$0");
                location4.binding.textInputLayout.setError(null);
                View option3 = location4.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(option3, "binding.options");
                View rest5 = location4.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(rest5, "binding.options");
                option3.setVisibility(!(rest5.getVisibility() == 0) ? 0 : 8);
                return;
            }
            case 4: {
                SettingsFragment paramString2 = (SettingsFragment) this.kind;
                int noneValue = SettingsFragment.NONE;
                Intrinsics.checkNotNullParameter(paramString2, "this$0");
                FragmentManager arrayType3 = paramString2.getParentFragmentManager();
                String object52 = paramString2.getResources().getString(R.string.settings_default_organization);
                Intrinsics.checkNotNullExpressionValue(object52, "resources.getString(R.st…ngs_default_organization)");
                IdentifiedName[] items = paramString2.getViewModel().toSchoolArray(paramString2.getViewModel().getSchools());
                Object charSequences23 = paramString2.getViewModel().getSelectedSchool().getValue();
                IdentifiedName fallback = new IdentifiedName(0L, "");
                IdentifiedName getProgressBarStyle6 = (IdentifiedName) (charSequences23 == null ? fallback : charSequences23);
                ItemSelectionHandler setCachePath2 = new ItemSelectionHandler(paramString2);
                IdentifiedName[] selectedItems = {getProgressBarStyle6};
                NoOpListConsumer something3 = NoOpListConsumer.INSTANCE;
                NoOpAction clear7 = NoOpAction.INSTANCE;
                SelectionDialogFragment selectionDialogFragment2 = new SelectionDialogFragment<>();
                selectionDialogFragment2.onItemSelected = setCachePath2;
                selectionDialogFragment2.onSelectionChanged = something3;
                selectionDialogFragment2.onDismiss = clear7;
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", object52);
                bundle2.putSerializable("items", (Serializable) items);
                bundle2.putSerializable("selected_items", (Serializable) selectedItems);
                bundle2.putBoolean("single_selection", true);
                bundle2.putBoolean("min_one_selected", true);
                bundle2.putBoolean("list_headers", false);
                bundle2.putBoolean("is_search_active", false);
                selectionDialogFragment2.setArguments(bundle2);
                selectionDialogFragment2.show(arrayType3, "javaClass");
                return;
            }
            default: {
                MessageOptionsBottomSheet fragment6 = (MessageOptionsBottomSheet) this.kind;
                int intColumnIfDesired = MessageOptionsBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                Function1 inputLine2 = fragment6.getOnOptionSelected();
                if (inputLine2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onOptionSelected");
                    throw null;
                }
                boolean doGetResult2 = fragment6.isFlagged();
                MessageSheetAction apiBlockingStub2 = doGetResult2 ? MessageSheetAction.DeleteAction.INSTANCE : MessageSheetAction.CopyAction.INSTANCE;
                inputLine2.invoke(apiBlockingStub2);
                fragment6.dismiss();
                return;
            }
        }
    }
}
