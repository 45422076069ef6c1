/*
 * Concrete data binding for the settings screen: it maps the inflated layout's views, tracks which
 * inputs changed in one bit set, and on each executeBindings pass pushes only the affected values
 * into the views. Bits 1, 2, 4, 8 and 16 mark the five view-model LiveData slots, 32 marks
 * versionName, 64 marks a new view model and 128 marks a full invalidation. Setters and LiveData
 * callbacks only set bits and ask for a rebind. executeBindings later reads the bits, re-registers
 * observers and writes text and visibility. Every change to dirtyFlags after construction happens
 * under the instance lock.
 */
package app.settings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.factories.IdentifiedName;
import app.factories.Language;
import app.settings.SettingsViewModel;
import app.ui.binding3.ViewBindings;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * Maps layout view ids to their slots in the bindings array. Slots 0 through 9 are not listed
     * here; the constructor reads them for the root layout and the nine views with bound values.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.switchList, 12);
        sViewsWithIds.put(R.id.iv_language_icon, 13);
        sViewsWithIds.put(R.id.tv_default_language_title, 14);
        sViewsWithIds.put(R.id.iv_language_dropdown, 15);
        sViewsWithIds.put(R.id.drop_element_school_icon, 16);
        sViewsWithIds.put(R.id.tv_default_school_title, 17);
        sViewsWithIds.put(R.id.iv_default_organization_dropdown, 18);
        sViewsWithIds.put(R.id.iv_my_organizations_icon, 19);
        sViewsWithIds.put(R.id.tv_my_organizations_count, 20);
        sViewsWithIds.put(R.id.iv_my_organizations_dropdown, 21);
        sViewsWithIds.put(R.id.iv_push_groups_icon, 22);
        sViewsWithIds.put(R.id.tv_push_groups_title, 23);
        sViewsWithIds.put(R.id.tv_push_groups_count, 24);
        sViewsWithIds.put(R.id.iv_push_groups_dropdown, 25);
        sViewsWithIds.put(R.id.tv_legal_label, 26);
        sViewsWithIds.put(R.id.privacy_policy_container, 27);
        sViewsWithIds.put(R.id.tv_privacy_policy_title, 28);
        sViewsWithIds.put(R.id.iv_privacy_policy_icon, 29);
        sViewsWithIds.put(R.id.cv_terms_of_use, 30);
        sViewsWithIds.put(R.id.tv_terms_of_use_title, 31);
        sViewsWithIds.put(R.id.iv_terms_of_use_icon, 32);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 128 before
     * any bind runs.
     */
    public long dirtyFlags = -1L;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 33 is the size of the bindings array, covering slots 0 through 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five LiveData slots registered in executeBindings. Arguments follow
        // SettingsBinding's parameter order, so bindings[2], passed as cardView4, becomes
        // cardFirst, and bindings[9] becomes versionView.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[10], (MaterialCardView) bindings[2], (MaterialCardView) bindings[4], (MaterialCardView) bindings[6], (MaterialCardView) bindings[8], (MaterialCardView) bindings[30], (ImageView) bindings[16], (ImageView) bindings[18], (ImageView) bindings[15], (ImageView) bindings[13], (ImageView) bindings[21], (ImageView) bindings[19], (ImageView) bindings[29], (ImageView) bindings[25], (ImageView) bindings[22], (ImageView) bindings[32], (MaterialButton) bindings[1], (MaterialCardView) bindings[27], (NestedScrollView) bindings[12], (MaterialToolbar) bindings[11], (MaterialTextView) bindings[3], (MaterialTextView) bindings[14], (MaterialTextView) bindings[5], (MaterialTextView) bindings[17], (TextView) bindings[26], (MaterialTextView) bindings[20], (MaterialTextView) bindings[7], (MaterialTextView) bindings[28], (MaterialTextView) bindings[24], (MaterialTextView) bindings[23], (MaterialTextView) bindings[31], (TextView) bindings[9]);
        // Clears the tag on each bound view and on the root layout, then stores this binding on
        // the root view under R.id.dataBinding.
        this.cardFirst.setTag((Object) null);
        this.cardSecond.setTag((Object) null);
        this.cardThird.setTag((Object) null);
        this.cardFourth.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.labelView.setTag((Object) null);
        this.versionView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);

        // Sets the flags to 128 and requests a rebind, so the first pass computes every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 128, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
        // whole value changed. Each handler sets that slot's bit and returns true. For example, a
        // new value in the selected-school LiveData arrives as slot 4 and sets bit 16. On the next
        // pass only subtitleView is rewritten, since 208 is the only per-view mask that includes
        // 16.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirstLiveData((LiveData<Language>) object, fieldId);
            case 1:
                return onChangeViewModelSearchQueryLiveData((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelHasPendingSync((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsOfflineMode((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelSecondLiveData((LiveData<IdentifiedName>) object, fieldId);
            default:
                // Slots outside 0 to 4 are not observed, so they report no change.
                return false;
        }
    }

    private boolean onChangeViewModelFirstLiveData(LiveData<Language> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchQueryLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasPendingSync(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsOfflineMode(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondLiveData(LiveData<IdentifiedName> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any finer bits already set. That is harmless
            // because 128 is part of every mask in executeBindings, so all values are recomputed
            // anyway.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.versionName;
        SettingsViewModel model = this.mViewModel;
        // 160 is 32 plus 128, so the version text is rebuilt only after setVersionName or a full
        // invalidation. A new view model alone does not touch it.
        long versionFlags = dirtyFlags & 160L;
        // Formats the app_version_name string with versionName, which may be null if it was never
        // set.
        String versionText = versionFlags != 0L
                ? this.versionView.getResources().getString(R.string.app_version_name, text)
                : null;
        String languageName;
        String schoolName;
        Boolean hasPendingSync;
        Boolean isOfflineMode;
        String searchQuery;
        // 223 is every bit except 32, so if only versionName changed, none of the view-model
        // values is read. Each per-view mask below is a subset of 223, so the nulls from the else
        // branch are never written to a view.
        if ((dirtyFlags & 223L) != 0L) {
            // 193 is bit 1 plus 64 and 128: the language is re-read when its LiveData fired, the
            // view model was replaced or everything was invalidated. The later blocks follow the
            // same pattern with 194, 196, 200 and 208.
            if ((dirtyFlags & 193L) != 0L) {
                LiveData<Language> selectedLanguage;
                if (model != null) {
                    selectedLanguage = model.getSelectedLanguage();
                } else {
                    selectedLanguage = null;
                }
                // Registers slot 0 against the current LiveData, so that its changes come back
                // through onFieldChange.
                updateLiveDataRegistration(0, selectedLanguage);
                // A Language value is stored in an IdentifiedName variable, which compiles only
                // because Language is a subtype of IdentifiedName; getName therefore comes from
                // IdentifiedName.
                IdentifiedName language;
                if (selectedLanguage != null) {
                    language = selectedLanguage.getValue();
                } else {
                    language = null;
                }
                if (language != null) {
                    languageName = language.getName();
                } else {
                    languageName = null;
                }
            } else {
                languageName = null;
            }
            if ((dirtyFlags & 194L) != 0L) {
                LiveData<String> searchQueryLiveData;
                if (model != null) {
                    searchQueryLiveData = model.getSearchQueryLiveData();
                } else {
                    searchQueryLiveData = null;
                }
                updateLiveDataRegistration(1, searchQueryLiveData);
                if (searchQueryLiveData != null) {
                    searchQuery = searchQueryLiveData.getValue();
                } else {
                    searchQuery = null;
                }
            } else {
                searchQuery = null;
            }
            if ((dirtyFlags & 196L) != 0L) {
                LiveData<Boolean> pendingSyncLiveData;
                if (model != null) {
                    pendingSyncLiveData = model.getHasPendingSync();
                } else {
                    pendingSyncLiveData = null;
                }
                updateLiveDataRegistration(2, pendingSyncLiveData);
                if (pendingSyncLiveData != null) {
                    hasPendingSync = pendingSyncLiveData.getValue();
                } else {
                    hasPendingSync = null;
                }
            } else {
                hasPendingSync = null;
            }
            if ((dirtyFlags & 200L) != 0L) {
                LiveData<Boolean> offlineModeLiveData;
                if (model != null) {
                    offlineModeLiveData = model.isOfflineMode();
                } else {
                    offlineModeLiveData = null;
                }
                updateLiveDataRegistration(3, offlineModeLiveData);
                if (offlineModeLiveData != null) {
                    isOfflineMode = offlineModeLiveData.getValue();
                } else {
                    isOfflineMode = null;
                }
            } else {
                isOfflineMode = null;
            }
            if ((dirtyFlags & 208L) != 0L) {
                LiveData<IdentifiedName> selectedSchool;
                if (model != null) {
                    selectedSchool = model.getSelectedSchool();
                } else {
                    selectedSchool = null;
                }
                updateLiveDataRegistration(4, selectedSchool);
                IdentifiedName school;
                if (selectedSchool != null) {
                    school = selectedSchool.getValue();
                } else {
                    school = null;
                }
                if (school != null) {
                    schoolName = school.getName();
                } else {
                    schoolName = null;
                }
            } else {
                schoolName = null;
            }
        } else {
            hasPendingSync = null;
            languageName = null;
            schoolName = null;
            isOfflineMode = null;
            searchQuery = null;
        }
        // 200 covers the offline-mode bit. The same Boolean, which may be null, drives the
        // visibility of all four cards.
        if ((dirtyFlags & 200L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(this.cardFirst, isOfflineMode);
            ViewBindings.setVisibilityFromBoolean(this.cardSecond, isOfflineMode);
            ViewBindings.setVisibilityFromBoolean(this.cardThird, isOfflineMode);
            ViewBindings.setVisibilityFromBoolean(this.cardFourth, isOfflineMode);
        }
        if ((dirtyFlags & 196L) != 0L) {
            // The action button's visibility follows the pending-sync value.
            ViewBindings.setVisibilityFromBoolean(this.actionButton, hasPendingSync);
        }
        if ((dirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, languageName);
        }
        if ((dirtyFlags & 208L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, schoolName);
        }
        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, searchQuery);
        }
        if (versionFlags != 0L) {
            TextViewBindingAdapter.setText(this.versionView, versionText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 44 and 45 are the variable ids this binding accepts. Any other id returns false and
        // changes nothing.
        if (44 == variableId) {
            setVersionName((String) variable);
        } else if (45 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVersionName(String versionName) {
        // The field is written before the lock is taken, and only the flag update is synchronized.
        this.versionName = versionName;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        // Notifies listeners of variable 44, then requestRebind schedules executeBindings, which
        // rebuilds versionView's text because bit 32 is in mask 160.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every view-model mask but not in 160. A new model therefore re-reads
            // and re-registers all five LiveData slots while versionView is left as it was.
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
}
