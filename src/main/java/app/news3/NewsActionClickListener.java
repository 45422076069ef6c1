package app.news3;

import android.view.View;

import com.branelor.media.news.ui.model.NewsUI;

import app.databinding3.NewsListItemBinding;
import app.databinding3.NewsListItemBindingBase;

import app.handlers.NewsItemHandler;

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
        NewsListItemBindingBase newsListItemBindingBase = (NewsListItemBinding) newsClickHost;
        Objects.requireNonNull(newsListItemBindingBase);
        boolean z = true;
        // Both clickable views open the same news item
        if (i != 1) {
            if (i == 2) {
                NewsItemHandler handler = newsListItemBindingBase.viewModel;
                NewsUI newsUI = newsListItemBindingBase.news;
                if (handler == null) {
                    z = false;
                }
                if (z) {
                    handler.newsClicked.k(newsUI);
                    return;
                }
                return;
            }
            return;
        }
        NewsItemHandler handler2 = newsListItemBindingBase.viewModel;
        NewsUI newsUI2 = newsListItemBindingBase.news;
        if (handler2 == null) {
            z = false;
        }
        if (z) {
            handler2.newsClicked.k(newsUI2);
        }
    }
}
