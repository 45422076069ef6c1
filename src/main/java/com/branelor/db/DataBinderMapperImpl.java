/*
 * Maps layout ids and names to data binding classes for this module and lists two further mappers
 * to consult. Both lookup tables start empty, so the lookups here yield null or 0.
 */
package com.branelor.db;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray reads a missing key as 0, so an unregistered layout id gives null.
        if (layoutIdMap.get(i) <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            switch (layoutIdMap.get(i)) {
                default:
                    return null;
            }
        } else {
            // A registered layout whose root view carries no tag is rejected.
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Returns null for a null or empty array, an unregistered id, or a tagged first view. Only
        // an untagged first view of a registered layout throws.
        if (viewArr == null || viewArr.length == 0 || layoutIdMap.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null name and a name with no entry both give 0.
        if (str == null || (num = LayoutIdLookup.nameToLayoutId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}
