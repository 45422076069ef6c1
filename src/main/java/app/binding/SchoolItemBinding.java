package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.branelor.southeastky.R;

import app.ui.binding3.ViewBindings;
import app.delegates.ClickForwarder;
import app.menu.schools.SchoolsMenuViewModel;
import app.models.SchoolsModel;

public class SchoolItemBinding extends SchoolBinding implements ClickForwarder.ClickHandler {
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelActiveSchoolId((LiveData) obj, i2);
    }

    @Override // app.delegates.ClickForwarder.ClickHandler
    public final void onItemClick(int i, View view) {
        SchoolsModel schoolsModel = this.mSchool;
        SchoolsMenuViewModel schoolsMenuViewModel = this.mViewModel;
        if (schoolsMenuViewModel != null) {
            schoolsMenuViewModel.selectSchool(schoolsModel.id);
        }
    }

    public SchoolItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private SchoolItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private boolean onChangeViewModelActiveSchoolId(LiveData<Long> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (30 == variableId) {
            setSchool((SchoolsModel) variable);
        } else if (45 == variableId) {
            setViewModel((SchoolsMenuViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // app.binding.SchoolBinding
    public void setSchool(SchoolsModel schoolsModel) {
        this.mSchool = schoolsModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override // app.binding.SchoolBinding
    public void setViewModel(SchoolsMenuViewModel schoolsMenuViewModel) {
        this.mViewModel = schoolsMenuViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z;
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SchoolsModel schoolsModel = this.mSchool;
        SchoolsMenuViewModel schoolsMenuViewModel = this.mViewModel;
        long j2 = j & 15;
        if (j2 != 0) {
            long j3 = schoolsModel != null ? schoolsModel.id : 0L;
            LiveData<Long> liveData = schoolsMenuViewModel != null ? schoolsMenuViewModel.activeSchoolId : null;
            updateLiveDataRegistration(0, liveData);
            Long d10 = liveData != null ? liveData.getValue() : null;
            z = j3 == (d10 == null ? 0L : d10.longValue());
            str = ((j & 10) == 0 || schoolsModel == null) ? null : schoolsModel.name;
        } else {
            str = null;
            z = false;
        }
        if ((10 & j) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(str);
            }
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if (j2 != 0) {
            ViewBindings.setSelectedStyle(this.titleText, z);
        }
        if ((j & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }
}
