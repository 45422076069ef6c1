/*
 * One click listener shared by several screens, with the branch chosen by the kind code given at
 * construction. Kind 0 opens the dialog's file URL, 1 asks a form fragment to exit, and 2 toggles
 * a question's option list. Kind 3 starts unflagging a message, and any other value submits an
 * attachment controller's text. The target is cast to the class that matches the kind, so pairing
 * a kind with the wrong target fails with ClassCastException on the first click.
 */
package app.documents.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.j_2;

import app.chat.messagethread.MessagesThreadRepository;
import app.chat.messagethread.UnflagMessageCoroutine;
import app.handlers.DateFormatter;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.rooms.messagethread.RemoveMessageFlagBottomSheetDialog;
import app.rooms.messagethread.UnflagMessageLambda;
import attachmentlist.AttachmentController;
import formdetails.FormQuestionAdapter;

import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog;
import com.branelor.media.forms_v2.details.FormV2DetailsFragment;

import app.di3.Resource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; it decides both the branch taken and the runtime type that target
     * must have.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i = kind;
        // Stays null unless the attachment branch decides that there is something to send.
        Function1 consumer = null;
        // Used only by the options branch, where it records whether the options are currently
        // visible.
        boolean z = false;
        switch (i) {
            case 0: {

                DocumentsBottomSheetDialog dialog = (DocumentsBottomSheetDialog) target;
                int code = DocumentsBottomSheetDialog.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // requireContext throws if the dialog is no longer attached, so this click only
                // works while the dialog is shown.
                DateFormatter.openUrl(dialog.requireContext(), dialog.getViewModel().getFile().getUrl());
                break;
            }
            case 1: {
                FormV2DetailsFragment fragment = (FormV2DetailsFragment) target;
                int index = FormV2DetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.handleExit();
                break;
            }
            case 2: {
                FormQuestionAdapter.MultipleOptionViewHolder holder =
                        (FormQuestionAdapter.MultipleOptionViewHolder) target;
                int viewType = holder.getItemViewType();
                Intrinsics.checkNotNullParameter(holder, "this$0");
                View optionsView = holder.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(optionsView, "binding.options");
                View currentOptionsView = holder.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(currentOptionsView, "binding.options");
                // Visibility 0 is View.VISIBLE, so z becomes true only while the option list is
                // showing.
                if (currentOptionsView.getVisibility() == 0) {
                    z = true;
                }
                // optionsView and currentOptionsView are the same RecyclerView; the helper inverts
                // z, so a shown list becomes GONE and a hidden one becomes VISIBLE.
                constraintVisibility(optionsView, z);
                break;
            }
            case 3:
                RemoveMessageFlagBottomSheetDialog sheet =
                        (RemoveMessageFlagBottomSheetDialog) target;
                int defaultStyle = RemoveMessageFlagBottomSheetDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                MessagesThreadViewModel messagesThreadViewModel = sheet.viewModel;
                // Each of these checks throws rather than returning, so a missing view model or
                // flag id ends the click with an exception.
                if (messagesThreadViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String messageId = sheet.getFlagId();
                if (messageId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageId");
                    throw null;
                }
                // The request is launched only when j_2.C of isExpandedLive's value is false;
                // isExpanded is set to TRUE before the flow is built.
                if (!j_2.C(messagesThreadViewModel.isExpandedLive().getValue())) {
                    messagesThreadViewModel.isExpanded().setValue(Boolean.TRUE);
                    MessagesThreadRepository messagesThreadRepository =
                            messagesThreadViewModel.getMessagesRepository();
                    Objects.requireNonNull(messagesThreadRepository);
                    UnflagMessageCoroutine unflagMessageCoroutine = new UnflagMessageCoroutine(messagesThreadRepository,
                            messageId);
                    // The flow is cold: UnflagMessageCoroutine runs only once launchIn starts
                    // collecting, and it emits Resource values for the message id.
                    Flow<Resource<String>> blockFlow = FlowKt.flow((collector, continuation) -> unflagMessageCoroutine.invoke((FlowCollector<Resource<String>>) collector, continuation));
                    // Each emitted Resource goes to UnflagMessageLambda together with the view
                    // model; collection runs in viewModelScope, so it is cancelled when the view
                    // model is cleared.
                    FlowKt.launchIn(FlowKt.onEach(blockFlow, (result, continuation) -> {
                                new UnflagMessageLambda(result, messagesThreadViewModel).invoke();
                                return Unit.INSTANCE;
                            }),
                            ViewModelKt.getViewModelScope(messagesThreadViewModel));
                }
                break;

            default:
                AttachmentController attachmentController = (AttachmentController) target;
                Intrinsics.checkNotNullParameter(attachmentController, "this$0");
                EditText editText = attachmentController.getInputLayout().getEditText();
                Editable editableText = editText != null ? editText.getText() : null;
                Function1<String, Unit> onSubmit = attachmentController.getOnSend();
                // Submission happens when either attachment list is visible or the text is not
                // blank. For example, text of two spaces with both lists GONE leaves consumer
                // null, and nothing is sent.
                if (attachmentController.getDocumentsList().getVisibility() == 0
                        || attachmentController.getImagesList().getVisibility() == 0
                        || j_2.C(editableText != null
                                ? Boolean.valueOf(!StringsKt.isBlank(editableText)) : null)) {
                    consumer = onSubmit;
                }
                if (consumer != null) {
                    // The callback fetched again here is the one tested above; the text is
                    // converted with String.valueOf before it is handed over.
                    attachmentController.getOnSend().invoke(String.valueOf(editableText));
                    if (editableText != null) {
                        // The input is cleared and the controller refreshed only after the
                        // callback has received the text.
                        editableText.clear();
                    }
                    attachmentController.refresh();
                }
        }
    }

    // Hides the options when they are shown, shows them otherwise
    private static void constraintVisibility(View optionsView, boolean visible) {
        // visible ^ true equals !visible, so the result is VISIBLE (0) when visible is false and
        // GONE (8) when it is true.
        optionsView.setVisibility(visible ^ true ? 0 : 8);
    }
}
