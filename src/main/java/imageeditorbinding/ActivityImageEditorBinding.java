/*
 * Hand-written binding for the image editor screen. The constructor looks each view up by id in
 * the inflated root and stores it in a final field. The root is then tagged with this binding
 * under R.id.dataBinding, where the data binding library keeps a view's binding. The class
 * declares no variables and no expressions, so every binding hook is empty or reports nothing.
 */
package imageeditorbinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.theartofdev.edmodo.cropper.CropImageView;

/** Binding of activity_image_editor: the toolbar with the editor's actions, the crop view, the image's description, the strip of images and the save button. */
public class ActivityImageEditorBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final CropImageView cropImageView;
    public final View editOverlay;
    public final EditText descriptionInput;
    public final RecyclerView imagesRecyclerView;
    public final MaterialButton saveButton;

    public ActivityImageEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields are registered, so there is nothing to watch for changes.
        super(bindingComponent, root, 0);
        // findViewById gives null when the layout lacks the id, and that null stays in the final
        // field for the binding's life.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.cropImageView = root.findViewById(R.id.crop_image_view);
        this.editOverlay = root.findViewById(R.id.edit_overlay);
        this.descriptionInput = root.findViewById(R.id.description_input);
        this.imagesRecyclerView = root.findViewById(R.id.images_recycler_view);
        this.saveButton = root.findViewById(R.id.save_button);
        // The tag is set after every field is assigned, so a lookup through the tag sees a
        // complete binding.
        root.setTag(R.id.dataBinding, this);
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
        // No variable ids are known, so each one is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions there is nothing to apply.
     */
    @Override
    protected void executeBindings() {
    }
}
