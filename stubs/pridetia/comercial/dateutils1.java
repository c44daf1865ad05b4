// Stand-in for pridetia.comercial.dateutils1 (B4X DateUtils code module): PeriodBetween.
package pridetia.comercial;

import java.util.Calendar;

public class dateutils1 {
    // Whole months first (calendar months, as DateUtils), then the rest as days, hours and minutes; negative when _end < _start.
    public static b4a.example.dateutils._period _periodbetween(anywheresoftware.b4a.BA _ba, long _start, long _end) throws Exception {
        int f = _end < _start ? -1 : 1;
        long s = Math.min(_start, _end), e = Math.max(_start, _end);
        Calendar cs = Calendar.getInstance(), ce = Calendar.getInstance();
        cs.setTimeInMillis(s);
        ce.setTimeInMillis(e);
        int months = (ce.get(Calendar.YEAR) - cs.get(Calendar.YEAR)) * 12 + ce.get(Calendar.MONTH) - cs.get(Calendar.MONTH);
        cs.add(Calendar.MONTH, months);
        if (cs.getTimeInMillis() > e) {
            cs.setTimeInMillis(s);
            cs.add(Calendar.MONTH, months - 1);
        }
        long ms = e - cs.getTimeInMillis();
        b4a.example.dateutils._period p = new b4a.example.dateutils._period();
        p.Days = f * (int) (ms / 86400000L);
        p.Hours = f * (int) (ms % 86400000L / 3600000L);
        p.Minutes = f * (int) (ms % 3600000L / 60000L);
        return p;
    }
}
