/*
 * One click listener class serves several screens: index picks the branch, and kind holds the
 * screen object that branch casts and acts on. Branch 0 dismisses a schools menu. Branch 1 opens
 * the attachment sheet for an assignment submission, split into files and links. Branch 2 turns
 * off cropping in the image editor, and branch 3 toggles a form question's option list. Branch 4
 * shows a single-choice organization picker in settings, and any other index reports a message
 * option and closes its sheet. A kind that does not match its index throws ClassCastException on
 * click.
 */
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

    /**
     * Selects the branch in onClick; every value from 5 upward is treated the same as the default
     * message-sheet case.
     */
    public final int index;
    /**
     * The screen object the chosen branch casts to its own type.
     */
    public final Object kind;

    /**
     * Parameters come as target first, then index, the reverse of the field order.
     */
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
                // Each branch fails with a named null error if no target was given.
                Intrinsics.checkNotNullParameter(schoolsmenufragment2, "this$0");
                schoolsmenufragment2.dismiss();
                return;
            }
            case 1: {
                SubmitAssignmentFragment fragment = (SubmitAssignmentFragment) this.kind;
                int defaultType = SubmitAssignmentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AttachmentsBottomSheetDialog.Companion attachmentsSheet = AttachmentsBottomSheetDialog.Companion;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                SubmitAssignmentViewModel viewModel = fragment.getViewModel();
                // Attachments other than links are files.
                Iterable base = (List<AttachmentUI>) viewModel.messagesLive.getValue();
                Iterable files;
                // A null LiveData value yields no list rather than an error, and the null check
                // below swaps in the empty list.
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
                // Capacity is the list size, or 10 when the Iterable is not a Collection.
                ArrayList fileAttachments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
                for (AttachmentUI attachment : (Iterable<AttachmentUI>) files) {
                    // This only checks that the mapper exists; the Attachment is built inline from
                    // the UI fields.
                    Objects.requireNonNull(viewModel.getMapper());
                    Intrinsics.checkNotNullParameter(attachment, "attachment");
                    String id = attachment.getId();
                    String name = attachment.getFileName();
                    String url = attachment.getUrl();
                    String mimeType = attachment.getMimeType();
                    boolean uploaded = attachment.isFlagged();
                    // The URL fills both the second and third argument slots, the sixth is an
                    // empty string, and the last takes isFlagged.
                    fileAttachments.add(new Attachment(id, url, url, name, mimeType, "", uploaded));
                }
                ArrayList attachmentFiles = new ArrayList<>(fileAttachments);
                // The LiveData value is read again here, so files and links come from two separate
                // reads.
                Iterable allAttachments = (List<AttachmentUI>) viewModel.messagesLive.getValue();
                Iterable links;
                if (allAttachments != null) {
                    ArrayList linkItems = new ArrayList<>();
                    links = linkItems;
                    for (Object item : allAttachments) {
                        // This test is the exact opposite of the file filter, so for the same list
                        // each attachment lands in exactly one of the two lists.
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
                ArrayList linkAttachments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
                for (AttachmentUI attachment : (Iterable<AttachmentUI>) links) {
                    Objects.requireNonNull(viewModel.getMapper());
                    Intrinsics.checkNotNullParameter(attachment, "attachment");
                    String url = attachment.getUrl();
                    // Only the URL is carried into a LinkAttachment.
                    linkAttachments.add(new LinkAttachment(url));
                }
                // Both handlers are built around the fragment, while the "assignments" string and
                // the trailing false, false, 0, 0 are fixed values.
                attachmentsSheet.newInstance(fragmentManager, attachmentFiles, new ArrayList<>(linkAttachments), "assignments",
                        new AttachmentAddedHandler(fragment), new LinkAttachmentHandler(fragment), false, false, 0, 0);
                return;
            }
            case 2: {
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) this.kind;
                int i3 = ImageEditorActivity.MISSING_POSITION_ID;
                Intrinsics.checkNotNullParameter(imageEditorActivity, "this$0");
                // The view model flag is cleared first; then the crop view hides its overlay and
                // turns its guidelines off.
                imageEditorActivity.getViewModel().setCropEnabled(false);
                ((ActivityImageEditorBinding) imageEditorActivity.getBinding()).cropImageView.setShowCropOverlay(false);
                ((ActivityImageEditorBinding) imageEditorActivity.getBinding()).cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
                return;
            }
            case 3: {
                FormQuestionAdapter.MultipleOptionViewHolder holder = (FormQuestionAdapter.MultipleOptionViewHolder) this.kind;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Clears any error shown on the question before toggling.
                holder.binding.textInputLayout.setError(null);
                View options = holder.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(options, "binding.options");
                // Flips between VISIBLE and GONE; a list that is INVISIBLE becomes VISIBLE.
                options.setVisibility(options.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
            case 4: {
                SettingsFragment fragment = (SettingsFragment) this.kind;
                int noneValue = SettingsFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                String title = fragment.getResources().getString(R.string.settings_default_organization);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…ngs_default_organization)");
                // The items are the view model's schools, converted to an IdentifiedName array.
                IdentifiedName[] items = fragment.getViewModel().toSchoolArray(fragment.getViewModel().getSchools());
                Object selected = fragment.getViewModel().getSelectedSchool().getValue();
                // With no selected school, a placeholder with id 0 is marked as the selection, so
                // the dialog always starts with exactly one item chosen.
                IdentifiedName fallback = new IdentifiedName(0L, "");
                IdentifiedName selectedSchool = (IdentifiedName) (selected == null ? fallback : selected);
                ItemSelectionHandler onItemSelected = new ItemSelectionHandler(fragment);
                IdentifiedName[] selectedItems = {selectedSchool};
                NoOpListConsumer onSelectionChanged = NoOpListConsumer.INSTANCE;
                NoOpAction onDismiss = NoOpAction.INSTANCE;
                SelectionDialogFragment dialog = new SelectionDialogFragment<>();
                // The callbacks are set as fields on the dialog, not placed in its arguments
                // Bundle.
                dialog.onItemSelected = onItemSelected;
                dialog.onSelectionChanged = onSelectionChanged;
                dialog.onDismiss = onDismiss;
                Bundle arguments = new Bundle();
                arguments.putString("title", title);
                arguments.putSerializable("items", (Serializable) items);
                arguments.putSerializable("selected_items", (Serializable) selectedItems);
                arguments.putBoolean("single_selection", true);
                arguments.putBoolean("min_one_selected", true);
                arguments.putBoolean("list_headers", false);
                arguments.putBoolean("is_search_active", false);
                dialog.setArguments(arguments);
                dialog.show(fragmentManager, "javaClass");
                return;
            }
            default: {
                MessageOptionsBottomSheet sheet = (MessageOptionsBottomSheet) this.kind;
                int intColumnIfDesired = MessageOptionsBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Function1 onOptionSelected = sheet.getOnOptionSelected();
                // An unset onOptionSelected throws an uninitialized-property exception, so the
                // throw null after it is never reached.
                if (onOptionSelected == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onOptionSelected");
                    throw null;
                }
                boolean flagged = sheet.isFlagged();
                // The same button reports delete for a flagged sheet and copy otherwise.
                MessageSheetAction action = flagged ? MessageSheetAction.DeleteAction.INSTANCE : MessageSheetAction.CopyAction.INSTANCE;
                onOptionSelected.invoke(action);
                // The sheet is dismissed only after the callback returns; if the callback throws,
                // the sheet stays open.
                sheet.dismiss();
                return;
            }
        }
    }
}
