/*
 * Binding for one thumbnail in the editor's strip. The setters store the image and the view model
 * and call requestRebind. executeBindings reads both, shows the selection marker when the image is
 * selected, and sets a root click handler that asks the view model to select this image.
 */
package imageeditorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.imageeditor.ImageEdit;
import app.imageeditor.ImageEditViewModel;

/** Binding of image_item: one image of the editor's strip; a tap selects it, the selected one is marked. */
public class ImageItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final View selectedView;
    /**
     * Null until set; executeBindings treats a null image as not selected.
     */
    private ImageEdit imageEdit;
    private ImageEditViewModel viewModel;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.imageView = root.findViewById(R.id.image_view);
        this.selectedView = root.findViewById(R.id.selected_view);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ImageItemBinding(null, inflater.inflate(R.layout.image_item, parent, attachToParent));
    }

    public ImageEdit getImageEdit() {
        return imageEdit;
    }

    public void setImageEdit(@Nullable ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
        // Unlike the slot binding, each setter here asks for a rebind, because executeBindings
        // reads both values.
        requestRebind();
    }

    public ImageEditViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ImageEditViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Invalidating everything is the same as asking for one rebind, since the state lives only
        // in the two fields.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied into locals so the click lambda keeps the values of this pass. A later setter
        // call changes the tap target only once a new pass sets a new listener.
        final ImageEdit image = imageEdit;
        final ImageEditViewModel model = viewModel;
        // INVISIBLE keeps the marker's space, so a row's size stays the same when the selection
        // moves.
        selectedView.setVisibility(image != null && image.getSelected() ? View.VISIBLE : View.INVISIBLE);
        // Each pass replaces the root's previous listener.
        getRoot().setOnClickListener(view -> {
            // A tap before the view model is set does nothing.
            if (model != null) {
                model.selectImage(image);
            }
        });
    }
}
