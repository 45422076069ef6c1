/*
 * Data binding for one row of the classes menu. setItem sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings writes the item's class name and badge count and
 * attaches the click listener. Taps go through a ClickListener with source id 1 back into
 * _internalCallbackOnClick, which hands the bound item to the view model's selectClass.
 */
package menubinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.zendavio.ZendaVioViewModel;
import callback.ClickListener;
import com.branelor.core_ui.customviews.BadgeView;

import ui.ClassMenuUi;
import ui.binding.ZendaVioItemBinding;

/** Binds a class row of the classes menu; a tap opens that class. */
public class ClassesMenuItemBinding extends ZendaVioItemBinding implements ClickListener.Callback {
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public ClassesMenuItemBinding(DataBindingComponent component, View root) {
        // 3 slots: the root, the name view and the badge view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ClassesMenuItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable locals, which is why onFieldChange always returns false.
        super(component, root, 0, (TextView) bindings[1], (BadgeView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        nameView.setTag(null);
        badgeView.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // A tap before both the view model and the item are set does nothing.
        if (viewModel != null && item != null) {
            viewModel.selectClass(item);
        }
    }

    @Override
    public void setItem(ClassMenuUi item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setViewModel(ZendaVioViewModel viewModel) {
        // Sets no dirty bit and requests no rebind. The view model is only read when a tap
        // arrives, so it just has to be set before then.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setItem((ClassMenuUi) variable);
        } else if (45 == variableId) {
            setViewModel((ZendaVioViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // With a null item the row keeps whatever name and badge it showed before.
        if ((flags & 3) != 0 && item != null) {
            TextViewBindingAdapter.setText(nameView, item.getClassName());
            badgeView.setBadgeCount(item.getBadgeCount());
        }
        // The listener is attached only on a full invalidate. It reads item at tap time, so later
        // setItem calls need no re-attachment.
        if ((flags & 2) != 0) {
            getRoot().setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
