// Stand-in for anywheresoftware.b4a.objects.collections.JSONParser (B4A runtime/library).
package anywheresoftware.b4a.objects.collections;

public class JSONParser extends anywheresoftware.b4a.AbsObjectWrapper<org.json.JSONTokener> {
    public JSONParser() {
    }
    public void Initialize(String Text) {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.collections.List NextArray() throws org.json.JSONException {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.collections.Map NextObject() throws org.json.JSONException {
        throw new UnsupportedOperationException();
    }

    public static class JSONGenerator {
        public JSONGenerator() {
        }
        public void Initialize(anywheresoftware.b4a.objects.collections.Map Map) throws Exception {
            throw new UnsupportedOperationException();
        }
        public void Initialize2(anywheresoftware.b4a.objects.collections.List List) throws Exception {
            throw new UnsupportedOperationException();
        }
        public String ToString() {
            throw new UnsupportedOperationException();
        }
    }
}
