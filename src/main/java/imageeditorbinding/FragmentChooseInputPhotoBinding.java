/*
 * Binding for the photo source chooser, with two text entries: take a photo, or pick one from the
 * device's files. It only looks the two views up and tags the root. Click handling is left to
 * whoever inflates it.
 */
package imageeditorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

/** Binding of fragment_choose_input_photo: the two sources of a photo, the camera and the device's files. */
public class FragmentChooseInputPhotoBinding extends ViewDataBinding {
    public final TextView tvChooseFromFolder;
    public final TextView tvTakePhoto;

    public FragmentChooseInputPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // These two are the only views looked up; any other view in the layout has no field here.
        this.tvChooseFromFolder = root.findViewById(R.id.tv_choose_from_folder);
        this.tvTakePhoto = root.findViewById(R.id.tv_take_photo);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static FragmentChooseInputPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so layout params on its root
        // element are dropped. The caller places the root itself.
        return new FragmentChooseInputPhotoBinding(null, inflater.inflate(R.layout.fragment_choose_input_photo, null, false));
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
        // Declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
