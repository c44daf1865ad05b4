// Stand-in for anywheresoftware.b4a.objects.streams.File (B4A runtime/library).
package anywheresoftware.b4a.objects.streams;

public class File {
    public static void Copy(String DirSource, String FileSource, String DirTarget, String FileTarget) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static Object CopyAsync(anywheresoftware.b4a.BA ba, String DirSource, String FileSource, String DirTarget, String FileTarget) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static boolean Delete(String Dir, String FileName) {
        throw new UnsupportedOperationException();
    }
    public static boolean Exists(String Dir, String FileName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static String getDirAssets() {
        throw new UnsupportedOperationException();
    }
    public static String getDirInternal() {
        throw new UnsupportedOperationException();
    }
    public static String getDirInternalCache() {
        throw new UnsupportedOperationException();
    }
    public static boolean getExternalWritable() {
        throw new UnsupportedOperationException();
    }
    public static String GetText(String Dir, String FileName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static void MakeDir(String Parent, String Dir) {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper OpenInput(String Dir, String FileName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper OpenOutput(String Dir, String FileName, boolean Append) throws java.io.FileNotFoundException {
        throw new UnsupportedOperationException();
    }
    public static anywheresoftware.b4a.objects.collections.List ReadList(String Dir, String FileName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static String ReadString(String Dir, String FileName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static void WriteString(String Dir, String FileName, String Text) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }

    public static class InputStreamWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.io.InputStream> {
        public InputStreamWrapper() {
        }
        public void InitializeFromBytesArray(byte[] Buffer, int StartOffset, int MaxCount) {
            throw new UnsupportedOperationException();
        }
    }

    public static class OutputStreamWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.io.OutputStream> {
        public OutputStreamWrapper() {
        }
        public void Close() throws java.io.IOException {
            throw new UnsupportedOperationException();
        }
        public void Flush() throws java.io.IOException {
            throw new UnsupportedOperationException();
        }
        public void InitializeToBytesArray(int StartSize) {
            throw new UnsupportedOperationException();
        }
        public byte[] ToBytesArray() {
            throw new UnsupportedOperationException();
        }
        public void WriteBytes(byte[] Buffer, int StartOffset, int Length) throws java.io.IOException {
            throw new UnsupportedOperationException();
        }
    }
}
