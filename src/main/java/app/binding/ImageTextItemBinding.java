/*
 * Base for a live-feed row binding with a root layout, an icon and a MaterialTextView title. It
 * also holds the feed item and view model that FeedItemBinding stores and reads on rebinds and
 * taps. inflate builds it from the home_feed_list_live_feed_item layout with the default binding
 * component and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import com.google.android.material.textview.MaterialTextView;

import app.home.feed.HomeViewModel;
import feed.model.ValsaLin;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public abstract void setFeedItem(ValsaLin valsaLin);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    public final ImageView icon;
    /**
     * Set by FeedItemBinding.setFeedItem. onItemClick reads it for the item id.
     */
    public ValsaLin feedItem;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView title;
    public HomeViewModel viewModel;

    public ImageTextItemBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout rootLayout, ImageView icon, MaterialTextView title) {
        super(bindingComponent, rootView, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
    }

    /**
     * The cast succeeds only if the live-feed item layout inflates to an ImageTextItemBinding
     * subclass.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ImageTextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_feed_list_live_feed_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
