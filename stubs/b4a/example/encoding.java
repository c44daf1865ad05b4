// Stand-in for b4a.example.encoding (B4A runtime/library).
package b4a.example;

public class encoding {
    public static String _defaultcharset;
}
