/*
 * Abstract holder for a recipient row: it keeps the avatar image and two text views in final
 * fields, and leaves storing and binding the RecipientUI to setRecipient.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.message_thread.ui.models.RecipientUI;

public abstract class RecipientBaseBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public final ImageView avatarView;
    public final TextView nameView;
    public RecipientUI recipient;
    public final TextView roleView;

    public abstract void setRecipient(RecipientUI recipientUI);

    /**
     * The first TextView argument becomes nameView and the second becomes roleView.
     */
    public RecipientBaseBinding(Object object, View view, int localFieldCount, ImageView imageView, TextView textView, TextView textView2) {
        super(object, view, localFieldCount);
        this.avatarView = imageView;
        this.nameView = textView;
        this.roleView = textView2;
    }
}
