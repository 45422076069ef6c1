/*
 * Binds the class detail screen to a ClassInfoViewModel: setViewModel stores it and requests a
 * rebind, and executeBindings reads up to five LiveData values from it, observing each in its own
 * slot, to set the title, loading indicator, layout visibility and web view content. Each slot's
 * change handler sets one dirty bit in mDirtyFlags (0x1 empty state, 0x2 current class, 0x4
 * loading, 0x8 teachers, 0x10 class name), 0x20 marks a new view model and 0x40 a full invalidate,
 * so only views whose bits are set get recomputed.
 */
package app.teachers.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;


import classinfo.ui.ClassInfoViewModel;

import classinfo.ui2.TeacherUI;

import app.di3.Event;

import app.classes.model.ClassModel;

import app.ui.binding3.ViewBindings;

import app.handlers.DateFormatter;

import java.util.List;

import kotlin.text.Charsets;

public class TeachersDetailBindingImpl extends TeachersDetailBinding {
    public final LinearLayout teachersDetailLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1;

    /**
     * Views with ids but no binding expressions, mapped to array slots 5 to 8 so mapBindings can
     * find them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.southeastky.R.id.toolbar, 5);
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_title, 6);
        sViewsWithIds.put(com.branelor.southeastky.R.id.scrollView, 7);
        sViewsWithIds.put(com.branelor.southeastky.R.id.rv_teachers, 8);
    }

    public TeachersDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine views in all: slots 0 to 4 come from tagged views and 5 to 8 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TeachersDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observed LiveData slot.
        super(bindingComponent, root, 5
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.branelor.core_ui.customviews.WaitListProgress) bindings[4]
                , (android.webkit.WebView) bindings[3]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Slot 2 holds the layout whose visibility follows the empty-state value.
        this.teachersDetailLayout = (LinearLayout) bindings[2];
        this.teachersDetailLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.waitListProgress.setTag(null);
        this.tvInfo.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask used by executeBindings, so it alone makes every view
            // recompute.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so slot 3 means
        // the teachers list and slot 4 the class name.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmptyStateLive((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCurrentClass((LiveData<Event<ClassModel>>) object, fieldId);
            case 2:
                return onChangeViewModelIsLoadingLive((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelTeachersLive((LiveData<List<TeacherUI>>) object, fieldId);
            case 4:
                return onChangeViewModelClassNameLive((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyStateLive(LiveData<Boolean> ViewModelIsEmptyStateLive, int fieldId) {
        // LiveData changes arrive with fieldId 0; other ids are ignored and reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentClass(LiveData<Event<ClassModel>> ViewModelCurrentClass, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadingLive(LiveData<Boolean> ViewModelIsLoadingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTeachersLive(LiveData<List<TeacherUI>> ViewModelTeachersLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClassNameLive(LiveData<String> ViewModelClassNameLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ClassInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // 45 is the only variable id setVariable accepts.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes arriving during this pass set fresh
        // bits and trigger another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassInfoViewModel viewModel = mViewModel;
        Boolean viewModelIsEmptyStateLiveGetValue = null;
        String viewModelCurrentClassContentClassName = null;
        Boolean viewModelIsLoadingLiveGetValue = null;
        String viewModelClassNameLiveGetValue = null;
        boolean viewModelClassNameLiveGetValueIsNotEmpty = false;

        // 0x7f covers every stored bit; each inner mask combines one LiveData bit with 0x20 and
        // 0x40, for example 0x61 for the empty state.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelIsEmptyStateLive = null;
                if (viewModel != null) {
                    // read viewModel.isEmptyStateLive
                    viewModelIsEmptyStateLive = viewModel.isEmptyStateLive();
                }
                // Moves slot 0's observer to the current LiveData, so a replaced view model stops
                // driving this view; a null value leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelIsEmptyStateLive);

                if (viewModelIsEmptyStateLive != null) {
                    // read viewModel.isEmptyStateLive.getValue()
                    viewModelIsEmptyStateLiveGetValue = viewModelIsEmptyStateLive.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Event<ClassModel>> viewModelCurrentClass = null;
                Event<ClassModel> viewModelCurrentClassGetValue = null;
                ClassModel viewModelCurrentClassContent = null;
                if (viewModel != null) {
                    // read viewModel.currentClass
                    viewModelCurrentClass = viewModel.getCurrentClass();
                }
                updateLiveDataRegistration(1, viewModelCurrentClass);

                if (viewModelCurrentClass != null) {
                    // read viewModel.currentClass.getValue()
                    viewModelCurrentClassGetValue = viewModelCurrentClass.getValue();
                }
                // Each step is null-checked, so a missing event or class leaves the title null
                // rather than failing.
                if (viewModelCurrentClassGetValue != null) {
                    // read viewModel.currentClass.getValue().content
                    viewModelCurrentClassContent = viewModelCurrentClassGetValue.getContent();
                }
                if (viewModelCurrentClassContent != null) {
                    // read viewModel.currentClass.getValue().content.className
                    viewModelCurrentClassContentClassName = viewModelCurrentClassContent.getClassName();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelIsLoadingLive = null;
                if (viewModel != null) {
                    // read viewModel.isLoadingLive
                    viewModelIsLoadingLive = viewModel.isLoadingLive();
                }
                updateLiveDataRegistration(2, viewModelIsLoadingLive);

                if (viewModelIsLoadingLive != null) {
                    // read viewModel.isLoadingLive.getValue()
                    viewModelIsLoadingLiveGetValue = viewModelIsLoadingLive.getValue();
                }
            }
            // 0x78 reacts to teachers changes as well as class name changes, because both feed the
            // info view's visibility.
            if ((dirtyFlags & 0x78L) != 0) {
                LiveData<String> viewModelClassNameLive = null;
                if (viewModel != null) {
                    // read viewModel.classNameLive
                    viewModelClassNameLive = viewModel.getClassNameLive();
                }
                updateLiveDataRegistration(4, viewModelClassNameLive);

                if (viewModelClassNameLive != null) {
                    // read viewModel.classNameLive.getValue()
                    viewModelClassNameLiveGetValue = viewModelClassNameLive.getValue();
                }

                // read !TextUtils.isEmpty(viewModel.classNameLive.getValue())
                viewModelClassNameLiveGetValueIsNotEmpty = !TextUtils.isEmpty(viewModelClassNameLiveGetValue);
                if ((dirtyFlags & 0x78L) != 0) {
                    if (viewModelClassNameLiveGetValueIsNotEmpty) {
                        // The derived bits 0x100 (class name present) and 0x80 (class name empty)
                        // exist only in this local copy and are never stored in mDirtyFlags.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        boolean tvInfoVisible = false;
        // The teachers list is observed and read only when the class name is non-empty, so slot 3
        // is registered only through this branch.
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData<List<TeacherUI>> viewModelTeachersLive = null;
            List<TeacherUI> viewModelTeachersLiveGetValue = null;
            if (viewModel != null) {
                // read viewModel.teachersLive
                viewModelTeachersLive = viewModel.getTeachersLive();
            }
            updateLiveDataRegistration(3, viewModelTeachersLive);

            if (viewModelTeachersLive != null) {
                // read viewModel.teachersLive.getValue()
                viewModelTeachersLiveGetValue = viewModelTeachersLive.getValue();
            }
            // read !viewModel.teachersLive.getValue().isEmpty()
            tvInfoVisible = !(viewModelTeachersLiveGetValue != null ? viewModelTeachersLiveGetValue.isEmpty() : false);
        }
        // An empty class name forces the info view hidden whatever the teachers list holds.
        if ((dirtyFlags & 0x78L) == 0 || !viewModelClassNameLiveGetValueIsNotEmpty) {
            tvInfoVisible = false;
        }

        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindings.setVisible(this.waitListProgress, viewModelIsLoadingLiveGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The title's content description follows the same class name as its text.
            if (getBuildSdkInt() >= 4) {
                this.tvTitle.setContentDescription(viewModelCurrentClassContentClassName);
            }
            TextViewBindingAdapter.setText(this.tvTitle, viewModelCurrentClassContentClassName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindings.setVisible(this.teachersDetailLayout, viewModelIsEmptyStateLiveGetValue);
        }
        // 0x70 covers the class name, a new view model or a full invalidate, rebuilding the page
        // whenever the class name value may have changed.
        if ((dirtyFlags & 0x70L) != 0) {
            // wraps the HTML content in a page styled with the theme's primary color
            WebView view = this.tvInfo;
            Context context = view.getContext();
            // toHexString gives the ARGB value, so for 0xFF6200EE this is "ff6200ee" and the
            // substring below keeps "6200ee".
            String colorPrimaryString = Integer.toHexString(DateFormatter.getColorFromAttr(context, android.R.attr.colorPrimary));
            // drops the alpha channel
            String colorPrimaryRgb = colorPrimaryString.substring(2);
            // The class name LiveData value becomes the page body, with links coloured by the
            // theme and images scaled to the view width.
            byte[] bytes = ("<html><head><style> a { color: #" + colorPrimaryRgb
                    + " !important; overflow-wrap: break-word;} img { max-width:100%; height:auto !important; width:auto !important;} </style></head><body> "
                    + viewModelClassNameLiveGetValue + " </body></html>").getBytes(Charsets.UTF_8);
            // The page is Base64-encoded and loaded with the "base64" encoding, so loadData
            // receives no raw markup.
            String styledContent = Base64.encodeToString(bytes, Base64.NO_PADDING);
            view.loadData(styledContent, "text/html", "base64");
        }
        // Visibility is applied only when a bit under 0x78 is set, matching the point where the
        // flag was computed.
        if ((dirtyFlags & 0x78L) != 0) {
            ViewBindings.setVisible(this.tvInfo, tvInfoVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 45 is handled; any other id returns false without changing state.
        if (45 != variableId) {
            return false;
        }
        setViewModel((ClassInfoViewModel) variable);
        return true;
    }
}
