// Stand-in for anywheresoftware.b4a.keywords.Common (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class Common {
    public static final anywheresoftware.b4a.keywords.Bit Bit = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final String CRLF = null;
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
    public static float Density;
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
    public static final boolean False = false;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes;
    public static final Object Null = null;
    public static final anywheresoftware.b4a.keywords.Regex Regex = null;
    public static final boolean True = false;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] Array) {
        throw new UnsupportedOperationException();
    }
    public static String BytesToString(byte[] Data, int StartOffset, int Length, String CharSet) throws java.io.UnsupportedEncodingException {
        throw new UnsupportedOperationException();
    }
    public static void CallSubDelayed(anywheresoftware.b4a.BA mine, Object Component, String Sub) {
        throw new UnsupportedOperationException();
    }
    public static void CallSubDelayed3(anywheresoftware.b4a.BA mine, Object Component, String Sub, Object Argument1, Object Argument2) {
        throw new UnsupportedOperationException();
    }
    public static Object CallSubNew(anywheresoftware.b4a.BA mine, Object Component, String Sub) throws Exception {
        throw new UnsupportedOperationException();
    }
    public static Object CallSubNew2(anywheresoftware.b4a.BA mine, Object Component, String Sub, Object Argument) throws Exception {
        throw new UnsupportedOperationException();
    }
    public static Object CallSubNew3(anywheresoftware.b4a.BA mine, Object Component, String Sub, Object Argument1, Object Argument2) throws Exception {
        throw new UnsupportedOperationException();
    }
    public static char Chr(int UnicodeValue) {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] data) {
        throw new UnsupportedOperationException();
    }
    public static int DipToCurrent(int Length) {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.keywords.LayoutValues GetDeviceLayoutValues(anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public static Object IIf(boolean Condition, Object TrueValue, Object FalseValue) {
        throw new UnsupportedOperationException();
    }
    public static int InputList(anywheresoftware.b4a.objects.collections.List Items, CharSequence Title, int CheckedItem, anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public static boolean IsNumber(String Text) {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.objects.B4AException LastException(anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmap(String Dir, String FileName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmapResize(String Dir, String FileName, int Width, int Height, boolean KeepAspectRatio) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmapSample(String Dir, String FileName, int MaxWidth, int MaxHeight) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static void Log(String Message) {
        throw new UnsupportedOperationException();
    }
    public static void LogImpl(String line, String Message, int Color) {
        throw new UnsupportedOperationException();
    }
    public static double Max(int Number1, int Number2) {
        throw new UnsupportedOperationException();
    }
    public static int Msgbox2(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative, android.graphics.Bitmap Icon, anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public static Object Msgbox2Async(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Icon, anywheresoftware.b4a.BA mine, boolean Cancelable) {
        throw new UnsupportedOperationException();
    }
    public static void MsgboxAsync(CharSequence Message, CharSequence Title, anywheresoftware.b4a.BA mine) {
        throw new UnsupportedOperationException();
    }
    public static boolean Not(boolean Value) {
        throw new UnsupportedOperationException();
    }
    public static String NumberFormat2(double Number, int MinimumIntegers, int MaximumFractions, int MinimumFractions, boolean GroupingUsed) {
        throw new UnsupportedOperationException();
    }
    public static int PerXToCurrent(float Percentage, anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public static int PerYToCurrent(float Percentage, anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public static double Power(double Base, double Exponent) {
        throw new UnsupportedOperationException();
    }
    public static void ProgressDialogHide() {
        throw new UnsupportedOperationException();
    }
    public static void ProgressDialogShow(anywheresoftware.b4a.BA ba, CharSequence Text) {
        throw new UnsupportedOperationException();
    }
    public static void ProgressDialogShow2(anywheresoftware.b4a.BA ba, CharSequence Text, boolean Cancelable) {
        throw new UnsupportedOperationException();
    }
    public static void ReturnFromResumableSub(anywheresoftware.b4a.BA.ResumableSub rs, Object returnValue) {
        throw new UnsupportedOperationException();
    }
    public static int Rnd(int Min, int Max) {
        throw new UnsupportedOperationException();
    }
    public static long Round(double Number) {
        throw new UnsupportedOperationException();
    }
    public static double Round2(double Number, int DecimalPlaces) {
        throw new UnsupportedOperationException();
    }
    public static Object Sender(anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public static void Sleep(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.BA.ResumableSub rs, int Milliseconds) {
        throw new UnsupportedOperationException();
    }
    public static String SmartStringFormatter(String Format, Object Value) {
        throw new UnsupportedOperationException();
    }
    public static double Sqrt(double Value) {
        throw new UnsupportedOperationException();
    }
    public static void StartActivity(anywheresoftware.b4a.BA mine, Object Activity) throws ClassNotFoundException {
        throw new UnsupportedOperationException();
    }
    public static boolean SubExists(anywheresoftware.b4a.BA mine, Object Object, String Sub) throws IllegalArgumentException, SecurityException, ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        throw new UnsupportedOperationException();
    }
    public static void ToastMessageShow(CharSequence Message, boolean LongDuration) {
        throw new UnsupportedOperationException();
    }
    public static void WaitFor(String SubName, anywheresoftware.b4a.BA ba, anywheresoftware.b4a.BA.ResumableSub rs, Object SenderFilter) {
        throw new UnsupportedOperationException();
    }

    public static class ResumableSubWrapper extends anywheresoftware.b4a.AbsObjectWrapper<anywheresoftware.b4a.BA.ResumableSub> {
        public ResumableSubWrapper() {
        }
    }
}
