/*
 * Binding for the calendar_month_item layout, whose only bound view is a RecyclerView exposed as
 * recyclerView; it declares no variables.
 */
package app.calendar3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.branelor.southeastky.R;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public static final int NONE = 0;

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(Object obj, View view, int i2, RecyclerView recyclerView) {
        super(obj, view, i2);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates calendar_month_item with the default DataBindingComponent; attachToRoot follows
     * LayoutInflater.inflate.
     */
    public static RecyclerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.calendar_month_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
