// Stand-in for anywheresoftware.b4a.objects.ConcreteViewWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.View> {
    public ConcreteViewWrapper() {
    }
}
