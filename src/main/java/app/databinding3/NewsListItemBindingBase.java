/*
 * Abstract base for the news list row binding, holding final references to the author avatar,
 * cover image and three text views, plus the mutable mNews and mViewModel variables written by the
 * subclass setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handlers.NewsItemViewModel;

import com.branelor.media.news.ui.model.NewsUI;

public abstract class NewsListItemBindingBase extends ViewDataBinding {
    public final ImageView authorAvatar;
    public final TextView authorView;
    public final ImageView coverImage;
    public NewsUI mNews;
    public NewsItemViewModel mViewModel;
    public final TextView timeAgoView;
    public final TextView titleView;

    public abstract void setViewModel(NewsItemViewModel vm);

    public abstract void setNews(NewsUI news);

    /**
     * textView, textView2 and textView3 become authorView, timeAgoView and titleView in that
     * order, matching slots 1, 2 and 3 passed by the subclass.
     */
    public NewsListItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivNewsListItemAuthorAvatar, ImageView ivNewsListItemCover, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.authorAvatar = ivNewsListItemAuthorAvatar;
        this.coverImage = ivNewsListItemCover;
        this.authorView = textView;
        this.timeAgoView = textView2;
        this.titleView = textView3;
    }
}
