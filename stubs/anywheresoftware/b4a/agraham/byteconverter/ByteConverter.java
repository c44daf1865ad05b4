// Stand-in for anywheresoftware.b4a.agraham.byteconverter.ByteConverter (agraham ByteConverter library).
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
    public ByteConverter() {
    }
    public void ArrayCopy(Object SrcArray, int SrcOffset, Object DestArray, int DestOffset, int Count) {
        System.arraycopy(SrcArray, SrcOffset, DestArray, DestOffset, Count);
    }
}
