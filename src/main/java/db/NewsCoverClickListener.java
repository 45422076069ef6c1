/*
 * Click handler for a news article's cover image in NewsDetailsDialogFragment. It does nothing
 * when the article has no gallery images. Otherwise it looks up the cover image's index in the
 * fragment's imagesToGallery array and opens the gallery at that index. Each lateinit property is
 * checked before use, and reading one that was never set throws
 * UninitializedPropertyAccessException.
 */
package db;

import android.view.View;

import com.branelor.media.news.ui.NewsDetailsDialogFragment;
import com.branelor.media.news.ui.model.NewsUI;

import java.util.Collection;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/** A tap on the article's cover opens the gallery of its images at the cover. */
public final class NewsCoverClickListener implements View.OnClickListener {
    public final NewsDetailsDialogFragment fragment;

    public NewsCoverClickListener(NewsDetailsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NewsDetailsDialogFragment this_3 = this.fragment;
        int defaultValue = NewsDetailsDialogFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this_3, "this$0");
        NewsUI newsUI = this_3.newsArticle;
        if (newsUI == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsArticle");
            throw null;
        }
        Collection gallery_images = newsUI.getGallery_images();
        // A null or empty gallery ends the click without opening anything.
        if (!(gallery_images == null || gallery_images.isEmpty())) {
            NewsUI newsUI2 = this_3.newsArticle;
            if (newsUI2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newsArticle");
                throw null;
            }
            String cover_image = newsUI2.getCover_image();
            String[] strArr = this_3.imagesToGallery;
            if (strArr != null) {
                // indexOf gives -1 when the cover URL is not in the array, and that -1 is passed
                // to openGallery unchanged.
                this_3.openGallery(ArraysKt.indexOf(strArr, cover_image));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imagesToGallery");
                throw null;
            }
        }
        return;
    }
}
