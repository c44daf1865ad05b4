// Stand-in for B4A's designer layouts: reads the text layout files (assets/<Name>.bal) for ActivityWrapper and B4XViewWrapper.LoadLayout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;

/** One view per line: {@code name Type left top width height [parent]} (dip; -1 = up to the parent's right/bottom edge); # starts a comment. */
final class LayoutLoader {
    static void load(String file, BA ba, ViewGroup root) throws Exception {
        Class<?> module = Class.forName(ba.className);
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity();
        HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(file + ".bal"), "UTF-8"))) {
            for (String line; (line = r.readLine()) != null;) {
                String[] p = line.trim().split("\\s+");
                if (p[0].isEmpty() || p[0].startsWith("#"))
                    continue;
                String name = p[0].toLowerCase(BA.cul);
                ViewGroup parent = p.length > 6 ? parents.get(p[6].toLowerCase(BA.cul)) : root;
                int l = dip(p[2]), t = dip(p[3]), w = dip(p[4]), h = dip(p[5]);
                BALayout.LayoutParams lp = new BALayout.LayoutParams(l, t,
                        w < 0 ? ViewWrapper.size(parent, true) - l : w, h < 0 ? ViewWrapper.size(parent, false) - t : h);
                Object value;
                // Only these two custom view types are known, each bound to one fixed class; B4A's
                // designer takes the custom view's class from the layout itself.
                if (p[1].equals("CustomListView") || p[1].equals("ASTabMenu")) {
                    PanelWrapper base = new PanelWrapper();
                    base.Initialize(ba, "");
                    parent.addView(base.getObject(), lp);
                    value = custom(p[1].equals("ASTabMenu") ? "pridetia.comercial.astabmenu" : "b4a.example3.customlistview",
                            ba, ba.eventsTarget != null ? ba.eventsTarget : module, p[0], base.getObject());
                } else {
                    ViewWrapper<?> vw = wrapper(p[1]);
                    vw.Initialize(ba, p[0]);
                    View v = vw.getObject();
                    parent.addView(v, lp);
                    if (v instanceof ScrollView) {
                        ((ScrollViewWrapper) vw).getPanel().setHeight(lp.height);
                        parents.put(name, (ViewGroup) ((ScrollView) v).getChildAt(0));
                    } else if (v instanceof ViewGroup)
                        parents.put(name, (ViewGroup) v);
                    value = v;
                }
                setField(module, target, "_" + name, value);
            }
        }
    }
    private static int dip(String s) {
        int n = Integer.parseInt(s);
        return n < 0 ? n : Common.DipToCurrent(n);
    }
    private static ViewWrapper<?> wrapper(String type) {
        switch (type) {
            case "Panel": return new PanelWrapper();
            case "Label": return new LabelWrapper();
            case "Button": return new ButtonWrapper();
            case "EditText": return new EditTextWrapper();
            case "ImageView": return new ImageViewWrapper();
            case "CheckBox": return new CompoundButtonWrapper.CheckBoxWrapper();
            case "RadioButton": return new CompoundButtonWrapper.RadioButtonWrapper();
            case "Spinner": return new SpinnerWrapper();
            case "ListView": return new ListViewWrapper();
            case "ScrollView": return new ScrollViewWrapper();
            case "WebView": return new WebViewWrapper();
            // Only these eleven view types load, and any other type stops the whole layout; B4A's
            // designer also knows others, such as ToggleButton, SeekBar and ProgressBar.
            default: throw new IllegalArgumentException("Unknown view type in layout: " + type);
        }
    }
    /** Starts a custom view as B4A's designer does: _initialize(ba, callback, eventName), then _designercreateview(base, label, props). */
    private static Object custom(String className, BA ba, Object callback, String eventName, View base) throws Exception {
        Class<?> c = Class.forName(className);
        Object o = c.getConstructor().newInstance();
        c.getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, callback, eventName);
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        // The props map stays empty and the label plain, so custom views get none of their
        // designer properties, while B4A's designer passes those set in the layout.
        anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
        props.Initialize();
        c.getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class).invoke(o, base, lbl, props);
        return o;
    }
    /** Sets the module's (or class's) field of the view's name, wrapping the view in the field's wrapper type. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void setField(Class<?> module, Object target, String field, Object value) throws Exception {
        Field f;
        try {
            f = module.getField(field);
        } catch (NoSuchFieldException e) {
            return;
        }
        if (value instanceof View && ObjectWrapper.class.isAssignableFrom(f.getType()))
            value = AbsObjectWrapper.ConvertToWrapper((ObjectWrapper) f.getType().getConstructor().newInstance(), value);
        f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : target, value);
    }
}
