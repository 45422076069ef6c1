/*
 * Binds a SchoolsMenuViewModel to a schools menu layout whose button label, title text, title
 * weight and image button visibility all depend on the isLoading LiveData. The other four sources
 * are StateFlows, and which of them executeBindings reads depends on isLoading, so each pass first
 * sets a branch bit and then reads only the flows that branch needs. Observer callbacks only set
 * bits in mDirtyFlags, and executeBindings takes and clears them under a lock. A tap on
 * actionButton reaches onItemClick, which writes the negated isLoading value into loadingState.
 */
package app.binding

import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.branelor.southeastky.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.alterac.blurkit.BlurLayout
import app.delegates.ClickForwarder
import app.menu.schools.SchoolsMenuViewModel
import app.ui.binding3.ViewBindings
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands the mapped views to ViewModelBinding by slot index, with the root BlurLayout at slot 0; 5
 * is the number of observable slots handled in onFieldChange.
 */
class SchoolsMenuBinding private constructor(
    f: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewModelBinding(f, view, 5, bindings[8] as FloatingActionButton?, bindings[0] as BlurLayout?, bindings[4] as ConstraintLayout?, bindings[6] as View?, bindings[3] as MaterialButton?, bindings[7] as RecyclerView?, bindings[2] as AppCompatImageButton?, bindings[1] as TextView?, bindings[5] as TextView?), ClickForwarder.ClickHandler {

    /**
     * Maps the layout into 9 slots, using sViewsWithIds for id-only views, then delegates to the
     * primary constructor.
     */
    constructor(
        f: DataBindingComponent?,
        view: View
    ) : this(f, view, ViewDataBinding.mapBindings(f, view, 9, null, sViewsWithIds))

    // Bit set of the bindings that still have to be evaluated
    var mDirtyFlags: Long = -1L
    /**
     * Installed on actionButton; onItemClick ignores the index, so the id 1 only routes the click
     * back to this binding.
     */
    val mCallback1: View.OnClickListener

    /**
     * Clears the tags on the expression-bound views, registers the binding on the root, and
     * creates the listener before invalidateAll queues the first full pass.
     */
    init {
        this.blurLayout.setTag(null)
        this.actionButton.setTag(null)
        this.imageButton.setTag(null)
        this.titleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.mCallback1 = ClickForwarder(this, 1)
        invalidateAll()
    }

    companion object {
        @JvmStatic val sViewsWithIds = SparseIntArray().apply {
            put(R.id.cl_schools_menu_fragment, 4)
            put(R.id.tv_onboarding_tap, 5)
            put(R.id.listSeparator, 6)
            put(R.id.rv_schools_menu_fragment, 7)
            put(R.id.b_close, 8)
        }
    }

    /**
     * Dirty bits per slot: 0 title to 1, 1 isLoading to 2, 2 secondLabel to 4, 3 firstLabel to 8,
     * 4 subtitle to 16. Only slot 1 is a LiveData and the rest are StateFlows. A change with
     * callPropertyIndex 0 sets the bit and returns true to schedule a rebind; anything else
     * returns false.
     */
    override fun onFieldChange(index: Int, any: Any?, callPropertyIndex: Int): Boolean {
        return when (index) {
            0 -> {
                any as StateFlow<*>?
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
                any as StateFlow<*>?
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
                any as StateFlow<*>?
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
                any as StateFlow<*>?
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
     * With a view model and a non-null isLoading LiveData, writes the negated current value to
     * loadingState; the !! needs that LiveData to hold a value.
     */
    override fun onItemClick(index: Int, view: View) {
        val _viewModel = mViewModel
        if (_viewModel != null) {
            val isLoadingData = _viewModel.isLoading
            if (isLoadingData != null) {
                val booleanValue = isLoadingData.getValue()!!
                _viewModel.loadingState.setValue(!booleanValue)
            }
        }
    }

    /**
     * Only id 45, the view model, is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 45) {
            setViewModel(variable as SchoolsMenuViewModel?)
            return true
        }
        return false
    }

    /**
     * Bit 32 is in every mask that reads from the view model, so the next pass re-reads isLoading
     * and the flows its branch selects from the new instance.
     */
    override fun setViewModel(viewModel: SchoolsMenuViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        // 45 is the binding id of the view model variable
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Takes and clears the pending bits under the lock, so updates during the pass schedule
     * another one. isLoading is read whenever any bit in 0x7f is set, because every text and
     * visibility choice below depends on it.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val _viewModel: SchoolsMenuViewModel? = mViewModel
        var isLoading: Boolean? = null
        var isLoadingVar = false
        var isTitleBold = false
        if ((dirtyFlags and 0x7fL) != 0L) {
            val isLoadingData = _viewModel?.isLoading
            updateLiveDataRegistration(1, isLoadingData)
            isLoading = isLoadingData?.getValue()
            isLoadingVar = safeUnbox(isLoading)
            if ((dirtyFlags and 0x62L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isLoadingVar) 256L else 128L)
            }
            if ((dirtyFlags and 0x6eL) != 0L) {
                // Mask 0x6e is the button label group (isLoading, secondLabel, firstLabel, view
                // model, all): loading sets 0x400 to read secondLabel, otherwise 0x200 to read
                // firstLabel.
                dirtyFlags = if (isLoadingVar) dirtyFlags or 0x400L else dirtyFlags or 0x200L
            }
            if ((dirtyFlags and 0x73L) != 0L) {
                // Mask 0x73 is the title group (title, isLoading, subtitle, view model, all):
                // loading sets 0x1000 to read subtitle, otherwise 0x800 to read title.
                dirtyFlags = if (isLoadingVar) dirtyFlags or 0x1000L else dirtyFlags or 0x800L
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                isTitleBold = isLoadingVar
            }
        }
        var subtitle: String? = null
        // Only the flow the current branch needs is registered and read; the local named subtitle
        // holds the title flow value here.
        if ((dirtyFlags and 0x800L) != 0L) {
            val titleFlow = _viewModel?.title
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleFlow)
            subtitle = titleFlow?.value
        }
        var buttonTextWhenLoadingValue: String? = null
        if ((dirtyFlags and 0x400L) != 0L) {
            val buttonTextWhenLoadingFlow = _viewModel?.secondLabel
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, buttonTextWhenLoadingFlow)
            buttonTextWhenLoadingValue = buttonTextWhenLoadingFlow?.value
        }
        var buttonTextValue: String? = null
        if ((dirtyFlags and 0x200L) != 0L) {
            val buttonTextFlow = _viewModel?.firstLabel
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, buttonTextFlow)
            buttonTextValue = buttonTextFlow?.value
        }
        var titleWhenLoadingValue: String? = null
        if ((dirtyFlags and 0x1000L) != 0L) {
            val titleWhenLoadingFlow = _viewModel?.subtitle
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, titleWhenLoadingFlow)
            titleWhenLoadingValue = titleWhenLoadingFlow?.value
        }
        // Resolves the label: loading keeps secondLabel and not loading takes firstLabel. Example:
        // firstLabel emits while not loading, so dirty is 0x8, which sets 0x200 and reads
        // firstLabel; 0x8 misses 0x73, so the title is left alone.
        val buttonTextDirtyFlags = dirtyFlags and 0x6eL
        if (buttonTextDirtyFlags != 0L) {
            if (!isLoadingVar) {
                buttonTextWhenLoadingValue = buttonTextValue
            }
        } else {
            buttonTextWhenLoadingValue = null
        }
        val titleDirtyFlags = dirtyFlags and 0x73L
        // Resolves the title: loading takes the subtitle flow value, and not loading keeps the
        // title flow value.
        if (titleDirtyFlags != 0L) {
            if (isLoadingVar) {
                subtitle = titleWhenLoadingValue
            }
        } else {
            subtitle = null
        }
        // The listener is constant, so only full invalidation sets it.
        if ((dirtyFlags and 0x40L) != 0L) {
            actionButton.setOnClickListener(mCallback1)
        }
        if (buttonTextDirtyFlags != 0L) {
            ViewBindings.setTextWithTransition(actionButton, buttonTextWhenLoadingValue)
        }
        // Mask 0x62 (isLoading, view model, all) covers both the image button visibility and the
        // title weight, which reuse the same isLoading read.
        if ((dirtyFlags and 0x62L) != 0L) {
            val fadingViewVar: View? = imageButton
            // Fade in when shown, fade out when hidden
            val fade = if (androidx.lifecycle.j_2.C(isLoading)) Fade(1) else Fade(2)
            if (fadingViewVar != null) {
                val rootView = fadingViewVar.getRootView()
                // Starting a delayed transition on the root before the visibility change lets the
                // fade animate it; the root view is cast to ViewGroup for this.
                TransitionManager.beginDelayedTransition(rootView as ViewGroup, fade)
                fadingViewVar.setVisibility(if (androidx.lifecycle.j_2.C(isLoading)) View.VISIBLE else View.GONE)
            }
            val titleTextVar: TextView? = titleText
            // isTitleBold was copied from isLoadingVar under the same 0x62 mask.
            val isTitleBoldValue: Boolean? = isTitleBold
            if (titleTextVar != null) {
                titleTextVar.setTypeface(null, if (androidx.lifecycle.j_2.C(isTitleBoldValue)) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        if (titleDirtyFlags != 0L) {
            ViewBindings.setTextWithTransition(titleText, subtitle)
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
