/*
 * Declares the binding for one teacher row, which holds the icon image and name text views that a
 * generated subclass fills from a TeacherUI item. inflate builds the row from the
 * teacher_list_item layout through the default binding component.
 */
package app.teachers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import classinfo.ui.ClassInfoViewModel;

import classinfo.ui2.TeacherUI;

public abstract class ListItemBinding extends ViewDataBinding {
    public final ImageView imageViewClassIcon;
    public static final int teacherModel;
    /**
     * The row's current item, read by the subclass when it pushes values into the views.
     */
    public TeacherUI mItem;
    public final TextView textViewTeacherName;

    static {
        teacherModel = 0;
    }

    /**
     * The int argument is passed on to ViewDataBinding as its count of observed local fields.
     */
    public ListItemBinding(Object obj, View view, int teacherEventWrapperNodeContentIfNotHandled, ImageView imageViewClassIcon,
                           TextView textViewTeacherName) {
        super(obj, view, teacherEventWrapperNodeContentIfNotHandled);
        this.imageViewClassIcon = imageViewClassIcon;
        this.textViewTeacherName = textViewTeacherName;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.branelor.southeastky.R.layout.teacher_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(TeacherUI item);

    public abstract void setViewModel(ClassInfoViewModel viewModel);
}
