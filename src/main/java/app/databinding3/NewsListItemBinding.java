/*
 * Data-binding class for one news list row: it shows the bound NewsUI's author, time-ago text and
 * title, and it wires two click callbacks, id 1 on the row's root layout and id 2 on the title.
 * Both callbacks are routed back through this binding as a NewsClickHost. mDirtyFlags uses value 1
 * for setNews, 2 for setViewModel and 4 for invalidateAll. executeBindings tests mask 5 for the
 * texts and bit 4 alone for the click listeners.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.handlers.NewsItemViewModel;
import app.news3.NewsActionClickListener;

import com.branelor.media.news.ui.model.NewsUI;

public class NewsListItemBinding extends NewsListItemBindingBase implements NewsActionClickListener.NewsClickHost {
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    /**
     * Built once per binding in the constructor, so rebinding a recycled row reuses the same
     * listener objects instead of allocating new ones.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.southeastky.R.id.iv_news_list_item_cover, 4);
        sViewsWithIds.put(com.branelor.southeastky.R.id.iv_news_list_item_author_avatar, 5);
    }

    public NewsListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // invalidateAll then replaces the all-ones value with 4, so the first pass sets both the
        // texts and the listeners.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.authorView.setTag(null);
        this.timeAgoView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        this.mCallback2 = new NewsActionClickListener(this, 1);
        this.mCallback3 = new NewsActionClickListener(this, 2);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewsUI newsUI = this.mNews;
        String str = null;
        String title = ((j & 5) == 0 || newsUI == null) ? null : newsUI.getTitle();
        String author = ((j & 5) == 0 || newsUI == null) ? null : newsUI.getAuthor();
        if ((j & 5) != 0 && newsUI != null) {
            str = newsUI.getTime_ago();
        }
        // Listeners are attached only on passes carrying bit 4; a plain setNews (bit 1) updates
        // the text and leaves the listeners in place.
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
            this.titleView.setOnClickListener(this.mCallback3);
        }
        // Mask 5 means news or full invalidation; bit 2 from setViewModel is cleared without
        // touching any view here. A null NewsUI clears all three texts.
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, author);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgoView, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 8 and 23 select the view model and news variables; any other id is reported as not
        // set by returning false.
        if (8 == variableId) {
            setViewModel((NewsItemViewModel) variable);
        } else if (23 == variableId) {
            setNews((NewsUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NewsItemViewModel newsItemViewModel) {
        this.mViewModel = newsItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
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
