// Stand-in for anywheresoftware.b4a.keywords.StringBuilderWrapper (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper extends anywheresoftware.b4a.AbsObjectWrapper<StringBuilder> {
    public StringBuilderWrapper() {
    }
    public anywheresoftware.b4a.keywords.StringBuilderWrapper Append(String Text) {
        getObject().append(Text);
        return this;
    }
    public int getLength() {
        return getObject().length();
    }
    public void Initialize() {
        setObject(new StringBuilder());
    }
    public anywheresoftware.b4a.keywords.StringBuilderWrapper Remove(int StartOffset, int EndOffset) {
        getObject().delete(StartOffset, EndOffset);
        return this;
    }
    public String ToString() {
        return getObject().toString();
    }
}
