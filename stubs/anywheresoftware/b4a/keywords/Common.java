// Stand-in for anywheresoftware.b4a.keywords.Common (B4A runtime): the language's keywords.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.util.ArrayList;

/**
 * Implements B4A keywords as static methods over Android APIs, taking the calling module's BA
 * where a context or events are needed. A call into another module first asks a SubDelegator
 * component, then finds the component's static processBA by reflection through getComponentBA and
 * raises the sub there. Delayed calls, Sleep and returns from resumable subs are posted to
 * BA.handler. Modal dialogs block in Msgbox.msgbox and hand back the clicked button through a
 * one-element array. A sub waiting for another resumable sub stays in completions until
 * ReturnFromResumableSub resumes it.
 */
public class Common {
    public static final anywheresoftware.b4a.keywords.Bit Bit = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final String CRLF = "\n";
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
    public static float Density = 1;
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
    public static final boolean False = false;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes;
    public static final Object Null = null;
    public static final anywheresoftware.b4a.keywords.Regex Regex = null;
    public static final boolean True = true;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    /** Subs waiting for another resumable sub to complete: {ResumableSub awaited, waiting sub, its BA}. */
    private static final ArrayList<Object[]> completions = new ArrayList<Object[]>();
    private static android.app.ProgressDialog progress;

    public static List ArrayToList(Object[] Array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(java.util.Arrays.asList(Array)));
        return l;
    }
    public static String BytesToString(byte[] Data, int StartOffset, int Length, String CharSet) throws java.io.UnsupportedEncodingException {
        return new String(Data, StartOffset, Length, CharSet);
    }

    /** The BA that runs the subs of a component: a module class (or its name) or a B4A class instance. */
    public static BA getComponentBA(BA mine, Object component) {
        if (component instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) component).ba;
        try {
            return (BA) moduleClass(component).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
    private static Class<?> moduleClass(Object component) throws ClassNotFoundException {
        return component instanceof Class ? (Class<?>) component
                : Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(component).toLowerCase(BA.cul));
    }
    private static Object callSub(BA mine, Object component, String sub, Object... args) throws Exception {
        if (component instanceof BA.SubDelegator) {
            Object o = ((BA.SubDelegator) component).callSub(sub.toLowerCase(BA.cul), null, args);
            if (o != BA.SubDelegator.SubNotFound)
                return o;
        }
        BA ba = getComponentBA(mine, component);
        return ba == null ? null : ba.raiseEvent2(null, true, sub, false, args);
    }
    private static void callSubDelayed(final BA mine, final Object component, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    callSub(mine, component, sub, args);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
    public static void CallSubDelayed(BA mine, Object Component, String Sub) {
        callSubDelayed(mine, Component, Sub);
    }
    public static void CallSubDelayed3(BA mine, Object Component, String Sub, Object Argument1, Object Argument2) {
        callSubDelayed(mine, Component, Sub, Argument1, Argument2);
    }
    public static Object CallSubNew(BA mine, Object Component, String Sub) throws Exception {
        return callSub(mine, Component, Sub);
    }
    public static Object CallSubNew2(BA mine, Object Component, String Sub, Object Argument) throws Exception {
        return callSub(mine, Component, Sub, Argument);
    }
    public static Object CallSubNew3(BA mine, Object Component, String Sub, Object Argument1, Object Argument2) throws Exception {
        return callSub(mine, Component, Sub, Argument1, Argument2);
    }
    public static char Chr(int UnicodeValue) {
        return (char) UnicodeValue;
    }
    public static Map createMap(Object[] data) {
        Map m = new Map();
        m.setObject(new java.util.LinkedHashMap<Object, Object>());
        for (int i = 0; i < data.length; i += 2)
            m.getObject().put(data[i], data[i + 1]);
        return m;
    }
    public static int DipToCurrent(int Length) {
        return (int) (Length * Density);
    }
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }
    public static Object IIf(boolean Condition, Object TrueValue, Object FalseValue) {
        return Condition ? TrueValue : FalseValue;
    }
    public static int InputList(List Items, CharSequence Title, int CheckedItem, BA ba) {
        CharSequence[] items = new CharSequence[Items.getSize()];
        for (int i = 0; i < items.length; i++)
            items[i] = BA.ObjectToCharSequence(Items.Get(i));
        final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        DialogInterface.OnClickListener pick = (d, which) -> {
            result[0] = which;
            d.dismiss();
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity()).setTitle(Title);
        if (CheckedItem >= 0)
            b.setSingleChoiceItems(items, CheckedItem, pick);
        else
            b.setItems(items, pick);
        anywheresoftware.b4a.Msgbox.msgbox(b.create());
        return result[0];
    }
    public static boolean IsNumber(String Text) {
        try {
            Double.parseDouble(Text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    public static anywheresoftware.b4a.objects.B4AException LastException(BA ba) {
        anywheresoftware.b4a.objects.B4AException e = new anywheresoftware.b4a.objects.B4AException();
        e.setObject(ba.getLastException());
        return e;
    }
    private static BitmapWrapper bitmap(Bitmap b) {
        if (b == null)
            throw new RuntimeException("Error loading bitmap.");
        BitmapWrapper bw = new BitmapWrapper();
        bw.setObject(b);
        return bw;
    }
    public static BitmapWrapper LoadBitmap(String Dir, String FileName) throws java.io.IOException {
        try (java.io.InputStream in = File.OpenInput(Dir, FileName).getObject()) {
            return bitmap(BitmapFactory.decodeStream(in));
        }
    }
    public static BitmapWrapper LoadBitmapResize(String Dir, String FileName, int Width, int Height, boolean KeepAspectRatio) throws java.io.IOException {
        Bitmap b = LoadBitmap(Dir, FileName).getObject();
        if (KeepAspectRatio) {
            float scale = Math.min((float) Width / b.getWidth(), (float) Height / b.getHeight());
            Width = Math.max(1, Math.round(b.getWidth() * scale));
            Height = Math.max(1, Math.round(b.getHeight() * scale));
        }
        return bitmap(Bitmap.createScaledBitmap(b, Width, Height, true));
    }
    /**
     * This decodes the full-size image first and only then scales it down, whereas B4A's
     * LoadBitmapSample subsamples while decoding.
     */
    public static BitmapWrapper LoadBitmapSample(String Dir, String FileName, int MaxWidth, int MaxHeight) throws java.io.IOException {
        Bitmap b = LoadBitmap(Dir, FileName).getObject();
        int sample = 1;
        while (b.getWidth() / (sample * 2) >= MaxWidth && b.getHeight() / (sample * 2) >= MaxHeight)
            sample *= 2;
        return sample == 1 ? bitmap(b) : bitmap(Bitmap.createScaledBitmap(b, b.getWidth() / sample, b.getHeight() / sample, true));
    }
    public static void Log(String Message) {
        android.util.Log.i("B4A", Message);
    }
    /**
     * The line and Color arguments are ignored and the message goes only to android.util.Log at
     * info level, whereas B4A shows the color in the IDE log.
     */
    public static void LogImpl(String line, String Message, int Color) {
        Log(Message);
    }
    public static double Max(int Number1, int Number2) {
        return Math.max(Number1, Number2);
    }

    public static int Msgbox2(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative, Bitmap Icon, BA ba) {
        int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        anywheresoftware.b4a.Msgbox.msgbox(anywheresoftware.b4a.Msgbox.dialog(ba, Title, Message, null, Positive, Cancel, Negative, Icon, (d, w) -> result[0] = w));
        return result[0];
    }
    public static Object Msgbox2Async(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative,
            BitmapWrapper Icon, final BA mine, boolean Cancelable) {
        final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        final AlertDialog d = anywheresoftware.b4a.Msgbox.dialog(mine, Title, Message, null, Positive, Cancel, Negative, Icon == null ? null : Icon.getObjectOrNull(),
                (x, w) -> result[0] = w);
        d.setCancelable(Cancelable);
        d.setOnDismissListener(x -> mine.raiseEvent(d, "msgbox_result", result[0]));
        d.show();
        return d;
    }
    public static void MsgboxAsync(CharSequence Message, CharSequence Title, BA mine) {
        Msgbox2Async(Message, Title, "OK", "", "", null, mine, true);
    }
    public static boolean Not(boolean Value) {
        return !Value;
    }
    public static String NumberFormat2(double Number, int MinimumIntegers, int MaximumFractions, int MinimumFractions, boolean GroupingUsed) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(MinimumIntegers);
        f.setMaximumFractionDigits(MaximumFractions);
        f.setMinimumFractionDigits(MinimumFractions);
        f.setGroupingUsed(GroupingUsed);
        return f.format(Number);
    }
    private static int size(BA ba, boolean width) {
        if (ba.vg != null && ba.vg.getWidth() > 0)
            return width ? ba.vg.getWidth() : ba.vg.getHeight();
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }
    public static int PerXToCurrent(float Percentage, BA ba) {
        return (int) (size(ba, true) * Percentage / 100);
    }
    public static int PerYToCurrent(float Percentage, BA ba) {
        return (int) (size(ba, false) * Percentage / 100);
    }
    public static double Power(double Base, double Exponent) {
        return Math.pow(Base, Exponent);
    }
    public static void ProgressDialogHide() {
        if (progress != null)
            progress.dismiss();
        progress = null;
    }
    public static void ProgressDialogShow(BA ba, CharSequence Text) {
        ProgressDialogShow2(ba, Text, true);
    }
    public static void ProgressDialogShow2(BA ba, CharSequence Text, boolean Cancelable) {
        ProgressDialogHide();
        progress = new android.app.ProgressDialog(ba.activity());
        progress.setMessage(Text);
        progress.setCancelable(Cancelable);
        progress.show();
    }
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object returnValue) {
        BA.handler.post(new Runnable() {
            public void run() {
                for (Object[] w : completions)
                    if (w[0] == rs) {
                        completions.remove(w);
                        BA.resume((BA.ResumableSub) w[1], (BA) w[2], new Object[] {returnValue});
                        return;
                    }
            }
        });
    }
    public static int Rnd(int Min, int Max) {
        return Min + new java.util.Random().nextInt(Max - Min);
    }
    public static long Round(double Number) {
        return Math.round(Number);
    }
    public static double Round2(double Number, int DecimalPlaces) {
        double shift = Math.pow(10, DecimalPlaces);
        return Math.round(Number * shift) / shift;
    }
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int Milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (ba.sharedProcessBA.isActivityPaused)
                    ba.sharedProcessBA.messagesDuringPaused.add(this);
                else
                    BA.resume(rs, ba, null);
            }
        }, Milliseconds);
    }
    /**
     * Only an empty format or a number format such as "1.2" is handled here; B4A's date, time,
     * datetime and xml smart-string formats would fail in Integer.parseInt with a
     * NumberFormatException.
     */
    public static String SmartStringFormatter(String Format, Object Value) {
        if (Format.length() == 0)
            return BA.ObjectToString(Value);
        String[] p = Format.split("\\.");
        return NumberFormat2(BA.ObjectToNumber(Value), Integer.parseInt(p[0]), Integer.parseInt(p[1]), 0, true);
    }
    public static double Sqrt(double Value) {
        return Math.sqrt(Value);
    }
    private static Intent intent(BA mine, Object component) throws ClassNotFoundException {
        if (component instanceof Intent)
            return (Intent) component;
        return new Intent(BA.applicationContext, moduleClass(component));
    }
    public static void StartActivity(BA mine, Object Activity) throws ClassNotFoundException {
        Intent i = intent(mine, Activity);
        Context c = mine.activity();
        if (c == null) {
            c = BA.applicationContext;
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(i);
    }
    public static void StartService(BA mine, Object Service) throws ClassNotFoundException {
        BA.applicationContext.startService(intent(mine, Service));
    }
    public static boolean SubExists(BA mine, Object Object, String Sub) throws IllegalArgumentException, SecurityException, ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        BA ba = Object == null ? null : getComponentBA(mine, Object);
        return ba != null && ba.subExists(Sub);
    }
    public static void ToastMessageShow(CharSequence Message, boolean LongDuration) {
        android.widget.Toast.makeText(BA.applicationContext, Message, LongDuration ? 1 : 0).show();
    }
    public static void WaitFor(String SubName, BA ba, BA.ResumableSub rs, Object SenderFilter) {
        if (SubName.equals("complete") && SenderFilter instanceof ResumableSubWrapper)
            completions.add(new Object[] {((ResumableSubWrapper) SenderFilter).getObject(), rs, ba});
        else
            ba.waitFor(SubName, rs, SenderFilter, ba);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }
}
