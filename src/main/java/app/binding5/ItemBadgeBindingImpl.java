/*
 * Concrete binding for a menu row that copies a ClassSectionMenuUI item's icon, name and badge
 * count into the row's views and turns a tap on the row into a type selection. Setters record
 * which variable changed as a bit in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views that depend on them. The view
 * model is read at click time, not bound, so changing it needs no view update.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.classes.menu.ClassSectionMenuUI;
import app.classsection.menu.ClassSectionMenuViewModel;
import app.di3.Event;

import callback.ClickListener;

import com.branelor.core_ui.customviews.BadgeView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class ItemBadgeBindingImpl extends ItemBadgeBinding implements ClickListener.Callback {
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new item, bit 2 a new view model and bit 4 a full refresh.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ItemBadgeBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The layout has four bound views: slot 0 is the root layout, 1 the badge view, 2 the
        // label and 3 the icon.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
    }

    private ItemBadgeBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (ImageView) bindings[3], (BadgeView) bindings[1], (TextView) bindings[2]);
        // Marks everything dirty while the fields are wired; invalidateAll below then narrows this
        // to the full-refresh bit 4.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        ConstraintLayout rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout2;
        rootLayout2.setTag(null);
        this.titleView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ClassSectionMenuUI classSectionMenuUI = this.item;
        ClassSectionMenuViewModel classSectionMenuViewModel = this.viewModel;
        // Acts only when both the item and the view model are set; otherwise the tap is ignored.
        if (!(classSectionMenuViewModel != null) ? false : classSectionMenuUI != null ? true : false) {
            // The repository takes the enum position counted from 1, so the first type (ordinal 0)
            // selects 1 and the third selects 3.
            int menuType = classSectionMenuUI.type.ordinal() + 1;
            Objects.requireNonNull(classSectionMenuViewModel);
            Intrinsics.checkNotNullParameter(classSectionMenuUI.type, "type");
            classSectionMenuViewModel.classesRepository.selectType(menuType);
            // A new Event object is posted on every tap, so each tap delivers a distinct value to
            // observers.
            classSectionMenuViewModel.mutableBadges.setValue(new Event<>(new Object()));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1: item changed, bit 4: invalidateAll
        ClassSectionMenuUI classSectionMenuUI = this.item;
        int badgeCount = 0;
        int nameRes = 0;
        int iconRes = 0;
        // Mask 5 covers the item bit 1 and the full-refresh bit 4, so a view-model change alone
        // (bit 2) leaves the row as it is.
        if ((dirtyFlags & 5) != 0 && classSectionMenuUI != null) {
            badgeCount = classSectionMenuUI.badgeCount;
            nameRes = classSectionMenuUI.name;
            iconRes = classSectionMenuUI.icon;
        }
        if ((dirtyFlags & 5) != 0) {
            ImageView imageView = this.imageView;
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            imageView.setContentDescription(imageView.getContext().getString(nameRes));
            ImageView iconView = this.imageView;
            Intrinsics.checkNotNullParameter(iconView, "imageView");
            iconView.setImageResource(iconRes);
            this.titleView.setBadgeCount(badgeCount);
            this.labelView.setText(nameRes);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ClassSectionMenuUI item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setViewModel(ClassSectionMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setItem((ClassSectionMenuUI) variable);
        } else if (45 == variableId) {
            setViewModel((ClassSectionMenuViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
