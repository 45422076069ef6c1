/*
 * Concrete binding that shows a DocumentsFileUI in a WebView. setWebClient sets bit 1 and setFile
 * sets bit 2, and invalidateAll sets bit 4. executeBindings snapshots and clears these bits, sets
 * the toolbar title when the file or a full invalidation changed, and reconfigures the WebView on
 * any change. The lowercased extension picks how content is loaded: generated HTML with a video,
 * audio or image tag, an online document viewer, or the raw URL. The client must be set before the
 * WebView branch runs, because that branch checks it for null.
 */
package app.databinding6;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.documents.ui.FileIconUtils;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


public class WebViewBindingImpl extends WebViewBinding {

    /**
     * Only the progress bar is located by id; the other slots are filled by mapBindings from the
     * layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * All bits set initially, so the binding reports pending work until the first pass.
     */
    public long mDirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View rootLayout) {
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 4, null, VIEWS_WITH_IDS));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 1 is the toolbar, slot 2 the WebView and slot 3 the progress bar; slot 0 is the
        // ConstraintLayout root.
        super(bindingComponent, rootView, 0, (ProgressBar) bindings[3], (MaterialToolbar) bindings[1], (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        VIEWS_WITH_IDS.put(R.id.progressBar, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 is file and id 46 is webClient; any other id falls through and returns false.
        if (12 == variableId) {
            setFile((DocumentsFileUI) variable);
        } else if (46 == variableId) {
            setWebClient((WebViewClient) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFile(DocumentsFileUI file) {
        this.file = file;
        synchronized (this) {
            // Bit 2 marks the file as changed.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setWebClient(WebViewClient webClient) {
        this.webClient = webClient;
        synchronized (this) {
            // Bit 1 marks the client as changed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WebViewClient client = this.webClient;
        DocumentsFileUI currentFile = this.file;
        // Mask 7 covers the client, file and invalidate bits, so a change to either variable
        // reloads the WebView.
        long webViewDirty = 7L & dirtyFlags;
        String lowerExtension = null;
        String fileExtension;
        String fileUrl;
        String fileName;
        // When the file is null, all three values stay null, which later clears the title and
        // skips loading.
        if (webViewDirty != 0L && currentFile != null) {
            fileExtension = currentFile.getFileExtension();
            fileUrl = currentFile.getUrl();
            fileName = currentFile.getFileName();
        } else {
            fileName = null;
            fileExtension = null;
            fileUrl = null;
        }
        // Mask 6 leaves out bit 1, so changing only the client does not touch the toolbar title.
        if ((dirtyFlags & 6L) != 0L) {
            this.toolbar.setTitle(fileName);
        }
        if (webViewDirty != 0L) {
            WebView view = this.webView;
            List<String> videoExtensions = FileIconUtils.VIDEO_EXTENSIONS;
            // Only the check on client can fail here. A null client throws during the pass, so
            // setWebClient must run before the first binding, which invalidateAll forces.
            Intrinsics.checkNotNullParameter(view, "webView");
            Intrinsics.checkNotNullParameter(client, "webClient");
            // Without a URL the WebView is left as it is, and none of the settings below are
            // applied.
            if (fileUrl != null) {
                view.setWebChromeClient(new WebChromeClient());
                view.setWebViewClient(client);
                // JavaScript and autoplay without a gesture are enabled so the generated media
                // players and the viewer page can run.
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setSupportZoom(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                // Extensions shown through the online document viewer
                ArrayList<String> viewerExtensions = new ArrayList<>();
                List<String> video = FileIconUtils.VIDEO_EXTENSIONS;
                viewerExtensions.addAll(video);
                List<String> audio = FileIconUtils.AUDIO_EXTENSIONS;
                viewerExtensions.addAll(audio);
                viewerExtensions.add("pdf");
                viewerExtensions.addAll(FileIconUtils.DOCUMENT_EXTENSIONS);
                viewerExtensions.addAll(FileIconUtils.OFFICE_EXTENSIONS);
                viewerExtensions.addAll(FileIconUtils.VIEWER_EXTENSIONS);
                // A null extension leaves lowerExtension null, so none of the lists match and the
                // raw URL is loaded.
                if (fileExtension != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    lowerExtension = fileExtension.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerExtension, "this as java.lang.String).toLowerCase(locale)");
                }
                // Checks run in order video, audio, image, viewer list, so an extension in more
                // than one list takes the first match. For example, if the video list holds "mp4",
                // an extension "MP4" lowers to "mp4" and gets the video page even though
                // viewerExtensions also contains it.
                if (video.contains(lowerExtension)) {
                    // The name, extension and URL are HTML-escaped before being placed into
                    // attributes of the generated page.
                    view.loadData(concat(concat("<html><head><style>\nvideo{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <video id=\"",
                            escapeHtml(fileName), "\" preload=\"meta\" controls=\"\" playsinline=\"\"><source type=\"video/",
                            escapeHtml(fileExtension), "\" src=\""), escapeHtml(fileUrl), "\"></video></body></html>"), "text/html", "utf-8");
                } else if (audio.contains(lowerExtension)) {
                    // Builds a page whose audio element points at the escaped URL, with an audio
                    // MIME type made from the extension.
                    view.loadData(concat("<html><head><style>\nvideo{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <audio controls preload=\"none\">\n  <source src=\"",
                            escapeHtml(fileUrl), "\" type=\"audio/", escapeHtml(fileExtension), "\">\n</audio></body></html>"), "text/html",
                            "utf-8");
                } else if (FileIconUtils.IMAGE_EXTENSIONS.contains(lowerExtension)) {
                    // Builds a page that shows the image scaled to the screen width.
                    view.loadData(concat("<html><head><style>\nimg{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <img src=\"",
                            escapeHtml(fileUrl), "\" class=\"center\"></body></html>"), "text/html", "utf-8");
                } else if (viewerExtensions.contains(lowerExtension)) {
                    // Documents are opened through the online viewer by appending the file URL as
                    // its url parameter.
                    view.loadUrl("https://docs.google.com/viewerng/viewer?url=" + fileUrl);
                } else {
                    // Any other extension is loaded directly from its URL.
                    view.loadUrl(fileUrl);
                }
            }
        }
    }

    /**
     * Joins the parts in order; a null part is appended as the text "null".
     */
    private static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder.toString();
    }

    // Escapes a value placed into the generated HTML; null stays null
    private static String escapeHtml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which falls inside both the 7L and 6L masks, so the next pass
            // updates both the title and the WebView.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
