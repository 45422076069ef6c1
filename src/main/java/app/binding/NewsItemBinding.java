/*
 * Binds a news row: the icon and title get content descriptions from the feed item's author and
 * content, and a root tap opens the news details screen. setFeedItem sets dirty bit 1,
 * setViewModel sets bit 2 and invalidateAll sets bit 4. executeBindings clears the word and
 * updates the views the set bits affect. onItemClick copies the item's fields into a NewsUI, wraps
 * it in a HomeToNewsDetailsAction and passes it to the view model's navigate.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;
import com.branelor.southeastky.R;

import app.delegates.ClickForwarder;
import app.handlers.BaseViewModel;
import app.home.feed.HomeToNewsDetailsAction;
import app.home.feed.HomeViewModel;
import kotlin.collections.EmptyList;
import feed.model.ValsaLin;

import java.util.List;
import java.util.Objects;

public class NewsItemBinding extends ImageTextBinding implements ClickForwarder.ClickHandler {
    /**
     * Forwards root taps to onItemClick with source id 1. It is attached on invalidation passes.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 means a new feed item, bit 2 a new view model and bit 4 a full invalidation. Access
     * goes through synchronized(this) except in the constructor.
     */
    public long dirtyFlags;

    public NewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private NewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1;
        rootLayout.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ValsaLin valsaLin = this.feedItem;
        BaseViewModel baseViewModel = this.viewModel;
        // Only the view model is checked here. The Kotlin parameter check on the next lines throws
        // when no feed item has been set.
        if (baseViewModel != null) {
            Objects.requireNonNull(baseViewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valsaLin, "valsaLin");
            List<String> list = valsaLin.getGallery_images();

            // A null gallery becomes an empty list, so NewsUI always receives a list.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }

            // NewsUI arguments are positional and mostly strings. For example, content comes
            // before content_text, so swapping them compiles but puts the fields in the wrong
            // places.
            HomeToNewsDetailsAction toNewsDetailsAction = new HomeToNewsDetailsAction(
                new NewsUI(
                        valsaLin.getId(),
                        valsaLin.getTitle(),
                        valsaLin.getContent(),
                        valsaLin.getContent_text(),
                        valsaLin.getTime_ago(),
                        valsaLin.getAuthor(),
                        valsaLin.getAuthor_avatar(),
                        valsaLin.getCover_image(),
                        valsaLin.getLink(),
                        list));
            baseViewModel.navigate(toNewsDetailsAction);
        }
    }

    @Override // app.binding.ImageTextBinding
    public void setFeedItem(ValsaLin feedItem) {
        this.feedItem = feedItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override // app.binding.ImageTextBinding
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String author;
        String content;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ValsaLin valsaLin = this.feedItem;
        // Mask 5 is bits 1 and 4. With flags 2 (only the view model set), 2 & 5 = 0 and the
        // descriptions are left alone.
        if ((flags & 5) == 0 || valsaLin == null) {
            author = null;
            content = null;
        } else {
            author = valsaLin.getAuthor();
            content = valsaLin.getContent();
        }
        // The listener is attached only on invalidation passes, beginning with the constructor's.
        if ((flags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((flags & 5) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.icon.setContentDescription(author);
            this.title.setContentDescription(content);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 19 and 45 go to the item and view-model setters. Other ids return false.
        if (19 == variableId) {
            setFeedItem((feed.model.ValsaLin) variable);
            return true;
        }
        if (45 == variableId) {
            setViewModel((app.home.feed.HomeViewModel) variable);
            return true;
        }
        return false;
    }
}
