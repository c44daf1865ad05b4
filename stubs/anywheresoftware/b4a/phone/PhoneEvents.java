// Stand-in for anywheresoftware.b4a.phone.PhoneEvents (B4A Phone library): phone state broadcasts.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class PhoneEvents {
    public PhoneEvents() {
    }
    // Raises <EventName>_PhoneStateChanged(State, IncomingNumber, Intent) on each ACTION_PHONE_STATE_CHANGED.
    public void InitializeWithPhoneState(anywheresoftware.b4a.BA ba, String EventName, anywheresoftware.b4a.phone.Phone.PhoneId PhoneId) {
        // Only phone-state broadcasts are registered and PhoneId is never read, unlike B4A's
        // PhoneEvents, which also raises BatteryChanged, ConnectivityChanged and more.
        String ev = EventName.toLowerCase() + "_phonestatechanged";
        anywheresoftware.b4a.BA.applicationContext.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                String n = i.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                ba.raiseEvent(PhoneEvents.this, ev, i.getStringExtra(TelephonyManager.EXTRA_STATE), n == null ? "" : n,
                        anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), i));
            }
        }, new android.content.IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), Context.RECEIVER_EXPORTED);
    }
}
