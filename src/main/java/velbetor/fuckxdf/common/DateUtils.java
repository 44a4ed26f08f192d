/*
 * Parses timestamps of the form yyyy-MM-dd HH:mm:ss in the default time zone and derives display
 * strings and durations from them. When parsing yields null, every helper returns an empty string
 * or zero instead of failing.
 */
package velbetor.fuckxdf.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public  class DateUtils {

    public static final String[] WEEKDAYS = {"周日","周一","周二","周三","周四","周五","周六"};

    /**
     * Only the clock part is kept, so inputs at 09:00:00 and 10:30:00 give "09:00 - 10:30"
     * whatever their days.
     */
    public static String formatTimeRange(String startTime,String endTime) {
        String timeStr = "";
        Calendar startTimeCal = parse(startTime);
        Calendar endTimeCal = parse(endTime);
        if (startTimeCal == null) return timeStr;
        if (endTimeCal == null) return timeStr;

        String startStr = format(startTimeCal,"HH:mm");
        String endStr = format(endTimeCal,"HH:mm");
        timeStr = String.format("%s - %s",startStr,endStr);
        return timeStr;
    }

    public static String format(Calendar dateTime,String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        Date date = dateTime.getTime();
        return format.format(date);
    }

    /**
     * A new SimpleDateFormat per call means no formatter is shared between calls. Unparseable text
     * prints a stack trace and returns null.
     */
    public static Calendar parse(String s) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = format.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        if (d != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return c;
        } else {
            return null;
        }
    }

    /**
     * Negative or zero spans become 0. A start of 09:00:00 and an end of 10:30:00 on the same day
     * give 5,400,000.
     */
    public static long durationMillis(String start,String end) {
        long duration = 0;
        Calendar startDate = parse(start);
        Calendar endDate = parse(end);
        if (startDate == null) return duration;
        if (endDate == null) return duration;

        long startMillis = startDate.getTime().getTime();
        long endMillis = endDate.getTime().getTime();
        if (startMillis < endMillis) {
            duration = endMillis - startMillis;
        }
        return duration;
    }

    public static String formatDateWithWeekday(String date) {
        ObjectUtils.checkNotNull(date);

        String weekday;
        Calendar dateCal = parse(date);
        String wholeDate = "";
        if (dateCal == null) {
           wholeDate = "";
        } else {
            date = format(dateCal,"yyyy-MM-dd");
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and WEEKDAYS starts at Sunday,
            // so subtracting one gives the index. A Monday yields 2, which maps to index 1.
            int weekDayNum = dateCal.get(Calendar.DAY_OF_WEEK);
            int weekDayNumIndex = weekDayNum - 1;
            weekday = WEEKDAYS[weekDayNumIndex];
            wholeDate = date + " / " +  weekday;
        }

        return wholeDate;
    }
}
