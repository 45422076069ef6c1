/*
 * Binds a StreamsViewModel to the classes screen through a ten-bit dirty mask. Changes to the view
 * model or to any of eight observed LiveData or StateFlow sources set bits in the mask.
 * executeBindings then reads and clears the mask under a lock and recomputes only the views whose
 * inputs are dirty. Views come from one mapped array: most go to ClassesBinding and three are kept
 * here. The retry chip and pull-to-refresh both call back into this binding, which forwards to the
 * view model's retryLoad.
 */
package app.classes.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.core_ui.customviews.WaitListProgress
import com.branelor.core_ui.customviews.WaitProgress
import com.branelor.southeastky.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import app.stream.StreamsViewModel
import app.stream.ui.StreamFilter
import app.stream.ui.StreamItem
import app.di3.Resource
import app.ui.binding3.ViewBindings
import androidx.paging.PagedList as l_2
import callback.RefreshCallback as ActionFactory
import callback.ClickListener as ClickListenerFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * Gets its views as an array from mapBindings, and the casts here and in the fields below must
 * match those fixed slots. Slot 0 is the root CoordinatorLayout.
 */
class ClassesFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    arrayOfNulls: Array<Any?>
) : ClassesBinding(
    component,
    view,
    8,
    arrayOfNulls[10] as AppBarLayout,
    arrayOfNulls[5] as Chip,
    arrayOfNulls[13] as ConstraintLayout,
    arrayOfNulls[14] as WaitProgress,
    arrayOfNulls[6] as RecyclerView,
    arrayOfNulls[3] as SwipeRefreshLayout,
    arrayOfNulls[12] as TabLayout,
    arrayOfNulls[2] as MaterialTextView,
    arrayOfNulls[11] as MaterialTextView,
    arrayOfNulls[4] as MaterialTextView,
    arrayOfNulls[7] as WaitListProgress
), ClickListenerFactory.Callback, ActionFactory.RefreshListener {

    /**
     * Public entry point: maps the view tree into 15 slots, finding id-only views through
     * idToIndexMap, and passes the array on.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 15, null, idToIndexMap)
    )

    val constraintLayout: ConstraintLayout = arrayOfNulls[1] as ConstraintLayout
    val emptyLayout: LinearLayout = arrayOfNulls[8] as LinearLayout
    val titleView: TextView = arrayOfNulls[9] as TextView
    /**
     * Both listeners are created in init and attached only when bit 512 is set.
     */
    val mCallback1: View.OnClickListener
    val mCallback2: ActionFactory
    /**
     * Bits 1 to 128 match observed fields 0 to 7, 256 marks a new view model and 512 a full
     * invalidate. It starts as all ones, init replaces that with 512, and every access is under
     * synchronized(this).
     */
    var dirtyFlags: Long = -1L

    // Each observed field marks its own dirty bit
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        var z = true
        when (i) {
            0 -> {
                obj as LiveData<*>?
                if (i2 == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                } else {
                    z = false
                }
                return z
            }
            1 -> {
                obj as StateFlow<*>?
                if (i2 == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                } else {
                    z = false
                }
                return z
            }
            2 -> {
                obj as LiveData<*>?
                if (i2 == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                } else {
                    z = false
                }
                return z
            }
            3 -> {
                obj as LiveData<*>?
                if (i2 == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                } else {
                    z = false
                }
                return z
            }
            4 -> {
                obj as LiveData<*>?
                if (i2 == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 16L }
                } else {
                    z = false
                }
                return z
            }
            5 -> {
                obj as LiveData<*>?
                if (i2 == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 32L }
                } else {
                    z = false
                }
                return z
            }
            6 -> {
                obj as LiveData<*>?
                if (i2 == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 64L }
                } else {
                    z = false
                }
                return z
            }
            7 -> {
                obj as LiveData<*>?
                if (i2 == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 128L }
                } else {
                    z = false
                }
                return z
            }
            else -> return false
        }
    }

    /**
     * Both callbacks ignore their id and do nothing while no view model is set.
     */
    override fun _internalCallbackOnClick(i: Int, view: View) {
        viewModel?.retryLoad()
    }

    override fun _internalCallbackInvoke(i: Int) {
        viewModel?.retryLoad()
    }

    /**
     * Only variable id 45 is accepted; a value of another type fails the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 45) return false
        setViewModel(value as StreamsViewModel?)
        return true
    }

    /**
     * Bit 256 is in every block mask of executeBindings, so the next pass re-registers and
     * re-reads every source of the new view model.
     */
    override fun setViewModel(streamsViewModel: StreamsViewModel?) {
        viewModel = streamsViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 256L }
        notifyPropertyChanged(45)
        requestRebind()
    }

    override fun executeBindings() {
        var str: String? = null
        var j: Long = 0L
        // The snapshot and clear happen together under the lock, so a change arriving during this
        // pass sets fresh bits and triggers another pass.
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val streamsViewModel: StreamsViewModel? = viewModel
        var mutableLiveData: LiveData<out Resource<*>>? = null
        var resource: Resource<*>? = null
        var streamFilter: StreamFilter? = null
        var str2: String? = null
        var liveData: LiveData<l_2<StreamItem>>? = null
        var pagedList: l_2<StreamItem>? = null
        var i = 0
        var i2 = 0
        var z2 = false
        var z3 = false
        var notLoading = false
        var hasNewItems = false
        // 1023 covers all ten bits. Each block tests its source bit together with 256 and 512, for
        // example 769 = 1 + 256 + 512, and may OR derived bits above 1023 into the local j for
        // later blocks.
        if (j and 1023L != 0L) {
            if (j and 769L != 0L) {
                val classList = streamsViewModel?.classesList
                updateLiveDataRegistration(0, classList)
                // A null view model or list counts as not empty, so the empty layout stays hidden.
                val list = classList?.value
                z2 = list?.isEmpty() ?: false
            }
            if (j and 770L != 0L) {
                val currentUser = streamsViewModel?.currentUser
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, currentUser)
                val user = currentUser?.value
                val z = user?.isGuardian() ?: false
                if (j and 770L != 0L) {
                    j = if (z) j or 131072L else j or 65536L
                }
                // Guardian users get a student-specific no-classes text; a null user gets the
                // general one.
                str = if (z) titleView.resources.getString(R.string.this_student_has_no_active_classes) else titleView.resources.getString(
                    R.string.no_active_classes
                )
            }
            if (j and 772L != 0L) {
                val selectedFilterLiveData = streamsViewModel?.selectedFilterLiveData
                updateLiveDataRegistration(2, selectedFilterLiveData)
                streamFilter = selectedFilterLiveData?.value
            }
            if (j and 776L != 0L) {
                val classes = streamsViewModel?.classes
                updateLiveDataRegistration(3, classes)
                val event = classes?.value
                // If anything along this chain is null, str2 stays null and the class name text is
                // cleared.
                val selectedClass = event?.peekContent()
                str2 = selectedClass?.className
            }
            // 912 = 16 + 128 + 256 + 512, because the retry chip depends on both the badge count
            // and the network state.
            if (j and 912L != 0L) {
                val streams = streamsViewModel?.streamsLiveData
                updateLiveDataRegistration(4, streams)
                val badge = streams?.value
                // A null badge counts as 0, so hasNewItems is false.
                hasNewItems = (if (badge != null) badge.count else 0) > 0
                if (j and 912L != 0L) {
                    j = if (hasNewItems) j or 2048L else j or 1024L
                }
            }
            // 864 = 32 + 64 + 256 + 512: the paged list and tab position feed the scroll flags
            // together.
            if (j and 864L != 0L) {
                var tabPositionLiveData: LiveData<Int>? = null
                if (streamsViewModel != null) {
                    liveData = streamsViewModel.pagedList
                    tabPositionLiveData = streamsViewModel.tabPositionLiveData
                }
                updateLiveDataRegistration(5, liveData)
                updateLiveDataRegistration(6, tabPositionLiveData)
                if (liveData != null) {
                    pagedList = liveData.value
                }
                val tabPosition: Int? = tabPositionLiveData?.value
                i2 = if (pagedList != null) pagedList.size else 0
                // A null tab position unboxes to 0.
                i = safeUnbox(tabPosition)
            }
            if (j and 928L != 0L) {
                if (streamsViewModel != null) {
                    mutableLiveData = streamsViewModel.networkState
                }
                updateLiveDataRegistration(7, mutableLiveData)
                if (mutableLiveData != null) {
                    resource = mutableLiveData.value
                }
                // Loading is decided by type alone, so a null resource counts as not loading.
                z3 = resource is Resource.ResourceLoading<*>
                if (j and 928L != 0L) {
                    j = if (z3) j or 524288L else j or 262144L
                }
                notLoading = !z3
                if (j and 928L != 0L) {
                    // Not loading sets 8192 and 32768, while loading sets 4096 and 524288.
                    // Together these make the emptiness check at mask 565248 run whenever this
                    // block ran.
                    j = if (notLoading) j or 8192L or 32768L else j or 4096L or 16384L
                }
            }
        }
        var z4 = false
        var z5 = false
        // 565248 = 524288 + 32768 + 8192. z4 records whether the list is empty, and a null list
        // counts as non-empty. z5 records that it is non-empty, but only when not loading.
        if (j and 565248L != 0L) {
            if (streamsViewModel != null) {
                liveData = streamsViewModel.pagedList
            }
            updateLiveDataRegistration(5, liveData)
            if (liveData != null) {
                pagedList = liveData.value
            }
            z4 = pagedList?.isEmpty() ?: false
            z5 = if (j and 32768L != 0L) !z4 else false
        }
        var showRetry = false
        if (j and 2048L != 0L) {
            if (streamsViewModel != null) {
                mutableLiveData = streamsViewModel.networkState
            }
            updateLiveDataRegistration(7, mutableLiveData)
            // The chip shows only for a ResourceSuccess state with a badge count above 0. For
            // example, count 3 with success shows it, while count 0 hides it whatever the state.
            showRetry = (if (mutableLiveData != null) mutableLiveData.value else resource) is Resource.ResourceSuccess<*>
        }
        val l = j and 912L
        if (l == 0L || !hasNewItems) {
            showRetry = false
        }
        // Loading with an empty list shows only the progress view. Not loading shows the list if
        // it has items and the empty message otherwise. For example, not loading with 0 items
        // gives z4 true, so showEmptyMessage is true and z5 false.
        val l1 = j and 928L
        val showEmptyMessage: Boolean
        if (l1 != 0L) {
            showEmptyMessage = if (notLoading) z4 else false
            if (!notLoading) {
                z5 = false
            }
            if (!z3) {
                z4 = false
            }
        } else {
            // These values are applied only when l1 is non-zero, so without a network-state change
            // the three views keep their last state.
            z4 = false
            z5 = false
            showEmptyMessage = false
        }
        if (l != 0L) {
            ViewBindings.visibility(retryChip, showRetry)
        }
        // Listeners are wired only on a full invalidate, not when just the view model changes.
        if (j and 512L != 0L) {
            retryChip.setOnClickListener(mCallback1)
            ViewBindings.setOnRefresh(refreshLayout, mCallback2)
        }
        if (j and 864L != 0L) {
            val layoutParams = constraintLayout.layoutParams as AppBarLayout.LayoutParams
            // Scrolling is enabled when the list has more items than tab position plus one. For
            // example, 5 items at tab 2 gives 5 > 3, while 3 items at tab 2 clears the flags.
            if (i2 > i + 1) {
                // SCROLL | ENTER_ALWAYS
                layoutParams.scrollFlags = 5
            } else {
                layoutParams.scrollFlags = 0
            }
            constraintLayout.layoutParams = layoutParams
        }
        if (j and 769L != 0L) {
            ViewBindings.visibility(emptyLayout, z2)
        }
        if (j and 770L != 0L) {
            TextViewBindingAdapter.setText(titleView, str)
        }
        if (l1 != 0L) {
            ViewBindings.visibility(classesListRv, z5)
            ViewBindings.visibility(emptyMessageView, showEmptyMessage)
            ViewBindings.visibility(progressView, z4)
        }
        if (j and 776L != 0L) {
            if (getBuildSdkInt() >= 4) {
                classNameView.contentDescription = str2
            }
            TextViewBindingAdapter.setText(classNameView, str2)
        }
        // Ordinals 0 to 2 each pick an empty message and any higher ordinal throws; a null filter
        // leaves the previous text.
        if (j and 772L != 0L && streamFilter != null) {
            val view: TextView = emptyMessageView
            val text: CharSequence = when (streamFilter!!.ordinal) {
                0 -> view.resources.getText(R.string.no_posts)
                1 -> view.resources.getText(R.string.no_announcements)
                2 -> view.resources.getText(R.string.empty_classwork_msg)
                else -> throw NoWhenBranchMatchedException()
            }
            view.text = text
        }
    }

    /**
     * True while any bit set by a field, the view model or invalidateAll is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces all bits with 512, which every block mask contains, so the next pass rebinds every
     * view and rewires the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 512L }
        requestRebind()
    }

    /**
     * Resets each bound view's tag, registers this binding on the root view, and creates the
     * callbacks before invalidateAll schedules the first full pass.
     */
    init {
        retryChip.tag = null
        (arrayOfNulls[0] as CoordinatorLayout).tag = null
        constraintLayout.tag = null
        emptyLayout.tag = null
        titleView.tag = null
        classesListRv.tag = null
        refreshLayout.tag = null
        classNameView.tag = null
        emptyMessageView.tag = null
        progressView.tag = null
        view.setTag(R.id.dataBinding, this)
        // Ids 2 and 1 come back to the _internalCallback methods, which ignore them.
        mCallback1 = ClickListenerFactory(this, 2)
        mCallback2 = ActionFactory(this, 1)
        invalidateAll()
    }

    companion object {
        /**
         * Maps five view ids to slots 10 to 14 for mapBindings, matching the casts in the
         * constructor.
         */
        val idToIndexMap: SparseIntArray

        init {
            idToIndexMap = SparseIntArray()
            idToIndexMap.put(R.id.appBarLayout, 10)
            idToIndexMap.put(R.id.tv_title, 11)
            idToIndexMap.put(R.id.tabLayout_stream, 12)
            idToIndexMap.put(R.id.cl_streams_container, 13)
            idToIndexMap.put(R.id.progress_indicator_container, 14)
        }
    }
}
