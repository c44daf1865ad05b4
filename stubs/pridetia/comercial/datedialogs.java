// Stand-in for pridetia.comercial.datedialogs (B4A runtime/library).
package pridetia.comercial;

public class datedialogs {
    public long _dateselected;
    public datedialogs() {
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.objects.ActivityWrapper _activity, long _date) throws Exception {
        throw new UnsupportedOperationException();
    }
    public long _show(String _title) throws Exception {
        throw new UnsupportedOperationException();
    }
}
