package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.branelor.materials.documents.ui.DocumentPreviewFragment;
import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.branelor.southeastky.R;

import app.documents.ui.DocumentsBottomSheetDialog2;
import app.documents.ui.DocumentsDetailToShareAction;
import app.handlers.BaseViewModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import lh.q_2;

import rh.r_2;

public final class ToolbarClickHandler implements com.google.android.material.tabs.c_2.b_2, Toolbar.OnMenuItemClickListener, th.a_2.a_3, tl.a_2.a_3 {
    public final Object target;

    public ToolbarClickHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object d() {
        r_2 holder = (r_2) this.target;
        Iterator<q_2> it = holder.b.W().iterator();
        while (it.hasNext()) {
            holder.c.b(it.next(), 1);
        }
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DocumentPreviewFragment fragment = (DocumentPreviewFragment) this.target;
        int defaultCode = DocumentPreviewFragment.defaultCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (item.getItemId() == R.id.menu_more) {
            BaseViewModel viewModel = (DocumentsBottomSheetDialog2) fragment.viewModelLazy.getValue();
            DocumentsFileUI file = fragment.getArgs().file;
            Intrinsics.checkNotNullParameter(file, "file");
            viewModel.handleAction(new DocumentsDetailToShareAction(file));
        }
        return true;
    }

}
