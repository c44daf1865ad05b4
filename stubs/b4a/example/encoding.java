// Stand-in for b4a.example.encoding (B4A code module): the charset for the printer's text.
package b4a.example;

public class encoding {
    public static String _defaultcharset = "";
    public static String _process_globals() {
        _defaultcharset = "windows-1252";
        return "";
    }
}
