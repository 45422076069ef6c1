/*
 * Merges one calendar-dates source into the view model's monthsByYear mediator, which maps an
 * index to a list of date strings. Each instance is tied to one source LiveData and one index. Any
 * emission other than loading detaches that source. A success then stores the result's dates under
 * the index, and an error stores an empty list. The mediator's current map is changed in place and
 * set again, so the mediator's observers hear about every finished source.
 */
package app.calendar2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import calendar.CalendarDates;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import app.di3.Resource;

/**
 * Registered as the observer of liveData on the mediator. The three fields tell it which source to
 * detach and which key to write.
 */
public final class CalendarDatesObserver implements Observer {
    public final BaseCalendarViewModel viewModel;
    public final LiveData liveData;
    public final int index;

    @Override
    public final void onChanged(Object value) {
        BaseCalendarViewModel viewModel = this.viewModel;
        LiveData liveData = this.liveData;
        int index = this.index;
        Resource resource = (Resource) value;
        // Once the source has finished loading it is no longer observed
        if (!(resource instanceof Resource.ResourceLoading)) {
            viewModel.getMonthsByYear().removeSource(liveData);
        }
        // A state that is neither success nor error, such as loading, only reaches the removal
        // check above and leaves the map untouched.
        boolean success = resource instanceof Resource.ResourceSuccess;
        Map map = null;
        if (success) {
            MediatorLiveData<Map<Integer, List<String>>> calendarDates = viewModel.getMonthsByYear();
            Map<Integer, List<String>> datesByIndex = calendarDates.getValue();
            if (datesByIndex != null) {
                datesByIndex.put(index, ((CalendarDates) resource.getData()).getDates());
                map = datesByIndex;
            }
            // The same map instance is set again so the mediator notifies its observers. If the
            // mediator held no map yet, setValue receives null and the dates are not stored
            // anywhere. For example, {0: [..]} with index 2 becomes {0: [..], 2: dates}.
            calendarDates.setValue(map);
        } else if (resource instanceof Resource.ResourceError) {
            MediatorLiveData<Map<Integer, List<String>>> calendarDates = viewModel.getMonthsByYear();
            Map datesByIndex = calendarDates.getValue();
            if (datesByIndex != null) {
                // A failed source still gets an entry, an empty list, so its index counts as
                // resolved.
                datesByIndex.put(index, CollectionsKt.emptyList());
                map = datesByIndex;
            }
            calendarDates.setValue(map);
        }
    }

    public CalendarDatesObserver(BaseCalendarViewModel viewModel, LiveData liveData, int index) {
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.index = index;
    }
}
