/*
 * Data-binding class for the news dialog layout: it locates the dialog's views once, then copies
 * the bound NewsUI's author, time-ago text and title into three text views. Changes are tracked in
 * mDirtyFlags, where value 1 means setNews was called and value 2 means invalidateAll. setNews and
 * invalidateAll each set their bit and request a rebind; executeBindings later reads and clears
 * the bits and updates the text views if either bit is present. The cover, avatar, author layout
 * and WebView are only exposed as fields, not bound.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.branelor.media.news.ui.model.NewsUI;

public class NewsDialogBinding extends NewsDialogBindingBase {
    public long mDirtyFlags;
    /**
     * Maps view ids without binding tags to their slots 4 to 9 in the bindings array; slots 0 to 3
     * hold the root scroll view and the three tagged text views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.southeastky.R.id.layout, 4);
        sViewsWithIds.put(com.branelor.southeastky.R.id.iv_news_list_item_cover, 5);
        sViewsWithIds.put(com.branelor.southeastky.R.id.cl_author, 6);
        sViewsWithIds.put(com.branelor.southeastky.R.id.iv_news_list_item_author_avatar, 7);
        sViewsWithIds.put(com.branelor.southeastky.R.id.fl_webview_news, 8);
        sViewsWithIds.put(com.branelor.southeastky.R.id.wv_news_dialog_fragment, 9);
    }

    public NewsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NewsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[6],
                (FrameLayout) bindings[8],
                (ImageView) bindings[7],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[4],
                (NestedScrollView) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (WebView) bindings[9]);
        // All bits are set before invalidateAll, which then narrows the mask to 2, so the first
        // executeBindings fills every text view.
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        this.authorView.setTag(null);
        this.timeAgoView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setNews arriving during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewsUI newsUI = this.mNews;
        String str = null;
        // Mask 3 covers both bits; with a null NewsUI, all three views are set to null text.
        String title = ((j & 3) == 0 || newsUI == null) ? null : newsUI.getTitle();
        String author = ((j & 3) == 0 || newsUI == null) ? null : newsUI.getAuthor();
        if ((j & 3) != 0 && newsUI != null) {
            str = newsUI.getTime_ago();
        }
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, author);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgoView, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 23) {
            setNews((NewsUI) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNews(NewsUI news) {
        this.mNews = news;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
