/*
 * Abstract binding for one school row: it holds the row's title view and the school and view model
 * that a subclass binds through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.menu.schools.SchoolsMenuViewModel;
import app.models.SchoolsModel;

public abstract class SchoolBinding extends ViewDataBinding {
    /**
     * Read back during rebinding and on row clicks.
     */
    public SchoolsModel mSchool;
    public SchoolsMenuViewModel mViewModel;
    public final TextView titleText;

    public SchoolBinding(Object obj, View view, int i, TextView titleText) {
        super(obj, view, i);
        this.titleText = titleText;
    }

    public abstract void setSchool(SchoolsModel schoolsModel);

    public abstract void setViewModel(SchoolsMenuViewModel schoolsMenuViewModel);
}
