// Stand-in for anywheresoftware.b4a.ObjectWrapper (B4A runtime/library).
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
}
