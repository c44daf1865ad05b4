// Stand-in for anywheresoftware.b4a.objects.collections.JSONParser (B4A runtime/library) on org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParser extends anywheresoftware.b4a.AbsObjectWrapper<org.json.JSONTokener> {
    public JSONParser() {
    }
    public void Initialize(String Text) {
        setObject(new org.json.JSONTokener(Text));
    }
    public anywheresoftware.b4a.objects.collections.List NextArray() throws org.json.JSONException {
        return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new List(), convert(getObject().nextValue()));
    }
    public anywheresoftware.b4a.objects.collections.Map NextObject() throws org.json.JSONException {
        return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), convert(getObject().nextValue()));
    }
    // JSONObject -> LinkedHashMap, JSONArray -> ArrayList, JSON null -> null, recursively.
    private static Object convert(Object o) throws org.json.JSONException {
        if (o instanceof JSONObject) {
            JSONObject jo = (JSONObject) o;
            java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
            for (java.util.Iterator<String> it = jo.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, convert(jo.get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            JSONArray ja = (JSONArray) o;
            java.util.List<Object> l = new java.util.ArrayList<>();
            for (int i = 0; i < ja.length(); i++) l.add(convert(ja.get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }

    public static class JSONGenerator {
        private Object json;
        public JSONGenerator() {
        }
        public void Initialize(anywheresoftware.b4a.objects.collections.Map Map) throws Exception {
            json = new JSONObject(Map.getObject());
        }
        public void Initialize2(anywheresoftware.b4a.objects.collections.List List) throws Exception {
            json = new JSONArray(List.getObject());
        }
        public String ToString() {
            return json.toString();
        }
    }
}
