// Stand-in for anywheresoftware.b4a.objects.streams.File (B4A runtime/library); "AssetsDir" reads the app's assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";
    // As B4A, which packs the assets with lower-case names: a name that is not found is tried in lower case.
    private static InputStream in(String Dir, String FileName) throws java.io.IOException {
        if (!Dir.equals(ASSETS)) return new java.io.FileInputStream(new java.io.File(Dir, FileName));
        try {
            return BA.applicationContext.getAssets().open(FileName);
        } catch (java.io.FileNotFoundException e) {
            return BA.applicationContext.getAssets().open(FileName.toLowerCase(BA.cul));
        }
    }
    public static void Copy(String DirSource, String FileSource, String DirTarget, String FileTarget) throws java.io.IOException {
        try (InputStream i = in(DirSource, FileSource); java.io.OutputStream o = new java.io.FileOutputStream(new java.io.File(DirTarget, FileTarget))) {
            i.transferTo(o);
        }
    }
    // Copies on a background thread, then raises Complete(Success) with the returned object as sender.
    public static Object CopyAsync(anywheresoftware.b4a.BA ba, String DirSource, String FileSource, String DirTarget, String FileTarget) throws java.io.IOException {
        Object sender = new Object();
        new Thread(() -> {
            boolean ok = true;
            try {
                Copy(DirSource, FileSource, DirTarget, FileTarget);
            } catch (Exception e) {
                ba.setLastException(e);
                ok = false;
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[]{ok});
        }).start();
        return sender;
    }
    public static boolean Delete(String Dir, String FileName) {
        return new java.io.File(Dir, FileName).delete();
    }
    public static boolean Exists(String Dir, String FileName) throws java.io.IOException {
        if (!Dir.equals(ASSETS)) return new java.io.File(Dir, FileName).exists();
        try (InputStream i = in(Dir, FileName)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
    public static String getDirAssets() {
        return ASSETS;
    }
    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }
    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }
    public static boolean getExternalWritable() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }
    public static String GetText(String Dir, String FileName) throws java.io.IOException {
        return ReadString(Dir, FileName);
    }
    public static void MakeDir(String Parent, String Dir) {
        new java.io.File(Parent, Dir).mkdirs();
    }
    public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper OpenInput(String Dir, String FileName) throws java.io.IOException {
        return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in(Dir, FileName));
    }
    public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper OpenOutput(String Dir, String FileName, boolean Append) throws java.io.FileNotFoundException {
        return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new java.io.FileOutputStream(new java.io.File(Dir, FileName), Append));
    }
    public static anywheresoftware.b4a.objects.collections.List ReadList(String Dir, String FileName) throws java.io.IOException {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(in(Dir, FileName), StandardCharsets.UTF_8))) {
            for (String s; (s = r.readLine()) != null; ) l.Add(s);
        }
        return l;
    }
    public static String ReadString(String Dir, String FileName) throws java.io.IOException {
        try (InputStream i = in(Dir, FileName)) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
    public static void WriteString(String Dir, String FileName, String Text) throws java.io.IOException {
        java.nio.file.Files.write(new java.io.File(Dir, FileName).toPath(), Text.getBytes(StandardCharsets.UTF_8));
    }

    public static class InputStreamWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.io.InputStream> {
        public InputStreamWrapper() {
        }
        public void InitializeFromBytesArray(byte[] Buffer, int StartOffset, int MaxCount) {
            setObject(new java.io.ByteArrayInputStream(Buffer, StartOffset, MaxCount));
        }
    }

    public static class OutputStreamWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.io.OutputStream> {
        public OutputStreamWrapper() {
        }
        public void Close() throws java.io.IOException {
            getObject().close();
        }
        public void Flush() throws java.io.IOException {
            getObject().flush();
        }
        public void InitializeToBytesArray(int StartSize) {
            setObject(new java.io.ByteArrayOutputStream(StartSize));
        }
        public byte[] ToBytesArray() {
            return ((java.io.ByteArrayOutputStream) getObject()).toByteArray();
        }
        public void WriteBytes(byte[] Buffer, int StartOffset, int Length) throws java.io.IOException {
            getObject().write(Buffer, StartOffset, Length);
        }
    }
}
