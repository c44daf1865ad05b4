// Stand-in for anywheresoftware.b4a.phone.Phone (B4A Phone library) on Build, Settings and TelephonyManager.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

public class Phone {
    public Phone() {
    }
    private static TelephonyManager tm() {
        return (TelephonyManager) BA.applicationContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
    }
    public static String GetDataState() {
        int s = tm().getDataState();
        return s >= 0 && s < 4 ? new String[]{"DISCONNECTED", "CONNECTING", "CONNECTED", "SUSPENDED"}[s] : "UNKNOWN";
    }
    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }
    public static String getModel() {
        return android.os.Build.MODEL;
    }
    public static String GetNetworkOperatorName() {
        return tm().getNetworkOperatorName();
    }
    public static String GetPhoneType() {
        int t = tm().getPhoneType();
        return t >= 0 && t < 4 ? new String[]{"NONE", "GSM", "CDMA", "SIP"}[t] : "UNKNOWN";
    }
    public static String getProduct() {
        return android.os.Build.PRODUCT;
    }
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
    // Secure, then Global (where e.g. wifi_on lives), then System; "" when the setting is not set.
    public static String GetSettings(String Settings) {
        ContentResolver r = BA.applicationContext.getContentResolver();
        String v = android.provider.Settings.Secure.getString(r, Settings);
        if (v == null) v = android.provider.Settings.Global.getString(r, Settings);
        if (v == null) v = android.provider.Settings.System.getString(r, Settings);
        return v == null ? "" : v;
    }

    public static class LogCat {
        private static Process proc;
        public LogCat() {
        }
        // Runs `logcat <Args>` and raises <EventName>_LogCatData(Buffer, Length) for each chunk read; without a logcat binary, nothing.
        public static void LogCatStart(anywheresoftware.b4a.BA ba, String[] Args, String EventName) throws InterruptedException, java.io.IOException {
            LogCatStop();
            String[] cmd = new String[Args.length + 1];
            cmd[0] = "logcat";
            System.arraycopy(Args, 0, cmd, 1, Args.length);
            Process p;
            try {
                p = proc = Runtime.getRuntime().exec(cmd);
            } catch (java.io.IOException e) {
                return;
            }
            String ev = EventName.toLowerCase() + "_logcatdata";
            new Thread(() -> {
                byte[] b = new byte[4096];
                try (java.io.InputStream in = p.getInputStream()) {
                    for (int n; (n = in.read(b)) > 0; ) ba.raiseEventFromDifferentThread(null, null, 0, ev, false, new Object[]{java.util.Arrays.copyOf(b, n), n});
                } catch (java.io.IOException e) {
                }
            }).start();
        }
        public static void LogCatStop() throws java.io.IOException {
            if (proc != null) proc.destroy();
            proc = null;
        }
    }

    /**
     * Empty here, unlike the PhoneId of the B4A Phone library, which has getters such as
     * GetDeviceId and GetLine1Number.
     */
    public static class PhoneId {
        public PhoneId() {
        }
    }

    /**
     * Empty here, unlike the PhoneWakeState of the B4A Phone library, whose KeepAlive and
     * PartialLock keep the screen or the CPU awake.
     */
    public static class PhoneWakeState {
        public PhoneWakeState() {
        }
    }
}
