/*
 * Adapts a MonthCalendar to a grid. The first firstDayOffset cells are blank. After them comes one
 * DayView per day, showing its number, whether it is today, whether it is selected and one dot per
 * scheduled course. selectDay writes the selection back into the shared MonthCalendar and redraws.
 */
package velbetor.fuckxdf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.month.view.DayView;

/*
    日期适配器
 */
public class MonthDayAdapter extends BaseAdapter {

    private MonthCalendar calendar;

    public MonthDayAdapter(MonthCalendar calendar) {
        this.calendar = calendar;
    }


    /**
     * With offset 3, positions 0 to 2 map to -1, position 3 maps to day 1 and position 5 to day 3.
     */
    private int toDayOfMonth(int position) {
        if (position < calendar.firstDayOffset) {
            return -1;
        }
        return position - calendar.firstDayOffset + 1;
    }


    public List<ScheduleItem> getDayCourses(int position) {
        int day = toDayOfMonth(position);
        // Blank cells return null rather than an empty list.
        return day > 0 ? calendar.days.get(day) : null;
    }


    public int selectDay(int position) {
        int day = toDayOfMonth(position);
        if (day > 0) {
            calendar.selectedDay = day;
            notifyDataSetChanged();
            return calendar.selectedDay;
        }
        return -1;
    }


    @Override
    public int getCount() {
        // For example, offset 3 plus 31 days gives 34 cells; no filler cells are counted after the
        // last day.
        return calendar.daysInMonth + calendar.firstDayOffset;
    }

    @Override
    public Object getItem(int position) {
        return getDayCourses(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_day, parent, false);
        }
        // The layout_day root must be a DayView for this cast.
        DayView dayView = (DayView) view;
        int day = toDayOfMonth(position);

        if (day < 0) {
            dayView.setVisibility(View.INVISIBLE);
        } else {
            dayView.setVisibility(View.VISIBLE);
            dayView.setText(String.valueOf(day));
            dayView.setHistoryOrFuture(day == calendar.today ? 0 : 1);
            dayView.setChecked(day == calendar.selectedDay);
            dayView.setDotNum(calendar.days.get(day).size());
        }

        return view;
    }
}
