// Stand-in for anywheresoftware.b4a.keywords.DateTime (B4A runtime/library): process-wide formats, default time zone.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
    public static final long TicksPerDay = 86400000L;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static int get(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }
    public static String Date(long Ticks) {
        return dateFormat.format(new java.util.Date(Ticks));
    }
    public static long DateParse(String Date) throws java.text.ParseException {
        return dateFormat.parse(Date).getTime();
    }
    public static int GetDayOfMonth(long Ticks) {
        return get(Ticks, Calendar.DAY_OF_MONTH);
    }
    public static int GetHour(long Ticks) {
        return get(Ticks, Calendar.HOUR_OF_DAY);
    }
    public static int GetMinute(long Ticks) {
        return get(Ticks, Calendar.MINUTE);
    }
    public static int GetMonth(long Ticks) {
        return get(Ticks, Calendar.MONTH) + 1;
    }
    public static long getNow() {
        return System.currentTimeMillis();
    }
    public static int GetSecond(long Ticks) {
        return get(Ticks, Calendar.SECOND);
    }
    public static int GetYear(long Ticks) {
        return get(Ticks, Calendar.YEAR);
    }
    public static void setDateFormat(String Pattern) {
        dateFormat.applyPattern(Pattern);
    }
    public static void setTimeFormat(String Pattern) {
        timeFormat.applyPattern(Pattern);
    }
    public static String Time(long Ticks) {
        return timeFormat.format(new java.util.Date(Ticks));
    }
    // As in B4A: the parsed time of day on today's date.
    public static long TimeParse(String Time) throws java.text.ParseException {
        Calendar t = Calendar.getInstance(), c = Calendar.getInstance();
        t.setTime(timeFormat.parse(Time));
        for (int f : new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) c.set(f, t.get(f));
        return c.getTimeInMillis();
    }
}
