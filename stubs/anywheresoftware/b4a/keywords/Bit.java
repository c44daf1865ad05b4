// Stand-in for anywheresoftware.b4a.keywords.Bit (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int N1, int N2) {
        return N1 & N2;
    }
    public static byte[] InputStreamToBytes(java.io.InputStream In) throws java.io.IOException {
        try (In) {
            return In.readAllBytes();
        }
    }
    public static int Or(int N1, int N2) {
        return N1 | N2;
    }
    public static int ShiftRight(int N, int Shift) {
        return N >> Shift;
    }
}
