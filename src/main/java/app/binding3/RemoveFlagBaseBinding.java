package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RemoveFlagBaseBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public final MaterialButton removeButton;

    public RemoveFlagBaseBinding(Object object, View view, int localFieldCount, MaterialButton materialButton, TextView textView, TextView textView2) {
        super(object, view, localFieldCount);
        this.removeButton = materialButton;
    }
}
