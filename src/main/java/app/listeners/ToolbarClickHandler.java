/*
 * Toolbar menu listener for a document preview: choosing the more item sends the view model a
 * share action carrying the file from the fragment's arguments.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.branelor.materials.documents.ui.DocumentPreviewFragment;
import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.branelor.southeastky.R;

import app.documents.ui.DocumentsBottomSheetDialog2;
import app.documents.ui.DocumentsDetailToShareAction;
import app.handlers.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickHandler implements Toolbar.OnMenuItemClickListener {
    public final Object target;

    public ToolbarClickHandler(Object target) {
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DocumentPreviewFragment fragment = (DocumentPreviewFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (item.getItemId() == R.id.menu_more) {
            // The fragment's view model is cast to the documents bottom-sheet type and used
            // through BaseViewModel's handleAction.
            BaseViewModel viewModel = (DocumentsBottomSheetDialog2) fragment.getViewModel();
            DocumentsFileUI file = fragment.getArgs().getFile();
            Intrinsics.checkNotNullParameter(file, "file");
            viewModel.handleAction(new DocumentsDetailToShareAction(file));
        }
        // Returns true for every item, so other items are also reported as handled.
        return true;
    }

}
