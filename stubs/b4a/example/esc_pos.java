// Stand-in for b4a.example.esc_pos (B4A runtime/library).
package b4a.example;

public class esc_pos {
    public static String _fonta_bold;
    public static String _init_printer;
}
