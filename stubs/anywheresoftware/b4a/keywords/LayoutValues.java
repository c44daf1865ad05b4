// Stand-in for anywheresoftware.b4a.keywords.LayoutValues (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Height;
    public float Scale;
    public int Width;
}
