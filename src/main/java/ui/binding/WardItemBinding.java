package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ui.WardUI;

/** A row of the ward picker (ward_list_item): a radio button naming the ward, checked for the selected one. */
public abstract class WardItemBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; checked and ward change through their setters.
     */
    public final MaterialRadioButton radioButton;
    @Nullable
    public Boolean checked;
    @Nullable
    public WardUI ward;

    public WardItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialRadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setWard(@Nullable WardUI ward);

    /**
     * Another name for setChecked, so a layout binding isSelected sets the same state.
     */
    public void setIsSelected(@Nullable Boolean isSelected) {
        setChecked(isSelected);
    }
}
