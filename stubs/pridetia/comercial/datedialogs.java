// Stand-in for pridetia.comercial.datedialogs (a modal date picker dialog).
package pridetia.comercial;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.util.Calendar;

public class datedialogs {
    public long _dateselected;
    private BA ba;

    public datedialogs() {
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.objects.ActivityWrapper _activity, long _date) throws Exception {
        ba = _ba;
        _dateselected = _date;
        return "";
    }
    /** Modal: returns the DialogResponse; on OK, _dateselected is 00:00 of the picked date. */
    public long _show(String _title) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(_dateselected);
        DatePicker p = new DatePicker(ba.activity());
        p.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        int[] r = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener l = (d, which) -> r[0] = which;
        Msgbox.msgbox(new AlertDialog.Builder(ba.activity()).setTitle(_title).setView(p)
                .setPositiveButton("OK", l).setNeutralButton("Cancelar", l).create());
        if (r[0] == DialogResponse.POSITIVE) {
            c.clear();
            c.set(p.getYear(), p.getMonth(), p.getDayOfMonth());
            _dateselected = c.getTimeInMillis();
        }
        return r[0];
    }
}
