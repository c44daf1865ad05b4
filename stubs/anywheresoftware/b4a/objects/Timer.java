// Stand-in for anywheresoftware.b4a.objects.Timer (B4A runtime): repeating on BA.handler, raising <EventName>_Tick.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private Runnable tick;
    public Timer() {
    }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName, long Interval) {
        this.ba = ba;
        event = EventName.toLowerCase() + "_tick";
        interval = Interval;
    }
    public void setEnabled(boolean Enabled) {
        if (tick != null) BA.handler.removeCallbacks(tick);
        tick = null;
        if (!Enabled) return;
        Runnable r = new Runnable() {
            public void run() {
                if (tick != this) return;
                BA.handler.postDelayed(this, interval);
                ba.raiseEvent(Timer.this, event);
            }
        };
        tick = r;
        BA.handler.postDelayed(r, interval);
    }
}
