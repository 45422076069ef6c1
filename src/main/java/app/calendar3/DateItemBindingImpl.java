/*
 * Binds one calendar day cell: setters and LiveData changes set bits in dirtyFlags, and
 * executeBindings reads those bits to refresh only the affected parts of dateLabel. The day model
 * drives the label text, enabled state and content description. The view model's event dates pick
 * the bottom icon from firstIcon or fourthIcon, and its yearTitle and today values pick the
 * foreground from secondIcon, thirdIcon or nothing. The label's click listener is a ClickForwarder
 * holding this binding as its ClickHandler, and onItemClick pushes the tapped day into the view
 * model.
 */
package app.calendar3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.calendar2.BaseCalendarViewModel;
import app.calendar2.CalendarDay;
import app.delegates.ClickForwarder;
import com.branelor.southeastky.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public class DateItemBindingImpl extends DateItemBinding implements ClickForwarder.ClickHandler {
    /**
     * Bits: 1 yearTitle, 2 today and 4 event dates (LiveData slots 0 to 2); 8 thirdIcon, 16
     * secondIcon, 32 fourthIcon, 64 dateModel, 128 viewModel, 256 firstIcon, 512 full rebind.
     * Higher bits are only set on the local copy inside executeBindings, to record which way a
     * condition went. Guarded by synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Created once per binding; executeBindings attaches it to dateLabel only on a full rebind
     * (bit 512).
     */
    public final View.OnClickListener clickListener;

    public DateItemBindingImpl(DataBindingComponent dB, View view) {
        // 3 is the count of observed LiveData slots used with updateLiveDataRegistration;
        // mapBindings finds the one bound view, entry 0, the root TextView.
        super(dB, view, 3, (TextView) ViewDataBinding.mapBindings(dB, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.dateLabel.setTag(null);
        // Lets ViewDataBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Handler id 1 is handed back to onItemClick, which ignores it.
        this.clickListener = new ClickForwarder(this, 1);
        // Replaces the -1 set above with the full-rebind bit and schedules the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter, LiveData change or invalidateAll has marked work that is not
            // yet applied.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Snapshots and clears the flags under the lock, so a setter running during this pass
        // marks work for the next pass instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer thirdIcon = this.thirdIcon;
        Integer secondIcon = this.secondIcon;
        Integer fourthIcon = this.fourthIcon;
        CalendarDay dateModel = this.dateModel;
        BaseCalendarViewModel calendarViewModel = this.viewModel;
        Integer firstIcon = this.firstIcon;
        String yearMonthDay;
        String text;
        boolean dateEnabled;
        // 0x3e4 covers full rebind, firstIcon, viewModel, dateModel, fourthIcon and event dates:
        // every input of the bottom icon, which needs yearMonthDay.
        if ((dirty & 0x3e4L) != 0L) {
            if (dateModel != null) {
                yearMonthDay = dateModel.yearMonthDay;
            } else {
                yearMonthDay = null;
            }
            // 0x240 is full rebind or dateModel, the only inputs of the label text, enabled state
            // and description.
            long modelDirty = dirty & 0x240L;
            if (modelDirty != 0L) {
                // An empty yearMonthDay disables the label; null or any non-empty value enables
                // it.
                dateEnabled = !(yearMonthDay != null ? yearMonthDay.isEmpty() : false);
            } else {
                dateEnabled = false;
            }
            if (modelDirty != 0L && dateModel != null) {
                text = dateModel.text;
            } else {
                text = null;
            }
        } else {
            dateEnabled = false;
            yearMonthDay = null;
            text = null;
        }
        String yearTitle;
        boolean hasYearTitle;
        boolean eventVisible;
        if ((dirty & 0x3ffL) != 0L) {
            // 0x2db covers full rebind, viewModel, dateModel, secondIcon, thirdIcon, today and
            // yearTitle: every input of the foreground icon.
            long titleDirty = dirty & 0x2dbL;
            if (titleDirty != 0L) {
                LiveData<String> title;
                if (calendarViewModel != null) {
                    title = calendarViewModel.yearTitle;
                } else {
                    title = null;
                }
                // Observes the current view model's yearTitle in slot 0, so a later change sets
                // bit 1 through onFieldChange and triggers a rebind.
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    yearTitle = title.getValue();
                } else {
                    yearTitle = null;
                }
                // As with dateEnabled, only an empty title counts as absent; null yields true
                // here.
                hasYearTitle = !(yearTitle != null ? yearTitle.isEmpty() : false);
                if (titleDirty != 0L) {
                    // 0x800 marks a usable title, which is what lets the selection check below
                    // run.
                    if (hasYearTitle) {
                        dirty |= 0x800L;
                    } else {
                        dirty |= 0x400L;
                    }
                }
            } else {
                hasYearTitle = false;
                yearTitle = null;
            }
            long eventsDirty = dirty & 0x3e4L;
            if (eventsDirty != 0L) {
                LiveData<List<String>> eventDates;
                if (calendarViewModel != null) {
                    eventDates = calendarViewModel.calendarEventDates;
                } else {
                    eventDates = null;
                }
                // Slot 2 tracks the event date list and feeds bit 4.
                updateLiveDataRegistration(2, eventDates);
                List<String> eventDateList;
                if (eventDates != null) {
                    eventDateList = eventDates.getValue();
                } else {
                    eventDateList = null;
                }
                if (eventDateList != null) {
                    // A day shows the event icon only when its yearMonthDay is in the list; a null
                    // list means no events.
                    eventVisible = eventDateList.contains(yearMonthDay);
                } else {
                    eventVisible = false;
                }
                if (eventsDirty != 0L) {
                    dirty |= eventVisible ? 8192L : 4096L;
                }
            } else {
                eventVisible = false;
            }
        } else {
            yearTitle = null;
            hasYearTitle = false;
            eventVisible = false;
        }
        boolean dateSelected;
        // Selection is only computed when the title counted as present.
        if ((dirty & 0x800L) != 0L) {
            if (dateModel != null) {
                yearMonthDay = dateModel.yearMonthDay;
            }
            if (yearTitle != null) {
                // The day is selected when the view model's yearTitle equals its yearMonthDay.
                dateSelected = yearTitle.equals(yearMonthDay);
            } else {
                dateSelected = false;
            }
        } else {
            dateSelected = false;
        }
        long selectionDirty = dirty & 0x2dbL;
        if (selectionDirty != 0L) {
            if (!hasYearTitle) {
                dateSelected = false;
            }
            if (selectionDirty != 0L) {
                // 0x10000 (not selected) is what enables the today lookup below; a selected day
                // skips it.
                if (dateSelected) {
                    dirty |= 0x20000L;
                } else {
                    dirty |= 0x10000L;
                }
            }
        } else {
            dateSelected = false;
        }
        // Example: a day in the event list gets firstIcon and any other day gets fourthIcon; a
        // null icon unboxes to 0, which sets no drawable.
        int bottomIcon = (dirty & 0x3e4L) != 0L ? ViewDataBinding.safeUnbox(eventVisible ? firstIcon : fourthIcon) : 0;
        long todayDirty = dirty & 0x10000L;
        boolean isTodayVisible;
        if (todayDirty != 0L) {
            LiveData<String> today;
            if (calendarViewModel != null) {
                today = calendarViewModel.today;
            } else {
                today = null;
            }
            // Slot 1 tracks today and feeds bit 2; it is only re-registered on passes where the
            // day is unselected.
            updateLiveDataRegistration(1, today);
            String todayDate;
            if (today != null) {
                todayDate = today.getValue();
            } else {
                todayDate = null;
            }
            if (dateModel != null) {
                yearMonthDay = dateModel.yearMonthDay;
            }
            if (todayDate != null) {
                // The day is today when the view model's today value equals its yearMonthDay.
                isTodayVisible = todayDate.equals(yearMonthDay);
            } else {
                isTodayVisible = false;
            }
            if (todayDirty != 0L) {
                dirty |= isTodayVisible ? 32768L : 16384L;
            }
        } else {
            isTodayVisible = false;
        }
        // Today's icon is thirdIcon, otherwise 0; it stays null when the day is selected, since
        // bit 0x10000 is then unset.
        Integer todayIcon = (dirty & 0x10000L) != 0L ? Integer.valueOf(isTodayVisible ? thirdIcon.intValue() : 0) : null;
        long foregroundDirty = dirty & 0x2dbL;
        int foregroundIcon;
        if (foregroundDirty != 0L) {
            // Precedence: a selected day shows secondIcon; an unselected day shows thirdIcon if it
            // is today, else 0. safeUnbox turns null into 0.
            foregroundIcon = ViewDataBinding.safeUnbox(!dateSelected ? todayIcon : secondIcon);
        } else {
            foregroundIcon = 0;
        }
        if ((0x240L & dirty) != 0L) {
            // setContentDescription exists from API level 4 onward, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.dateLabel.setContentDescription(yearMonthDay);
            }
            this.dateLabel.setEnabled(dateEnabled);
            TextViewBindingAdapter.setText(this.dateLabel, text);
        }
        if ((0x3e4L & dirty) != 0L) {
            TextView view = this.dateLabel;
            Intrinsics.checkNotNullParameter(view, "view");
            // Only the bottom compound drawable is set; passing 0 for the other sides leaves them
            // empty.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, bottomIcon);
        }
        if (foregroundDirty != 0L) {
            TextView view = this.dateLabel;
            Intrinsics.checkNotNullParameter(view, "view");
            Drawable drawable;
            // A zero or negative id clears the foreground instead of loading a drawable.
            if (foregroundIcon <= 0) {
                drawable = null;
            } else {
                Context context = view.getContext();
                drawable = ContextCompat.getDrawable(context, foregroundIcon);
            }
            view.setForeground(drawable);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirty & 0x200L) != 0L) {
            this.dateLabel.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observableInput, int fieldId) {
        boolean changed = false;
        // Each slot maps to its own dirty bit: slot 0 (yearTitle) to 1, slot 1 (today) to 2, slot
        // 2 (event dates) to 4. Returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0:
                LiveData data = (LiveData) observableInput;
                // Only fieldId 0 marks the slot dirty; any other id returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                return changed;

            case 1:
                LiveData data2 = (LiveData) observableInput;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
                return changed;

            case 2:
                LiveData data3 = (LiveData) observableInput;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }
                return changed;

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false, so the caller knows this layout lacks that variable.
        if (9 == variableId) {
            setDateModel((CalendarDay) variable);
        } else if (45 == variableId) {
            setViewModel((BaseCalendarViewModel) variable);
        } else if (24 == variableId) {
            setFourthIcon((Integer) variable);
        } else if (41 == variableId) {
            setThirdIcon((Integer) variable);
        } else if (32 == variableId) {
            setSecondIcon((Integer) variable);
        } else if (15 == variableId) {
            setFirstIcon((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDateModel(CalendarDay dateModel) {
        this.dateModel = dateModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public void setViewModel(BaseCalendarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public void setFourthIcon(Integer fourthIcon) {
        this.fourthIcon = fourthIcon;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    @Override
    public void setThirdIcon(Integer thirdIcon) {
        this.thirdIcon = thirdIcon;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public void setSecondIcon(Integer secondIcon) {
        this.secondIcon = secondIcon;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(32);
        this.requestRebind();
    }

    @Override
    public void setFirstIcon(Integer firstIcon) {
        this.firstIcon = firstIcon;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 512 is in every mask that executeBindings checks, so this
            // bit alone makes every part rebind.
            this.dirtyFlags = 512;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int handlerId, View view) {
        CalendarDay calendarDay = this.dateModel;
        BaseCalendarViewModel calendarViewModel = this.viewModel;
        boolean isModelNull = false;
        boolean isViewModelNull = calendarViewModel != null;
        if (isViewModelNull) {
            if (calendarDay != null) {
                isModelNull = true;
            }
            if (isModelNull) {
                String yearMonthDayText = calendarDay.yearMonthDay;
                Objects.requireNonNull(calendarViewModel);
                // Throws if the day has no yearMonthDay.
                Intrinsics.checkNotNullParameter(yearMonthDayText, "selectedDate");
                // Writes the tapped day into mutableYearTitle, then calls selectDate with the same
                // value.
                calendarViewModel.mutableYearTitle.setValue(yearMonthDayText);
                calendarViewModel.selectDate(yearMonthDayText);
            }
        }
    }
}
