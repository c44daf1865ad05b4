// Stand-in for anywheresoftware.b4a.B4AClass (B4A runtime/library).
package anywheresoftware.b4a;

public interface B4AClass {

    public static abstract class ImplB4AClass implements anywheresoftware.b4a.B4AClass {
        public anywheresoftware.b4a.BA ba;
        public ImplB4AClass() {
        }
    }
}
