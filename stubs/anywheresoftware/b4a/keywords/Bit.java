// Stand-in for anywheresoftware.b4a.keywords.Bit (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int N1, int N2) {
        throw new UnsupportedOperationException();
    }
    public static byte[] InputStreamToBytes(java.io.InputStream In) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public static int Or(int N1, int N2) {
        throw new UnsupportedOperationException();
    }
    public static int ShiftRight(int N, int Shift) {
        throw new UnsupportedOperationException();
    }
}
