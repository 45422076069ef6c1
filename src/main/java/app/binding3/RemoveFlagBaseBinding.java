/*
 * Abstract holder for the remove-flag bottom sheet layout, keeping only its remove button, plus a
 * static inflate that creates the binding for that layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import com.google.android.material.button.MaterialButton;

public abstract class RemoveFlagBaseBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public final MaterialButton removeButton;

    public RemoveFlagBaseBinding(Object object, View view, int localFieldCount, MaterialButton materialButton, TextView textView, TextView textView2) {
        super(object, view, localFieldCount);
        this.removeButton = materialButton;
    }

    /**
     * DataBindingUtil.inflate picks the binding class for this layout and, when attachToParent is
     * true, adds the inflated root to parent.
     */
    public static RemoveFlagBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_remove_message_flag_bottom_sheet_dialog, parent, attachToParent);
    }
}
