// Stand-in for anywheresoftware.b4a.agraham.dialogs.InputDialog (B4A runtime/library).
package anywheresoftware.b4a.agraham.dialogs;

public class InputDialog {
    public static final int INPUT_TYPE_TEXT = 0;
    public InputDialog() {
    }
    public String getInput() {
        throw new UnsupportedOperationException();
    }
    public int getResponse() {
        throw new UnsupportedOperationException();
    }
    public void setInput(String s) {
        throw new UnsupportedOperationException();
    }
    public void setInputType(int t) {
        throw new UnsupportedOperationException();
    }
    public int Show(String Message, String Title, String Positive, String Cancel, String Negative, anywheresoftware.b4a.BA ba, android.graphics.Bitmap Icon) {
        throw new UnsupportedOperationException();
    }
    public Object ShowAsync(String Message, String Title, String Positive, String Cancel, String Negative, anywheresoftware.b4a.BA ba, android.graphics.Bitmap Icon, boolean Cancelable) {
        throw new UnsupportedOperationException();
    }

    public static class CustomDialog {
        public CustomDialog() {
        }
        public void AddView(android.view.View View, int Left, int Top, int Width, int Height) {
            throw new UnsupportedOperationException();
        }
        public int Show(String Title, String Positive, String Cancel, String Negative, anywheresoftware.b4a.BA ba, android.graphics.Bitmap Icon) {
            throw new UnsupportedOperationException();
        }
    }
}
