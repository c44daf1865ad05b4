// Stand-in for anywheresoftware.b4a.phone.Phone (B4A runtime/library).
package anywheresoftware.b4a.phone;

public class Phone {
    public Phone() {
    }
    public static String GetDataState() {
        throw new UnsupportedOperationException();
    }
    public static String getManufacturer() {
        throw new UnsupportedOperationException();
    }
    public static String getModel() {
        throw new UnsupportedOperationException();
    }
    public static String GetNetworkOperatorName() {
        throw new UnsupportedOperationException();
    }
    public static String GetPhoneType() {
        throw new UnsupportedOperationException();
    }
    public static String getProduct() {
        throw new UnsupportedOperationException();
    }
    public static int getSdkVersion() {
        throw new UnsupportedOperationException();
    }
    public static String GetSettings(String Settings) {
        throw new UnsupportedOperationException();
    }

    public static class LogCat {
        public LogCat() {
        }
        public static void LogCatStart(anywheresoftware.b4a.BA ba, String[] Args, String EventName) throws InterruptedException, java.io.IOException {
            throw new UnsupportedOperationException();
        }
        public static void LogCatStop() throws java.io.IOException {
            throw new UnsupportedOperationException();
        }
    }

    public static class PhoneId {
        public PhoneId() {
        }
    }

    public static class PhoneWakeState {
        public PhoneWakeState() {
        }
    }
}
