package app.teachers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import classinfo.ui.ClassInfoViewModel;

import classinfo.ui2.TeacherUI2;

public abstract class ListItemBinding extends ViewDataBinding {
    public final ImageView imageViewClassIcon;
    public static final int teacherModel;
    public TeacherUI2 mItem;
    public final TextView textViewTeacherName;

    static {
        teacherModel = 0;
    }

    public ListItemBinding(Object obj, View view, int teacherEventWrapperNodeContentIfNotHandled, ImageView imageViewClassIcon,
                           TextView textViewTeacherName) {
        super(obj, view, teacherEventWrapperNodeContentIfNotHandled);
        this.imageViewClassIcon = imageViewClassIcon;
        this.textViewTeacherName = textViewTeacherName;
    }

    public abstract void setItem(TeacherUI2 item);

    public abstract void setViewModel(ClassInfoViewModel viewModel);
}
