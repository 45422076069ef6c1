/*
 * Abstract data-binding base that exposes the five text views of an attachment actions row:
 * download, preview, remove-flag, report and title. It declares no bindable variables.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AttachmentTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView downloadView;
    public final TextView previewView;
    public final TextView removeFlagView;
    public final TextView reportView;
    public final TextView titleView;

    /**
     * Views are assigned exactly as passed, so a caller that swaps two arguments swaps the fields.
     */
    public AttachmentTextBinding(Object component, View root, int fieldCount, TextView downloadView, TextView previewView, TextView removeFlagView, TextView reportView, TextView titleView) {
        super(component, root, fieldCount);
        this.downloadView = downloadView;
        this.previewView = previewView;
        this.removeFlagView = removeFlagView;
        this.reportView = reportView;
        this.titleView = titleView;
    }
}
