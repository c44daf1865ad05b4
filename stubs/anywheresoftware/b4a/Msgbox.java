// Stand-in for anywheresoftware.b4a.Msgbox (B4A runtime): modal dialogs that run the message loop while they wait.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    public static void dismiss(boolean stopCodeAfterDismiss) {
        if (visible != null)
            visible.dismiss();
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
