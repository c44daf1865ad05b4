// Stand-in for b4a.example.esc_pos (B4A code module): ESC/POS command strings.
package b4a.example;

public class esc_pos {
    public static String _fonta_bold = "";
    public static String _init_printer = "";
    public static String _process_globals() {
        _fonta_bold = "\033!\010";
        _init_printer = "\033@";
        return "";
    }
}
