/*
 * Declares the data-binding contract for one calendar day cell: a single dateLabel TextView plus
 * the day model, the calendar view model and four icon values, each with an abstract setter.
 * DateItemBindingImpl implements these setters and turns the values into the label's text, icons
 * and click handling.
 */
package app.calendar3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.calendar2.BaseCalendarViewModel;
import app.calendar2.CalendarDay;
import com.branelor.southeastky.R;

public abstract class DateItemBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public final TextView dateLabel;
    /**
     * The implementation uses the four icons as drawable resource ids.
     */
    public Integer firstIcon;
    public Integer secondIcon;
    public Integer thirdIcon;
    public Integer fourthIcon;
    public CalendarDay dateModel;
    public BaseCalendarViewModel viewModel;

    public DateItemBinding(Object obj, View view, int i2, TextView textView) {
        super(obj, view, i2);
        this.dateLabel = textView;
    }

    public abstract void setDateModel(CalendarDay calendarDay);

    public abstract void setFirstIcon(Integer num);

    public abstract void setFourthIcon(Integer num);

    public abstract void setSecondIcon(Integer num);

    public abstract void setThirdIcon(Integer num);

    public abstract void setViewModel(BaseCalendarViewModel calendarViewModel);

    /**
     * Inflates calendar_day_item with the default DataBindingComponent; root and attachToRoot
     * behave as in LayoutInflater.inflate.
     */
    public static DateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.calendar_day_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
