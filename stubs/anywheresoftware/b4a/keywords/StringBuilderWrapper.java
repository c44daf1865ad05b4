// Stand-in for anywheresoftware.b4a.keywords.StringBuilderWrapper (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper extends anywheresoftware.b4a.AbsObjectWrapper<StringBuilder> {
    public StringBuilderWrapper() {
    }
    public anywheresoftware.b4a.keywords.StringBuilderWrapper Append(String Text) {
        throw new UnsupportedOperationException();
    }
    public int getLength() {
        throw new UnsupportedOperationException();
    }
    public void Initialize() {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.keywords.StringBuilderWrapper Remove(int StartOffset, int EndOffset) {
        throw new UnsupportedOperationException();
    }
    public String ToString() {
        throw new UnsupportedOperationException();
    }
}
