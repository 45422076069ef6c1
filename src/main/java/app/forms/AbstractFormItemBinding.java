/*
 * Abstract base for a form list row binding: it holds the list view model and the FormUI row item,
 * which the concrete subclass reads when binding the label and handling clicks.
 */
package app.forms;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.forms.ui.FormsV2ListViewModel;
import form3.FormUI;

public abstract class AbstractFormItemBinding extends ViewDataBinding {



    public FormsV2ListViewModel viewModel;
    public FormUI sectionItem;
    public static final int defaultIndex = 0;



    public AbstractFormItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView endIcon) {
        super(bindingComponent, root, localFieldCount);


    }



    public abstract void setViewModel(
            FormsV2ListViewModel viewModel);
    public abstract void setItem(
            FormUI item);

}
