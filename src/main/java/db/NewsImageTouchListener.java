/*
 * Touch listener for the news dialog's WebView that, when a finger lifts over an image, opens the
 * fragment's gallery at that image's position in imagesToGallery. It reads the fragment's binding
 * and imagesToGallery on each lift, so both must be set before any touch arrives.
 */
package db;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import app.databinding3.NewsDialogBindingBase;

import com.branelor.media.news.ui.NewsDetailsDialogFragment;

public final class NewsImageTouchListener implements View.OnTouchListener {
    public final NewsDetailsDialogFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        NewsDetailsDialogFragment newsDetailsDialogFragment = this.fragment;
        int i = NewsDetailsDialogFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsDetailsDialogFragment, "this$0");
        boolean isActionUp = true;
        // Action 1 is MotionEvent.ACTION_UP; any other action, or a null event, does nothing.
        if (event == null || event.getAction() != 1) {
            isActionUp = false;
        }
        if (isActionUp) {
            NewsDialogBindingBase binding = newsDetailsDialogFragment.binding;
            if (binding != null) {
                WebView.HitTestResult hitTestResult = binding.webView.getHitTestResult();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hitTestResult, "binding.wvNewsDialogFragment.hitTestResult");
                // Type 5 is an image element; open the gallery at that image
                if (hitTestResult.getType() == 5) {
                    String extra = hitTestResult.getExtra();
                    String[] imagesToGallery = newsDetailsDialogFragment.imagesToGallery;
                    if (imagesToGallery != null) {
                        // getExtra holds the image URL; indexOf gives -1 when that URL is not in
                        // the array, and -1 is passed on to openGallery as is.
                        newsDetailsDialogFragment.openGallery(kotlin.collections.ArraysKt.indexOf(imagesToGallery, extra));
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imagesToGallery");
                        throw null;
                    }
                }
            } else {
                // Raises Kotlin's uninitialized-property error when binding is still unset.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Returning false leaves the touch unconsumed, so the WebView still handles it.
        return false;
    }

    public NewsImageTouchListener(NewsDetailsDialogFragment newsDetailsDialogFragment) {
        this.fragment = newsDetailsDialogFragment;
    }
}
