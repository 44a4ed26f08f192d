/*
 * Shows one month as a 6 by 7 grid of DayView cells, placing the days from the weekday of the 1st,
 * and reports the selected day to a listener. init must run first: it stores the year, month and
 * DataStore, computes the start offset and month length, and selects a default day. Until then
 * updateViews, which every setter calls, throws. onClick maps a clicked cell's tag back to a day
 * and selects it.
 */
package velbetor.fuckxdf.month.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;

import velbetor.fuckxdf.common.DataStore;

public class MonthView extends LinearLayout implements View.OnClickListener {
   public interface OnDaySelectedListener {
      void onDaySelected(int day);
   }
   /**
    * Indexed by day of month, so the array needs at least daysInMonth + 1 entries; index 0 is
    * never read.
    */
   private int[] dotCounts;
   private ViewGroup[] weekRows = new ViewGroup[6];
   private DayView[] dayViews = new DayView[42];
   private boolean initialized;
   private int year;
   private int month;
   /**
    * Number of leading empty cells: 0 when the 1st is a Sunday, up to 6 when it is a Saturday.
    */
   private int firstDayOffset;
   private int daysInMonth;
   private int selectedDay;
   private DataStore schedule;
   private OnDaySelectedListener daySelectedListener;

   public MonthView(Context context) {
      super(context);
   }
   public MonthView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
   public MonthView(Context context, AttributeSet attrs,
                    int defStyle) {
      super(context, attrs, defStyle);
   }
   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public MonthView(Context context, AttributeSet attrs,
                    int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   private int getDayOfMonth(int dayIndex) {
      // Example: with offset 3 and 31 days, cells 0-2 and 34-41 give -1, and cell 3 gives day 1.
      if (dayIndex < firstDayOffset || dayIndex >= firstDayOffset + daysInMonth) return -1;
      else return dayIndex - firstDayOffset + 1;
   }

   public void updateViews() {
      if (initialized == false) {
         throw new IllegalStateException("MonthView Uninitialized");
      }
      DayView day;
      int dayOfMonth;
      for (int i = 0; i < 42; i++) {
         day = dayViews[i];
         dayOfMonth = getDayOfMonth(i);
         if (dayOfMonth < 0) {
            day.setVisibility(View.INVISIBLE);
            continue;
         }
         day.setVisibility(View.VISIBLE);
         day.setText(String.valueOf(dayOfMonth));
         // The DataStore comparison is negated before use; DayView dims negative values and marks
         // zero as today.
         day.setHistoryOrFuture(-schedule.compareDate(year, month, dayOfMonth));
         day.setChecked(dayOfMonth == selectedDay);
         if (dotCounts != null) {
            day.setDotNum(dotCounts[dayOfMonth]);
         }
      }
      int endDayIndex = firstDayOffset + daysInMonth;
      for (int row = 0; row < 6; row++) {
         // 如果本月跨了 n 行，剩余的行隐藏
         weekRows[row].setVisibility(endDayIndex > row * 7 ? VISIBLE : GONE);
      }

   }

   public void init(int year, int month, DataStore today, OnDaySelectedListener listener) {
      this.year = year;
      this.month = month;
      this.schedule = today;
      this.daySelectedListener = listener;
      Calendar calendar = Calendar.getInstance();
      // Calendar months are zero-based, so month must be as well.
      calendar.set(year, month, 1);
      this.firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
      this.daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
      initialized = true;
      // Both branches go through setSelectedDay, so the listener passed here is called once during
      // init.
      if (today.isInMonth(year, month)) {
         // 今天在这个月里，默认选中今天
         setSelectedDay(today.getDay());
      } else {
         setSelectedDay(1);
      }
   }

   public int getSelectedDay() {
      return selectedDay;
   }

   @Override
   public void onClick(View v) {
      int pos = (int) v.getTag();
      int day = getDayOfMonth(pos);
      // Padding cells return -1 from getDayOfMonth and are ignored.
      if (day <= 0) return;
      setSelectedDay(day);
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      for (int i = 0; i < 6; i++) {
         // Expects the first six children to be the week rows, each holding seven containers whose
         // first child is a DayView.
         weekRows[i] = (ViewGroup) getChildAt(i);
      }
      for (int i = 0; i < 6; i++)
         for (int j = 0; j < 7; j++) {
            dayViews[i*7+j] = (DayView) ((ViewGroup)weekRows[i].getChildAt(j)).getChildAt(0);
            // The tag holds the cell index 0-41, which onClick turns back into a day.
            dayViews[i*7+j].setTag(i*7 + j);
            dayViews[i*7+j].setOnClickListener(this);
         }
   }

   public void setDotCounts(int[] counts) {
      dotCounts = counts;
      updateViews();
   }
   public void setOnDaySelectedListener(OnDaySelectedListener listener) {
      this.daySelectedListener = listener;
   }

   /**
    * The listener fires on every call, even when the same day is selected again.
    */
   public void setSelectedDay(int day) {
      selectedDay = day;
      updateViews();
      // Execute callback
      if (daySelectedListener != null) {
         daySelectedListener.onDaySelected(day);
      }
   }


   public void setToday(DataStore today) {
      this.schedule = today;
      updateViews();
   }

}
