package app.menu.schools;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;

import app.models.SchoolsModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SchoolCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SchoolViewHolder fragment;
    public final SchoolsModel school;

    public SchoolCheckChangeListener(SchoolViewHolder schoolViewHolder, SchoolsModel schoolsModel) {
        this.fragment = schoolViewHolder;
        this.school = schoolsModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SchoolViewHolder fragment = this.fragment;
        SchoolsModel schoolItem = this.school;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(schoolItem, "$school");
        if (!z) {
            SchoolsMenuViewModel viewModel = fragment.getBinding().mViewModel;
            LiveData<List<SchoolsModel>> schools;
            Iterable list123;
            ArrayList checkedSchools;
            if (viewModel != null && (schools = viewModel.schools) != null && (list123 = (List<SchoolsModel>) schools.getValue()) != null) {
                checkedSchools = new ArrayList<>();
                for (Object item : list123) {
                    if (((SchoolsModel) item).isChecked) {
                        checkedSchools.add(item);
                    }
                }
            } else {
                checkedSchools = null;
            }
            // With no other school left checked, restore this checkbox's state.
            if (androidx.lifecycle.j_2.u(checkedSchools)) {
                fragment.getBinding().checkBox.setChecked(schoolItem.isChecked);
            }
        }
    }
}
