// Stand-in for anywheresoftware.b4a.Msgbox (B4A runtime): modal dialogs that run the message loop while they wait.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    public static void dismiss(boolean stopCodeAfterDismiss) {
        if (visible != null)
            visible.dismiss();
    }

    /** An AlertDialog showing only the buttons whose text is not "". */
    public static AlertDialog dialog(BA ba, CharSequence title, CharSequence message, View v, String positive, String cancel, String negative, Bitmap icon,
            DialogInterface.OnClickListener l) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity()).setTitle(title).setMessage(message).setView(v);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
        return b.create();
    }

    /** Shows the dialog and dispatches the main looper's messages until it is dismissed, as B4A's modal calls do. */
    public static void msgbox(Dialog dialog) {
        final boolean[] done = {false};
        dialog.setOnDismissListener(d -> done[0] = true);
        Dialog previous = visible;
        visible = dialog;
        dialog.show();
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            recycle.setAccessible(true);
            while (!done[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
                recycle.invoke(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            visible = previous;
        }
    }
}
