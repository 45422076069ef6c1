/*
 * Abstract base for the news dialog binding that holds final references to the dialog's views and
 * the mutable mNews variable, which the subclass's setNews writes. The constructor passes the
 * component, root and local field count to ViewDataBinding and stores the views by position.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;

public abstract class NewsDialogBindingBase extends ViewDataBinding {
    public final ImageView authorAvatar;
    public final TextView authorView;
    public final ImageView coverImage;
    public NewsUI mNews;
    public final ConstraintLayout authorLayout;
    public final ConstraintLayout layout;
    public final NestedScrollView scrollView;
    public final TextView timeAgoView;
    public final TextView titleView;
    public final WebView webView;

    public abstract void setNews(NewsUI news);

    /**
     * Positional arguments map as layoutNews to scrollView, textView to authorView, textView2 to
     * timeAgoView and textView3 to titleView, so callers must keep this order; swapping two
     * TextViews would put title and author text in the wrong views.
     */
    public NewsDialogBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clAuthor, FrameLayout flWebviewNews, ImageView ivNewsListItemAuthorAvatar, ImageView ivNewsListItemCover, ConstraintLayout layout, NestedScrollView layoutNews, TextView textView, TextView textView2, TextView textView3, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.authorLayout = clAuthor;
        this.coverImage = ivNewsListItemCover;
        this.layout = layout;
        this.authorAvatar = ivNewsListItemAuthorAvatar;
        this.scrollView = layoutNews;
        this.authorView = textView;
        this.timeAgoView = textView2;
        this.titleView = textView3;
        this.webView = webView;
    }
}
