// Stand-in for anywheresoftware.b4a.agraham.dialogs.InputDialog (agraham Dialogs library: InputDialog and CustomDialog).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
    public static final int INPUT_TYPE_TEXT = android.text.InputType.TYPE_CLASS_TEXT;
    private String input = "";
    private int type = INPUT_TYPE_TEXT, response = DialogResponse.CANCEL;

    public InputDialog() {
    }
    public String getInput() {
        return input;
    }
    public int getResponse() {
        return response;
    }
    public void setInput(String s) {
        input = s;
    }
    public void setInputType(int t) {
        type = t;
    }
    public int Show(String Message, String Title, String Positive, String Cancel, String Negative, anywheresoftware.b4a.BA ba, android.graphics.Bitmap Icon) {
        Msgbox.msgbox(build(Message, Title, Positive, Cancel, Negative, ba, Icon));
        return response;
    }
    /** Raises dialog_result(response) on ba, with the returned object as sender, when the dialog closes. */
    public Object ShowAsync(String Message, String Title, String Positive, String Cancel, String Negative, anywheresoftware.b4a.BA ba, android.graphics.Bitmap Icon, boolean Cancelable) {
        AlertDialog d = build(Message, Title, Positive, Cancel, Negative, ba, Icon);
        d.setCancelable(Cancelable);
        d.setOnDismissListener(x -> ba.raiseEvent(d, "dialog_result", response));
        d.show();
        return d;
    }
    private AlertDialog build(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        EditText e = new EditText(ba.activity());
        e.setInputType(type);
        e.setText(input);
        response = DialogResponse.CANCEL;
        return Msgbox.dialog(ba, title, message, e, positive, cancel, negative, icon, (d, which) -> {
            response = which;
            input = e.getText().toString();
        });
    }
    public static class CustomDialog {
        private BALayout content;
        private int width, height;

        public CustomDialog() {
        }
        public void AddView(android.view.View View, int Left, int Top, int Width, int Height) {
            if (content == null)
                content = new BALayout(View.getContext());
            content.addView(View, new BALayout.LayoutParams(Left, Top, Width, Height));
            width = Math.max(width, Left + Width);
            height = Math.max(height, Top + Height);
        }
        /** Modal: shows the added views and returns the DialogResponse. */
        public int Show(String Title, String Positive, String Cancel, String Negative, anywheresoftware.b4a.BA ba, android.graphics.Bitmap Icon) {
            FrameLayout holder = new FrameLayout(ba.activity());
            holder.addView(content, new FrameLayout.LayoutParams(width, height));
            int[] r = {DialogResponse.CANCEL};
            Msgbox.msgbox(Msgbox.dialog(ba, Title, null, holder, Positive, Cancel, Negative, Icon, (d, which) -> r[0] = which));
            holder.removeView(content);
            return r[0];
        }
    }
}
