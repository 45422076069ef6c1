/*
 * Binding for the slot that follows the editor's images. The constructor finds the add view and
 * tags the root with this binding. The position and view model are only stored: their setters
 * request no rebind, and executeBindings reads neither. Whatever inflates the row reads them back
 * through the getters.
 */
package imageeditorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.imageeditor.ImageEditViewModel;

/** Binding of empty_position_item: the free slot after the editor's images, where one more photo can be added. */
public class EmptyPositionItemBinding extends ViewDataBinding {
    public final View addView;
    /**
     * Nullable, and null until setPosition is called.
     */
    private Integer position;
    private ImageEditViewModel viewModel;

    public EmptyPositionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.addView = root.findViewById(R.id.add_view);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static EmptyPositionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater still uses the parent for the root's layout
        // params but does not add the view, leaving that to the list.
        return new EmptyPositionItemBinding(null, inflater.inflate(R.layout.empty_position_item, parent, attachToParent));
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(@Nullable Integer position) {
        // No rebind is requested, because no binding step reads this value.
        this.position = position;
    }

    public ImageEditViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ImageEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Values come only through the typed setters; the generic entry point accepts none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from position or viewModel.
     */
    @Override
    protected void executeBindings() {
    }
}
