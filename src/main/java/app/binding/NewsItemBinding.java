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
import collections.EmptyListHolder;
import feed.model.ValsaLin;

import java.util.List;
import java.util.Objects;

public class NewsItemBinding extends ImageTextBinding implements ClickForwarder.ClickHandler {
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public NewsItemBinding(androidx.databinding.f_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.K(bindingComponent, view, 3, null, null));
    }

    private NewsItemBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1;
        rootLayout.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickForwarder(this, 1);
        x();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ValsaLin valsaLin = this.feedItem;
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            Objects.requireNonNull(baseViewModel);
            gn.k_2.e(valsaLin, "valsaLin");
            List<String> list = valsaLin.galleryImages;

            if (list == null) {
                list = EmptyListHolder.INSTANCE;
            }

            HomeToNewsDetailsAction toNewsDetailsAction = new HomeToNewsDetailsAction(
                new NewsUI(
                        valsaLin.id,
                        valsaLin.title,
                        valsaLin.content,
                        valsaLin.contentText,
                        valsaLin.timeAgo,
                        valsaLin.author,
                        valsaLin.authorAvatar,
                        valsaLin.coverImage,
                        valsaLin.link,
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
        f(19);
        U();
    }

    @Override // app.binding.ImageTextBinding
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        f(45);
        U();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void h() {
        String author;
        String content;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ValsaLin valsaLin = this.feedItem;
        if ((flags & 5) == 0 || valsaLin == null) {
            author = null;
            content = null;
        } else {
            author = valsaLin.author;
            content = valsaLin.content;
        }
        if ((flags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((flags & 5) != 0 && ViewDataBinding.I >= 4) {
            this.icon.setContentDescription(author);
            this.title.setContentDescription(content);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean t() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void x() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        U();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean P(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
