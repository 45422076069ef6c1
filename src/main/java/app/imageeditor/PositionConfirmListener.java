/*
 * Dialog confirm handler that removes the image at the editor's currently selected position from
 * the activity's view model.
 */
package app.imageeditor;

import android.content.DialogInterface;

import com.branelor.image_editor.ImageEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PositionConfirmListener implements DialogInterface.OnClickListener {
    public final ImageEditorActivity activity;

    public PositionConfirmListener(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImageEditorActivity imageEditorActivity = this.activity;
        int missingPositionId = ImageEditorActivity.MISSING_POSITION_ID;
        Intrinsics.checkNotNullParameter(imageEditorActivity, "this$0");
        ImageEditViewModel imageEditViewModel = imageEditorActivity.getViewModel();
        // The selected index may be null when the LiveData holds no value yet, so it falls back to
        // position 0 and the first image is removed.
        Object position = imageEditorActivity.getViewModel().getSelectedIndexLiveData().getValue();
        Integer defaultPosition = 0;
        if (position == null) {
            position = defaultPosition;
        }
        Intrinsics.checkNotNullExpressionValue(position, "viewModel.currentPositio\u2026lected.value.orDefault(0)");
        // The index goes to removeImage unchanged, so range handling is left to the view model.
        imageEditViewModel.removeImage(((Number) position).intValue());
    }
}
