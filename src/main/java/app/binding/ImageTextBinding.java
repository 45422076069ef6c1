/*
 * Base for a news-list row binding with a root layout, an icon and a title. It holds the feed item
 * and view model that a subclass binds. inflate builds the row from the home_feed_list_news_item
 * layout with the default binding component. The cast relies on that layout producing an
 * ImageTextBinding subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.home.feed.HomeViewModel;
import feed.model.ValsaLin;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public abstract void setFeedItem(ValsaLin feedItem);
    public abstract void setViewModel(HomeViewModel viewModel);

    public final ImageView icon;

    /**
     * Written by the subclass's setFeedItem and read during rebinds and taps.
     */
    public ValsaLin feedItem;

    public final ConstraintLayout rootLayout;

    public final TextView title;

    public HomeViewModel viewModel;

    public ImageTextBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout rootLayout, ImageView icon, TextView title) {
        super(bindingComponent, rootView, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
    }

    /**
     * With attachToRoot true, the inflated view is added to root, as LayoutInflater does.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_feed_list_news_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
