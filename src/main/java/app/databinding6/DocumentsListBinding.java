/*
 * Binds the documents list screen to DocumentsListViewModel. Six LiveData sources are registered
 * in slots 0 to 5, hideControls, title, searchText, isLoading, organizationState and classState,
 * and onFieldChange turns a change in slot n into dirty bit 1<<n. Bit 64 means a new view model
 * and 128 a full invalidate. executeBindings reads only the sources whose results are stale, then
 * sets toolbar title and subtitle, add-button and tab visibility, the list's bottom padding and
 * the loader; derived bits 0x100 to 0x2000 added during the pass decide which LiveData are read.
 * The add button calls onAddClicked.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ViewBindings;

import callback.ClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.documents.ui.DocumentsListViewModel;

import app.models.SchoolsModel;
import app.models.SectionModel;

public class DocumentsListBinding extends DocumentsListBindingBase implements ClickListener.Callback {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Click id 1; it is the only listener, so the callback ignores the id.
     */
    public final View.OnClickListener addClickListener;
    public long dirtyFlags = -1L;

    static {
        // The app bar and staff container have no binding expressions and are found by id.
        viewIdMap.put(com.branelor.southeastky.R.id.appBarLayout, 7);
        viewIdMap.put(com.branelor.southeastky.R.id.cl_staff_container, 8);
    }

    public DocumentsListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private DocumentsListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 6 is the number of observed local fields, matching the LiveData slots 0 to 5 used with
        // updateLiveDataRegistration.
        super(bindingComponent, view, 6, (AppBarLayout) bindings[7], (ConstraintLayout) bindings[8], (FloatingActionButton) bindings[6], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (TabLayout) bindings[5], (MaterialToolbar) bindings[1], (MaterialTextView) bindings[2]);
        this.addButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.loadingIndicator.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        this.emptyView.setTag(null);
        view.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        this.addClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted here; the view model is set through setViewModel.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Maps observed slot i to dirty bit 1<<i: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to 16 and 5 to
        // 32. Only field id 0 marks the flags; returning true lets the library schedule a rebind,
        // while false ignores the event.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        MutableLiveData liveData = (MutableLiveData) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                                z = true;
                            }
                        }
                        return z;
                    } else if (i == 4) {
                        LiveData liveData2 = (LiveData) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                                z = true;
                            }
                        }
                        return z;
                    } else if (i != 5) {
                        return false;
                    } else {
                        LiveData liveData3 = (LiveData) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 32;
                                z = true;
                            }
                        }
                        return z;
                    }
                } else {
                    LiveData liveData4 = (LiveData) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                            z = true;
                        }
                    }
                    return z;
                }
            } else {
                LiveData liveData5 = (LiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        z = true;
                    }
                }
                return z;
            }
        } else {
            LiveData liveData6 = (LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    z = true;
                }
            }
            return z;
        }
    }

    @Override // callback.ClickListener.Callback
    public final void _internalCallbackOnClick(int i, View view) {
        DocumentsListViewModel documentsListViewModel = this.viewModel;
        // Does nothing until a view model is set.
        if (documentsListViewModel != null) {
            documentsListViewModel.onAddClicked();
        }
    }

    @Override // app.databinding6.DocumentsListBindingBase
    public void setViewModel(DocumentsListViewModel documentsListViewModel) {
        this.viewModel = documentsListViewModel;
        synchronized (this) {
            // 64 makes every mask in executeBindings match, so each LiveData getter is called and
            // registered again for the new view model.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentsListViewModel documentsListViewModel = this.viewModel;
        float dimension;
        boolean z;
        boolean empty;
        Boolean b;
        boolean z1;
        // 0xff covers bits 1 to 128: any source, a new view model or a full invalidate.
        if ((0xffL & j) != 0) {
            // 0xc1 is hideControls (1), view model (64) and full invalidate (128).
            long l1 = j & 0xc1L;
            if (l1 != 0) {
                LiveData<Boolean> data;
                if (documentsListViewModel != null) {
                    data = documentsListViewModel.getHideControls();
                } else {
                    data = null;
                }
                // Ties this LiveData to slot 0, so its changes come back through onFieldChange as
                // bit 1.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a missing value into false, so the controls stay shown until
                // hideControls holds true.
                boolean z3 = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (l1 != 0) {
                    j |= z3 ? 2048L : 1024L;
                }
                // Hidden controls use the bottom_menu_height_minus_32 padding; the add button and
                // tabs are shown only when controls are not hidden.
                dimension = this.recyclerView.getResources()
                        .getDimension(z3 ? com.branelor.southeastky.R.dimen.bottom_menu_height_minus_32
                        : com.branelor.southeastky.R.dimen.bottom_menu_height);
                z = !z3;
            } else {
                z = false;
                dimension = 0.0F;
            }
            // 0xf6 is title, searchText, organization, class, view model and full invalidate; the
            // search text is read when the title or subtitle may need recomputing.
            if ((j & 0xf6L) != 0) {
                LiveData<String> data;
                if (documentsListViewModel != null) {
                    data = documentsListViewModel.getSearchText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                String s;
                if (data != null) {
                    s = data.getValue();
                } else {
                    s = null;
                }
                // A null search text counts as not empty, so it takes the same branch as typed
                // text.
                if (s != null) {
                    empty = s.isEmpty();
                } else {
                    empty = false;
                }
                // 0xe4 (search, class, view model, invalidate) guards the title: an empty search
                // sets 0x200 and uses the materials string; otherwise 0x100 reads the class name.
                if ((j & 0xe4L) != 0) {
                    if (empty) {
                        j |= 0x200L;
                    } else {
                        j |= 0x100L;
                    }
                }
                // 0xd6 (title, search, organization, view model, invalidate) guards the subtitle:
                // an empty search sets 0x2000 to read the title LiveData; otherwise 0x1000 reads
                // the organization name.
                if ((j & 0xd6L) != 0) {
                    if (empty) {
                        j |= 0x2000L;
                    } else {
                        j |= 0x1000L;
                    }
                }
            } else {
                empty = false;
            }
            // 0xc8 is isLoading, view model and full invalidate.
            if ((j & 0xc8L) != 0) {
                LiveData data;
                if (documentsListViewModel != null) {
                    data = documentsListViewModel.isLoading();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    b = (Boolean) data.getValue();
                } else {
                    b = null;
                }
                z1 = !ViewDataBinding.safeUnbox(b);
            } else {
                b = null;
                z1 = false;
            }
        } else {
            dimension = 0.0F;
            z = false;
            empty = false;
            b = null;
            z1 = false;
        }
        String s;
        // Read only when the search text is exactly empty; the value then becomes the subtitle.
        if ((0x2000L & j) != 0) {
            LiveData<String> data;
            if (documentsListViewModel != null) {
                data = documentsListViewModel.getTitle();
            } else {
                data = null;
            }
            updateLiveDataRegistration(1, data);
            if (data != null) {
                s = data.getValue();
            } else {
                s = null;
            }
        } else {
            s = null;
        }
        String subtitle;
        // Read when the search text is not empty or is null; a null organization yields a null
        // subtitle.
        if ((j & 0x1000L) != 0) {
            LiveData<SchoolsModel> data;
            if (documentsListViewModel != null) {
                data = documentsListViewModel.getOrganizationState();
            } else {
                data = null;
            }
            updateLiveDataRegistration(4, data);
            SchoolsModel school;
            if (data != null) {
                school = data.getValue();
            } else {
                school = null;
            }
            if (school != null) {
                subtitle = school.getName();
            } else {
                subtitle = null;
            }
        } else {
            subtitle = null;
        }
        String title;
        // The class name becomes the toolbar title unless the search text is empty.
        if ((0x100L & j) != 0) {
            LiveData<SectionModel> data;
            if (documentsListViewModel != null) {
                data = documentsListViewModel.getClassState();
            } else {
                data = null;
            }
            updateLiveDataRegistration(5, data);
            SectionModel section;
            if (data != null) {
                section = data.getValue();
            } else {
                section = null;
            }
            if (section != null) {
                title = section.getName();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // When the title mask is clear, setTitle is skipped below and the toolbar keeps its
        // current title.
        long l2 = j & 0xe4L;
        if (l2 != 0) {
            if (empty) {
                title = this.toolbar.getResources().getString(com.branelor.southeastky.R.string.materials);
            }
        } else {
            title = null;
        }
        long l3 = j & 0xd6L;
        // E.g. search text "" gives the title LiveData value, while "abc" gives the organization
        // name.
        String s1 = l3 != 0 ? empty ? s : subtitle : null;
        if ((0xc1L & j) != 0) {
            ViewBindings.setVisible(this.addButton, z);
            View view = this.recyclerView;
            // Rounds to whole pixels while keeping a non-zero padding non-zero
            int i = (int) (0.5F + dimension);
            // E.g. 55.4 gives 55; 0.3 rounds to 0 and becomes 1; -0.7 rounds to 0 and becomes -1.
            int i1 = i != 0 ? i : dimension == 0.0F ? 0 : dimension > 0.0F ? 1 : -1;
            // Only the bottom padding changes; the other three sides keep their current values.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i1);
            ViewBindings.setVisible(this.tabLayout, z);
        }
        // 0x80 is the full-invalidate bit, so the listener is attached once, on the first pass
        // after construction.
        if ((0x80L & j) != 0) {
            this.addButton.setOnClickListener(this.addClickListener);
        }
        if ((j & 0xc8L) != 0) {
            // The Boolean goes through unboxed here, so it is null when isLoading has no value.
            ViewBindings.setVisible(this.loadingIndicator, b);
        }
        if (l2 != 0) {
            this.toolbar.setTitle(title);
        }
        if (l3 != 0) {
            this.toolbar.setSubtitle(s1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 128 is full invalidate, and every mask tested in executeBindings includes it, so the
            // first pass fills every bound view.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }
}
