/*
 * Drives a toolbar, a web view and two floating buttons from an attachment view model and a
 * WebViewClient. Each setter and each of the three observed LiveData values raises its own dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits, reads only the
 * sources whose bits are set, re-registers the LiveData it reads, and writes the title, button
 * visibility, listeners and web page. Clicks come back through _internalCallbackOnClick, which
 * moves the view model's selection, and the resulting change of the observed attachment triggers
 * the next pass.
 */
package app.ui.binding2;

import android.net.Uri;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.attachments3.AttachmentListViewModel;
import callback.ClickListener;
import app.attachment.ui.AttachmentUI;
import app.ui.binding3.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public class WebViewBinding2 extends WebViewBinding implements ClickListener.Callback {
    /**
     * Only the progress bar needs an entry here; it lands in slot 5. Slots 0 to 4 are filled
     * without one.
     */
    public static final SparseIntArray viewIds;
    public final View.OnClickListener backClickListener;
    public long dirtyFlags;
    public final FloatingActionButton fab;
    public final View.OnClickListener fabClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.progressBar, 5);
    }

    public WebViewBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 reserves three LiveData registration slots, used as field ids 0 to 2 below. Slot 4
        // becomes floatingButton, and slot 3 is kept here as fab.
        super(bindingComponent, view, 3, (FloatingActionButton) bindings[4], (ProgressBar) bindings[5], (MaterialToolbar) bindings[1], (WebView) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[3];
        this.fab = floatingActionButton;
        floatingActionButton.setTag(null);
        this.floatingButton.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the sourceId values later passed to _internalCallbackOnClick.
        this.fabClickListener = new ClickListener(this, 1);
        this.backClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Turns a change in observed field i into a dirty bit: 0 (selected attachment) sets bit 1, 1
     * (placeholder flag) sets bit 2, and 2 (error flag) sets bit 4. Only a change with id 0 marks
     * a bit; anything else returns false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            LiveData liveData = (LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (i == 1) {
            MutableLiveData liveData = (MutableLiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (i != 2) {
            return false;
        } else {
            MutableLiveData liveData = (MutableLiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 46 is the web view client and 45 the view model. Other ids return false.
        if (46 == variableId) {
            setWebViewClient((WebViewClient) variable);
        } else if (45 == variableId) {
            setWebViewModel((AttachmentListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        synchronized (this) {
            // Bit 8 is part of mask 57, so a new client makes the next pass reload the page.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setWebViewModel(AttachmentListViewModel attachmentListViewModel) {
        this.webViewModel = attachmentListViewModel;
        synchronized (this) {
            // Bit 16 is in every read mask (57, 50, 52), so a new view model re-reads and
            // re-registers all three LiveData.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebViewClient webViewClient = this.webViewClient;
        AttachmentListViewModel attachmentListViewModel = this.webViewModel;
        // 57 = 32|16|8|1, meaning invalidateAll, view model, client or selected attachment. For
        // example, after only setWebViewClient the flags are 8, so the page reloads, while 8 & 49
        // = 0 leaves the title untouched.
        long attachmentFlags = 57 & flags;
        AttachmentUI attachment;
        Boolean showError;
        String fileName;
        String mimeType;
        Boolean showPlaceholder;
        // 63 covers every bit. When none is set, all values stay null and every write below is
        // skipped.
        if ((63 & flags) != 0) {
            if (attachmentFlags != 0) {
                LiveData<AttachmentUI> attachmentLiveData = attachmentListViewModel != null ? attachmentListViewModel.getSelectedAttachment() : null;
                // Registering under slot 0 makes later changes of this LiveData arrive in
                // onFieldChange as field 0.
                updateLiveDataRegistration(0, attachmentLiveData);
                attachment = attachmentLiveData != null ? attachmentLiveData.getValue() : null;
                // Mask 49 omits client bit 8, so the name and MIME type are fetched only when the
                // title and description will be written.
                if ((flags & 49) != 0 && attachment != null) {
                    mimeType = attachment.getMimeType();
                    fileName = attachment.getFileName();
                } else {
                    fileName = null;
                    mimeType = null;
                }
            } else {
                attachment = null;
                fileName = null;
                mimeType = null;
            }
            // 50 = 32|16|2: invalidateAll, view model or placeholder change.
            if ((50 & flags) != 0) {
                LiveData placeholderLiveData = attachmentListViewModel != null ? attachmentListViewModel.getMutableShowPlaceholder() : null;
                updateLiveDataRegistration(1, placeholderLiveData);
                showPlaceholder = placeholderLiveData != null ? (Boolean) placeholderLiveData.getValue() : null;
            } else {
                showPlaceholder = null;
            }
            // 52 = 32|16|4: invalidateAll, view model or error change.
            if ((flags & 52) != 0) {
                LiveData errorLiveData = attachmentListViewModel != null ? attachmentListViewModel.getMutableShowError() : null;
                updateLiveDataRegistration(2, errorLiveData);
                showError = errorLiveData != null ? (Boolean) errorLiveData.getValue() : null;
            } else {
                showError = null;
            }
        } else {
            showError = null;
            attachment = null;
            showPlaceholder = null;
            fileName = null;
            mimeType = null;
        }
        if ((50 & flags) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.fab, showPlaceholder);
        }
        // Listeners are attached only on a full invalidate (bit 32), as they never change.
        if ((flags & 32) != 0) {
            this.fab.setOnClickListener(this.fabClickListener);
            this.floatingButton.setOnClickListener(this.backClickListener);
        }
        if ((52 & flags) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.floatingButton, showError);
        }
        // With no attachment, both values are null, so the toolbar title is set to null.
        if ((flags & 49) != 0) {
            this.toolbar.setTitle(fileName);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.webView.setContentDescription(mimeType);
            }
        }
        if (attachmentFlags != 0) {
            WebView webView = this.webView;
            Intrinsics.checkNotNullParameter(webView, "webView");
            // Throws when no client has been set. Because invalidateAll's bit 32 falls inside mask
            // 57, setWebViewClient must run before the first pass.
            Intrinsics.checkNotNullParameter(webViewClient, "webClient");
            // A null attachment leaves the web view's current page in place.
            if (attachment != null) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(webViewClient);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                // Types 0-4 open in the Docs viewer, type 5 is shown as an image page, the rest load directly
                int ordinal = attachment.getFileType().ordinal();
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                    if (ordinal != 5) {
                        // A null URL loads an empty string instead.
                        String url = attachment.getUrl();
                        webView.loadUrl(url == null ? "" : url);
                    } else {
                        // The URL is HTML-escaped before it is placed inside the img src
                        // attribute.
                        webView.loadData(("<html><head><style>\nimg{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <img src=\""
                                + TextUtils.htmlEncode(attachment.getUrl()) + "\" class=\"center\"></body></html>"), "text/html", "utf-8");
                    }
                } else {
                    // The URL is percent-encoded so it survives as a query parameter of the viewer
                    // link.
                    webView.loadUrl("https://docs.google.com/viewerng/viewer?url=" + Uri.encode(attachment.getUrl()));
                }
            }
        }
    }

    /**
     * Does nothing while no view model is set. Any sourceId other than 1 counts as forward.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // The first button steps back through the attachments, the second forward.
        if (this.webViewModel != null) this.webViewModel.move(sourceId == 1 ? -1 : 1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32. Every mask in executeBindings includes it, so a full pass reads
            // and writes everything.
            this.dirtyFlags = 32;
        }
        super.requestRebind();
    }
}
