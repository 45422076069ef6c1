/*
 * Binds a MainActivityViewModel to a home menu layout: five LiveData values drive the visibility
 * of the switch, content, badge and menu button, the horizontal bias of the secondary tab, and the
 * text and top icons of both tabs. Observer callbacks in onFieldChange and setViewModel only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock, re-reads only the sources whose masks match, and applies the results to
 * views. Clicks on the two tabs come back through ClickForwarder to onItemClick, which posts
 * events on the view model.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.branelor.core_ui.customviews.BranelorSwitch
import com.branelor.core_ui.customviews.BadgeView
import com.branelor.southeastky.R
import com.google.android.material.button.MaterialButton
import app.delegates.ClickForwarder
import app.main.activity.MainActivityViewModel
import app.ui.binding3.ViewBindings
import app.models.SchoolsModel

/**
 * Receives the views already mapped from the layout and hands each one to MenuBindingBase by its
 * slot index; the 5 is the number of observable slots, matching indices 0 to 4 in onFieldChange.
 */
class HomeMenuBinding private constructor(
    f: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MenuBindingBase(f, view, 5, bindings[5] as BranelorSwitch?, bindings[2] as ConstraintLayout?, bindings[6] as FrameLayout?, bindings[9] as ImageView?, bindings[8] as ImageView?, bindings[1] as MaterialButton?, bindings[7] as BadgeView?, bindings[3] as AppCompatTextView?, bindings[4] as AppCompatTextView?), ClickForwarder.ClickHandler {

    /**
     * Maps the inflated layout into a 10-slot array, using sViewsWithIds for views that have ids
     * but no binding expressions, then delegates to the primary constructor.
     */
    constructor(
        f: DataBindingComponent?,
        view: View
    ) : this(f, view, ViewDataBinding.mapBindings(f, view, 10, null, sViewsWithIds))

    // Bit set of the bindings that still have to be evaluated
    var mDirtyFlags: Long = -1L
    /**
     * Installed on secondaryTab; the id 2 given to ClickForwarder selects the second case in
     * onItemClick, while mCallback1 uses id 1 for primaryTab.
     */
    val mCallback2: View.OnClickListener
    val mCallback1: View.OnClickListener

    /**
     * Clears the tags on the bound views, registers this binding on the root under
     * R.id.dataBinding, and creates both listeners before invalidateAll queues the first full
     * pass.
     */
    init {
        this.homeSwitch.setTag(null)
        this.menuContent.setTag(null)
        this.badgeContainer.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.menuButton.setTag(null)
        this.primaryTab.setTag(null)
        this.secondaryTab.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.mCallback2 = ClickForwarder(this, 2)
        this.mCallback1 = ClickForwarder(this, 1)
        invalidateAll()
    }

    companion object {
        /**
         * Views reached only by id, placed at array slots 7 to 9 after the expression-bound views
         * in slots 0 to 6.
         */
        @JvmStatic val sViewsWithIds = SparseIntArray().apply {
            put(R.id.roomsMenuBadgeView, 7)
            put(R.id.iv_splash_bg, 8)
            put(R.id.iv_logo_and_text, 9)
        }
    }

    /**
     * Each LiveData slot maps to one dirty bit: 0 isHomeScreenEnabled to 1, 1 isEmptyList to 2, 2
     * menuState to 4, 3 schoolName to 8, 4 badgeText to 16. Only a whole-value change
     * (callPropertyIndex 0) sets the bit and returns true so a rebind is scheduled; any other
     * property or slot returns false and leaves the flags alone.
     */
    override fun onFieldChange(index: Int, any: Any?, callPropertyIndex: Int): Boolean {
        return when (index) {
            0 -> {
                any as LiveData<*>?
                if (callPropertyIndex == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> {
                any as LiveData<*>?
                if (callPropertyIndex == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    true
                } else {
                    false
                }
            }
            2 -> {
                any as LiveData<*>?
                if (callPropertyIndex == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    true
                } else {
                    false
                }
            }
            3 -> {
                any as LiveData<*>?
                if (callPropertyIndex == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    true
                } else {
                    false
                }
            }
            4 -> {
                any as LiveData<*>?
                if (callPropertyIndex == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 16L
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * index is the id passed to ClickForwarder: 1 is primaryTab and 2 is secondaryTab. Nothing
     * happens while no view model is set.
     */
    override fun onItemClick(index: Int, view: View) {
        when (index) {
            1 -> {
                val _viewModel = viewModel
                if (_viewModel != null) {
                    // When j_2.C accepts menuState, the classes event fires only if j_2.C also
                    // accepts the device check content; otherwise the menu-open event fires. Each
                    // event posts a new Any(), so observers see a distinct value every time.
                    if (androidx.lifecycle.j_2.C(_viewModel.menuState.getValue())) {
                        val deviceCheckResult = _viewModel.deviceCheckResult.getValue()
                        if (androidx.lifecycle.j_2.C(deviceCheckResult?.content)) {
                            _viewModel.openClassesEvent.setValue(Any())
                        }
                    } else {
                        _viewModel.openMenuEvent.setValue(Any())
                    }
                }
            }
            2 -> {
                val _viewModel = viewModel
                if (_viewModel != null) {
                    if (androidx.lifecycle.j_2.C(_viewModel.menuState.getValue())) {
                        _viewModel.messageTrigger.setValue(Any())
                    } else {
                        // Sends the current organizations list as an array; this needs the value
                        // to be a non-null List<SchoolsModel> for the cast.
                        val schools = _viewModel.organizationRepository.organizations.value as List<SchoolsModel>
                        _viewModel.removeClass.setValue(schools.toTypedArray())
                    }
                }
            }
        }
    }

    /**
     * Only variable id 45, the view model, is accepted; any other id returns false so the caller
     * knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setViewModel(variable as MainActivityViewModel?)
            return true
        }
        return false
    }

    /**
     * Bit 32 is in every mask that reads from the view model, so the next executeBindings
     * re-registers the LiveData slots against the new instance.
     */
    override fun setViewModel(viewModel: MainActivityViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        // 45 is the binding id of the view model variable
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Takes and clears the pending bits in one locked step, so a change arriving during this pass
     * sets fresh bits and triggers another pass instead of being lost. Each block then runs only
     * when its mask overlaps the bits. Example: isEmptyList changing alone gives 0x2, which among
     * the apply masks matches only 0x62, so only menuContent is touched.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val _viewModel: MainActivityViewModel? = viewModel
        var menuButtonVisible = false
        var isHomeScreenEnabledValue: Boolean? = null
        var secondaryTabBias = 0.0f
        var isEnabledOrIsEmptyList = false
        var isDeviceStateCheckedStateVarSafeUnbox = false
        var STRING_IDMENUOrSTRING_IDCLASSESVarBooleanTrueStringIdClassesElseStringIdMenu: String? = null
        var iconMenuOrIconClassesVarBooleanTrueDrawableIconClassesElseDrawableIconMenu: Drawable? = null
        var iconSchoolOrIconHomeVarBooleanTrueDrawableIconHomeElseDrawableIconSchool: Drawable? = null
        var hasBadge = false
        if ((dirtyFlags and 0x7fL) != 0L) {
            menuButtonVisible = (dirtyFlags and 0x60L) != 0L
            // Mask 0x61 is isHomeScreenEnabled (1), the view model (32) and full invalidation
            // (64); the same mask guards applying the switch visibility and the tab bias below.
            val homeScreenDirtyFlags = dirtyFlags and 0x61L
            if (homeScreenDirtyFlags != 0L) {
                val isHomeScreenEnabled = _viewModel?.isHomeScreenEnabled
                // Re-attaches slot 0 to the current view model's LiveData so later changes reach
                // onFieldChange index 0; with no view model it passes null.
                updateLiveDataRegistration(0, isHomeScreenEnabled)
                isHomeScreenEnabledValue = isHomeScreenEnabled?.getValue()
                val isHomeScreenEnabledVar = safeUnbox(isHomeScreenEnabledValue)
                if (homeScreenDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isHomeScreenEnabledVar) 256L else 128L)
                }
                // Bias 1.0 puts secondaryTab at the end of its horizontal constraints when the
                // home screen is enabled and 0.0 at the start; a null value unboxes to false.
                secondaryTabBias = if (isHomeScreenEnabledVar) 1.0f else 0.0f
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val isEmptyList = _viewModel?.isEmptyList
                updateLiveDataRegistration(1, isEmptyList)
                // A null isEmptyList value unboxes to false, so the negation gives true.
                isEnabledOrIsEmptyList = !safeUnbox(isEmptyList?.getValue())
            }
            // Mask 0x6c adds schoolName (8) to the 0x64 used for menuState because the secondary
            // tab text depends on both, while the icons and primary text need only 0x64.
            if ((dirtyFlags and 0x6cL) != 0L) {
                val isDeviceStateCheckedStateVar = _viewModel?.menuState
                updateLiveDataRegistration(2, isDeviceStateCheckedStateVar)
                isDeviceStateCheckedStateVarSafeUnbox = safeUnbox(isDeviceStateCheckedStateVar?.getValue())
                if ((dirtyFlags and 0x64L) != 0L) {
                    dirtyFlags = if (isDeviceStateCheckedStateVarSafeUnbox) {
                        dirtyFlags or 0x400L or 0x1000L or 0x4000L
                    } else {
                        dirtyFlags or 0x200L or 0x800L or 0x2000L
                    }
                }
                // Records the branch: 0x8000 when menuState unboxes to false asks for schoolName
                // to be read below, 0x10000 when it is true skips that read.
                if ((dirtyFlags and 0x6cL) != 0L) {
                    dirtyFlags = if (isDeviceStateCheckedStateVarSafeUnbox) {
                        dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags or 0x8000L
                    }
                }
                if ((dirtyFlags and 0x64L) != 0L) {
                    // menuState true gives primaryTab the classes string with ic_classes and
                    // secondaryTab ic_menu; false gives the menu string with ic_menu and
                    // ic_school.
                    STRING_IDMENUOrSTRING_IDCLASSESVarBooleanTrueStringIdClassesElseStringIdMenu = this@HomeMenuBinding.primaryTab.getResources()
                        .getString(if (isDeviceStateCheckedStateVarSafeUnbox) R.string.classes else R.string.menu)
                    val context = this@HomeMenuBinding.primaryTab.getContext()
                    iconMenuOrIconClassesVarBooleanTrueDrawableIconClassesElseDrawableIconMenu = AppCompatResources.getDrawable(context, if (isDeviceStateCheckedStateVarSafeUnbox) R.drawable.ic_classes else R.drawable.ic_menu)
                    iconSchoolOrIconHomeVarBooleanTrueDrawableIconHomeElseDrawableIconSchool = AppCompatResources.getDrawable(this@HomeMenuBinding.secondaryTab.getContext(), if (isDeviceStateCheckedStateVarSafeUnbox) R.drawable.ic_menu else R.drawable.ic_school)
                }
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val badgeText = _viewModel?.badgeText
                updateLiveDataRegistration(4, badgeText)
                // Any non-null badge value counts, including an empty string.
                hasBadge = badgeText?.getValue() != null
            }
        }
        var subtitle: String? = null
        // Slot 3 is re-registered only when schoolName is needed, that is when menuState was false
        // in this pass.
        if ((dirtyFlags and 0x8000L) != 0L) {
            val schoolName = _viewModel?.schoolName
            updateLiveDataRegistration(3, schoolName)
            subtitle = schoolName?.getValue()
        }
        // Secondary tab text becomes the menu string when menuState is true and otherwise keeps
        // the schoolName value read above. Example: invalidateAll with menuState false gives 64 or
        // 0x8000, so the school name is shown.
        val secondaryTabDirtyFlags = dirtyFlags and 0x6cL
        if (secondaryTabDirtyFlags != 0L) {
            if (isDeviceStateCheckedStateVarSafeUnbox) {
                subtitle = this@HomeMenuBinding.secondaryTab.getResources().getString(R.string.menu)
            }
        } else {
            subtitle = null
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            ViewBindings.setHiddenWhenTrue(homeSwitch, isHomeScreenEnabledValue)
            val secondaryTabView: View? = secondaryTab
            // The cast expects secondaryTab to sit in a ConstraintLayout; the bias is written into
            // its existing params object.
            val layoutParams = (if (secondaryTabView != null) secondaryTabView.getLayoutParams() else null) as ConstraintLayout.LayoutParams?
            if (layoutParams != null) {
                layoutParams.horizontalBias = secondaryTabBias
            }
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            ViewBindings.setHiddenWhenTrue(menuContent, isEnabledOrIsEmptyList)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(badgeContainer, hasBadge)
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            ViewBindings.setHiddenWhenTrue(menuButton, menuButtonVisible)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // The content description is set only when getBuildSdkInt() reports 4 or more; the
            // text and icons are set either way.
            if (getBuildSdkInt() >= 4) {
                primaryTab.setContentDescription(STRING_IDMENUOrSTRING_IDCLASSESVarBooleanTrueStringIdClassesElseStringIdMenu)
            }
            primaryTab?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, iconMenuOrIconClassesVarBooleanTrueDrawableIconClassesElseDrawableIconMenu, null, null)
            TextViewBindingAdapter.setText(primaryTab, STRING_IDMENUOrSTRING_IDCLASSESVarBooleanTrueStringIdClassesElseStringIdMenu)
            secondaryTab?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, iconSchoolOrIconHomeVarBooleanTrueDrawableIconHomeElseDrawableIconSchool, null, null)
        }
        // The listeners never change, so only full invalidation (bit 64) installs them.
        if ((dirtyFlags and 0x40L) != 0L) {
            primaryTab.setOnClickListener(mCallback1)
            secondaryTab.setOnClickListener(mCallback2)
        }
        // Uses the text chosen at the secondary tab step for both the description and the label.
        if (secondaryTabDirtyFlags != 0L) {
            if (getBuildSdkInt() >= 4) {
                secondaryTab.setContentDescription(subtitle)
            }
            TextViewBindingAdapter.setText(secondaryTab, subtitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }
}
