/*
 * Click listener for a news list item. The host is cast to the item's binding, and for action
 * types 1 and 2 the bound news item is passed to the view model's item-click callback. Other
 * types, or a binding with no view model, do nothing.
 */
package app.news3;

import android.view.View;

import com.branelor.media.news.ui.model.NewsUI;

import app.databinding3.NewsListItemBinding;
import app.databinding3.NewsListItemBindingBase;

import app.handlers.NewsItemViewModel;

import java.util.Objects;

public final class NewsActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final NewsClickHost host;

    public interface NewsClickHost {
    }

    public NewsActionClickListener(NewsClickHost host, int i) {
        this.host = host;
        this.actionType = i;
    }

    @Override
    public void onClick(View view) {
        NewsClickHost newsClickHost = this.host;
        int i = this.actionType;
        // The host must be a NewsListItemBinding, or the cast throws ClassCastException; a null
        // host throws NullPointerException on the next line.
        NewsListItemBindingBase newsListItemBindingBase = (NewsListItemBinding) newsClickHost;
        Objects.requireNonNull(newsListItemBindingBase);
        // z records whether a view model is bound: it starts true and is cleared when the handler
        // is null.
        boolean z = true;
        // Both clickable views open the same news item
        if (i != 1) {
            if (i == 2) {
                NewsItemViewModel handler = newsListItemBindingBase.mViewModel;
                NewsUI newsUI = newsListItemBindingBase.mNews;
                if (handler == null) {
                    z = false;
                }
                if (z) {
                    handler.getOnItemClick().invoke(newsUI);
                    return;
                }
                return;
            }
            return;
        }
        NewsItemViewModel handler2 = newsListItemBindingBase.mViewModel;
        NewsUI newsUI2 = newsListItemBindingBase.mNews;
        if (handler2 == null) {
            z = false;
        }
        if (z) {
            handler2.getOnItemClick().invoke(newsUI2);
        }
    }
}
