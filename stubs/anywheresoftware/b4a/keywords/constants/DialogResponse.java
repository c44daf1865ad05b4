// Stand-in for anywheresoftware.b4a.keywords.constants.DialogResponse (B4A runtime/library).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int CANCEL = 0;
    public static final int NEGATIVE = 0;
    public static final int POSITIVE = 0;
}
