// Stand-in for pridetia.comercial.dateutils1 (B4A runtime/library).
package pridetia.comercial;

public class dateutils1 {
    public static b4a.example.dateutils._period _periodbetween(anywheresoftware.b4a.BA _ba, long _start, long _end) throws Exception {
        throw new UnsupportedOperationException();
    }
}
