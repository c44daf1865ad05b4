// Stand-in for anywheresoftware.b4a.keywords.DateTime (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static final long TicksPerDay = 0;
    public static String Date(long Ticks) {
        throw new UnsupportedOperationException();
    }
    public static long DateParse(String Date) throws java.text.ParseException {
        throw new UnsupportedOperationException();
    }
    public static int GetDayOfMonth(long Ticks) {
        throw new UnsupportedOperationException();
    }
    public static int GetHour(long Ticks) {
        throw new UnsupportedOperationException();
    }
    public static int GetMinute(long Ticks) {
        throw new UnsupportedOperationException();
    }
    public static int GetMonth(long Ticks) {
        throw new UnsupportedOperationException();
    }
    public static long getNow() {
        throw new UnsupportedOperationException();
    }
    public static int GetSecond(long Ticks) {
        throw new UnsupportedOperationException();
    }
    public static int GetYear(long Ticks) {
        throw new UnsupportedOperationException();
    }
    public static void setDateFormat(String Pattern) {
        throw new UnsupportedOperationException();
    }
    public static void setTimeFormat(String Pattern) {
        throw new UnsupportedOperationException();
    }
    public static String Time(long Ticks) {
        throw new UnsupportedOperationException();
    }
    public static long TimeParse(String Time) throws java.text.ParseException {
        throw new UnsupportedOperationException();
    }
}
