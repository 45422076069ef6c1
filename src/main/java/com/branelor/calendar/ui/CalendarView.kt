/*
 * Hosts a ViewPager2 of calendar months and acts as its own LifecycleOwner, so the data-bound
 * layout and LiveData observers follow window attach and detach rather than an Activity.
 * setViewModel wires the adapter, binding and observers. The page-change callback registered in
 * init reads that same view model on every selection. On a selection it updates the title and,
 * near either end of the loaded list, launches a loader for the previous or next year in the view
 * model's scope. Weekday header labels are filled from a first-day-of-week setting.
 */
package com.branelor.calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.calendar2.BaseCalendarViewModel
import app.calendar2.CalendarMonthAdapter
import app.calendar2.FutureYearLoader
import app.calendar2.PastYearLoader
import com.branelor.southeastky.R
import app.calendar3.ViewPagerBinding
import app.valsalin.ScreenUpdateObserver
import app.valsalin.ViewStateObserver
import kotlinx.coroutines.launch

class CalendarView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Set on detach so the next attach can tell a re-attach, which moves to RESUMED, from the
     * first attach, which moves to STARTED.
     */
    private var wasDetached = false

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; binding to this
     * view's own lifecycle means bound LiveData expressions update only while the view is
     * attached.
     */
    val binding =
        DataBindingUtil.inflate<ViewPagerBinding>(LayoutInflater.from(context), R.layout.calendar_view, this, true).also {
            it.lifecycleOwner = this
        }

    var adapter: CalendarMonthAdapter? = null

    private lateinit var viewModel: BaseCalendarViewModel

    init {
        setClipChildren(false)
        setClipToPadding(false)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // Page 0 never updates the title or triggers loading. Example: yearMonth "2024-03" at
        // position 5 parses the year 2024 and loads 2023; with 36 months loaded, position 30
        // exceeds 24 and loads 2025.
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position > 0) {
                        // viewModel is lateinit, so a selection before setViewModel throws; a null
                        // months value does nothing.
                        viewModel.let { viewModel ->
                            viewModel.months.value?.let { list ->
                                val month = list[position]
                                viewModel.updateTitle(month.title)

                                // Near either end of the loaded months, load the adjacent year
                                if (position < 12) {
                                    val currentYear =
                                        Integer.parseInt(month.yearMonth.split("-").first()) - 1
                                    viewModel.viewModelScope.launch {
                                        PastYearLoader(viewModel, currentYear).load()
                                    }
                                } else if (position > list.size - 12) {
                                    val currentYear =
                                        Integer.parseInt(month.yearMonth.split("-").first()) + 1
                                    viewModel.viewModelScope.launch {
                                        FutureYearLoader(viewModel, currentYear).load()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Either STARTED or RESUMED lets LiveData observers bound to this owner receive updates.
        if (wasDetached) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            wasDetached = false
        } else lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wasDetached = true
        // CREATED is below STARTED, so LiveData stops delivering to this view's observers while it
        // is off the window.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Call before the pager can be swiped; each call creates a new adapter and adds another pair
     * of observers to the LiveData.
     */
    fun setViewModel(viewModel: BaseCalendarViewModel) {
        this.viewModel = viewModel
        binding.setViewModel(viewModel)
        adapter = CalendarMonthAdapter(viewModel)
        binding.pager.adapter = adapter
        viewModel.apply {
            months.observe(this@CalendarView, ViewStateObserver(this@CalendarView, 7))
            selectedPage.observe(
                this@CalendarView,
                ScreenUpdateObserver(this@CalendarView, 6)
            )
        }

        // Weekday headers follow the configured first day of the week
        when (androidx.activity.m_2.i().h()) {
            "mon" -> {
                // Only the values mon, sat and sun set the labels; any other value leaves the
                // layout's own text. Each case puts the chosen first day in secondLabel, then the
                // following days in sixth, seventh, fifth, first, third and fourth.
                binding.fourthLabel.text = binding.root.context.getString(R.string.sun)
                binding.secondLabel.text = binding.root.context.getString(R.string.mon)
                binding.sixthLabel.text = binding.root.context.getString(R.string.tue)
                binding.seventhLabel.text = binding.root.context.getString(R.string.wed)
                binding.fifthLabel.text = binding.root.context.getString(R.string.thu)
                binding.firstLabel.text = binding.root.context.getString(R.string.fri)
                binding.thirdLabel.text = binding.root.context.getString(R.string.sat)
            }
            "sat" -> {
                binding.fourthLabel.text = binding.root.context.getString(R.string.fri)
                binding.secondLabel.text = binding.root.context.getString(R.string.sat)
                binding.sixthLabel.text = binding.root.context.getString(R.string.sun)
                binding.seventhLabel.text = binding.root.context.getString(R.string.mon)
                binding.fifthLabel.text = binding.root.context.getString(R.string.tue)
                binding.firstLabel.text = binding.root.context.getString(R.string.wed)
                binding.thirdLabel.text = binding.root.context.getString(R.string.thu)
            }
            "sun" -> {
                binding.fourthLabel.text = binding.root.context.getString(R.string.sat)
                binding.secondLabel.text = binding.root.context.getString(R.string.sun)
                binding.sixthLabel.text = binding.root.context.getString(R.string.mon)
                binding.seventhLabel.text = binding.root.context.getString(R.string.tue)
                binding.fifthLabel.text = binding.root.context.getString(R.string.wed)
                binding.firstLabel.text = binding.root.context.getString(R.string.thu)
                binding.thirdLabel.text = binding.root.context.getString(R.string.fri)
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
