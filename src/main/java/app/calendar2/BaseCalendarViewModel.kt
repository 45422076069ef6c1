/*
 * Builds a scrolling month-by-month calendar and tracks which dates have events. On start it lays
 * out the previous, current and next year as CalendarMonth grids and points the selected page at
 * the current month, and the year loaders later extend that list a year at a time. Separately, the
 * subclass's event source feeds monthsByYear through CalendarFiltersObserver, each grid build adds
 * a CalendarConverter source for its year, and calendarEventDates flattens the map into one date
 * list. A single shared Calendar is moved by every grid build.
 */
package app.calendar2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.calendar.sync.CalendarConverter
import app.calendar.sync.CalendarRepository
import app.handlers.BaseViewModel
import app.models.FilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class BaseCalendarViewModel(protected val repo: CalendarRepository) : BaseViewModel() {

    companion object {
        val DATE_FORMAT_Y_M = SimpleDateFormat("yyyy-MM", Locale.US)
        val DATE_FORMAT_Y_M_D = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    /**
     * Shared cursor: each loadMonthsForYear call leaves it on January 1 of the following year, so
     * the current date can be read from it only before any grid is built.
     */
    protected val calendar = Calendar.getInstance()

    /**
     * Formatted once at construction, while calendar still holds the current time.
     */
    @JvmField
    val today: LiveData<String> = MutableLiveData(DATE_FORMAT_Y_M_D.format(calendar.time))

    @JvmField
    val mutableYearTitle = MutableLiveData("")
    @JvmField
    val yearTitle: LiveData<String> = mutableYearTitle

    private val mutableMonthTitle = MutableLiveData<String>()
    @JvmField
    val monthTitle: LiveData<String> = mutableMonthTitle

    val mutableMonths = MutableLiveData<List<CalendarMonth>>()
    val months: LiveData<List<CalendarMonth>> = mutableMonths

    /**
     * Index of the current month within months; PastYearLoader adds 12 whenever it prepends a
     * year, so the index keeps pointing at the same month.
     */
    @JvmField
    val mutableYearOffset = MutableLiveData<Int>()

    @JvmField
    val mutableSelectedPage = MutableLiveData<Int>()
    val selectedPage: LiveData<Int> = mutableSelectedPage

    val mutablePastYear = MutableLiveData<Int>()
    val mutableFutureYear = MutableLiveData<Int>()

    /**
     * Dates per year, starting as an empty map so calendarEventDates has a value to flatten before
     * any source reports.
     */
    val monthsByYear = MediatorLiveData<Map<Int, List<String>>>().apply {
        value = mutableMapOf()
    }

    init {
        // Reads calendar before any grid build moves it. Example: in March (MONTH 2) the list
        // holds 36 months with the previous year at 0..11, so both offset and selected page become
        // 14, this year's March.
        viewModelScope.launch(Dispatchers.Main) {
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]

            val months = mutableListOf<CalendarMonth>()
            val pastYear = year - 1
            val futureYear = year + 1

            months.addAll(loadMonthsForYear(pastYear))
            months.addAll(loadMonthsForYear(year))
            months.addAll(loadMonthsForYear(futureYear))

            mutablePastYear.value = pastYear
            mutableFutureYear.value = futureYear

            mutableMonths.value = months

            mutableYearOffset.value = month + 12
            mutableSelectedPage.value = month + 12
        }
        // The launch is dispatched rather than run inline, so getEvents is called only after
        // construction, including the subclass's, has finished.
        viewModelScope.launch(Dispatchers.Main) {
            val source = getEvents()
            monthsByYear.addSource(
                source,
                CalendarFiltersObserver(this@BaseCalendarViewModel)
            )
        }
    }

    /**
     * Detaches whatever LiveData getEvents returns at this moment from monthsByYear.
     */
    open fun refresh() {
        monthsByYear.removeSource(getEvents())
    }

    fun updateTitle(title: String) {
        mutableMonthTitle.value = title
    }

    abstract fun getEvents(): LiveData<List<FilterModel>>
    abstract fun reload()
    abstract fun selectDate(date: String)

    /**
     * Each time the map changes, emits on the IO dispatcher one flat list of every date from all
     * years, in map iteration order.
     */
    @JvmField
    val calendarEventDates = liveData<List<String>>(Dispatchers.IO) {
        monthsByYear.asFlow().collect { datesMap ->
            emit(mutableListOf<String>().apply {
                datesMap.forEach { dates ->
                    addAll(dates.value)
                }
            })
        }
    }

    /**
     * Every call adds a new source for that year, passing the source and year on to
     * CalendarDatesObserver.
     */
    fun loadMonth(year: Int, events: List<FilterModel>) {
        val source = CalendarConverter(repo, events, year).flow.asLiveData()
        monthsByYear.addSource(
            source,
            CalendarDatesObserver(this, source, year)
        )
    }

    /**
     * Returns the grids for year and also starts loading its event dates. The launch is dispatched
     * to Main, so the grid is built first and the events are whatever getEvents holds then, or an
     * empty list.
     */
    fun loadMonthsForYear(year: Int): List<CalendarMonth> {
        viewModelScope.launch(Dispatchers.Main) {
            val events = getEvents().value ?: listOf()
            loadMonth(year, events)
        }
        // Rewinds the shared calendar to January 1 of year; the loops below advance it one day at
        // a time.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val months = mutableListOf<CalendarMonth>()
        // One pass per month until stepping past December 31 changes the year, so the result has
        // twelve entries.
        do {
            val month = calendar[Calendar.MONTH]
            val calendarDays = mutableListOf<CalendarDay>()
            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            val firstDayOfWeek = calendar.firstDayOfWeek
            // Blank cells before day 1: with Sunday first (1) and a month starting on Wednesday
            // (4), (4 - 1 + 7) % 7 = 3; with Monday first (2) it is 2.
            val dayOffset = (dayOfWeek - firstDayOfWeek + 7) % 7
            if (dayOffset > 0) {
                for (i in 0 until dayOffset) {
                    calendarDays.add(CalendarDay())
                }
            }
            val yearMonth = DATE_FORMAT_Y_M.format(calendar.time)
            val monthName = calendar.getDisplayName(
                Calendar.MONTH, Calendar.LONG, Locale.getDefault()
            ) ?: ""
            val title = "$monthName $year"
            // Adds days until the month number changes, leaving calendar on the 1st of the next
            // month for the outer loop.
            do {
                val yearMonthDay = DATE_FORMAT_Y_M_D.format(calendar.time)
                val text = calendar[Calendar.DAY_OF_MONTH].toString()
                calendarDays.add(CalendarDay(yearMonthDay, text))
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            } while (calendar[Calendar.MONTH] == month)
            months.add(
                CalendarMonth(
                    yearMonth,
                    title,
                    calendarDays
                )
            )
        } while (calendar[Calendar.YEAR] == year)
        return months
    }
}
