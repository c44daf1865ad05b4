// Stand-in for anywheresoftware.b4a.IOnActivityResult (B4A runtime): receives an activity result.
package anywheresoftware.b4a;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, android.content.Intent intent);
}
