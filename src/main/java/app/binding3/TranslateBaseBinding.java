/*
 * Holds the views of a layout with report, translate and translate-to-English buttons and exposes
 * the three buttons as public fields.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TranslateBaseBinding extends ViewDataBinding {
    public static final int sNoIdFlag = 0;
    public final TextView reportButton;
    public final TextView translateButton;
    public final TextView translateEnglishButton;

    /**
     * Stores the first three text views as the report, translate and English translate buttons
     * after ViewDataBinding receives obj, view and i.
     */
    public TranslateBaseBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.reportButton = textView;
        this.translateButton = textView2;
        this.translateEnglishButton = textView3;
    }
}
