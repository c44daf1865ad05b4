// Stand-in for pridetia.comercial.astabmenu (ASTabMenu: a row of tabs, each an icon over a text).
package pridetia.comercial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper;

public class astabmenu {
    private BA cb;
    private String ev;
    private LinearLayout tabs;

    public astabmenu() {
    }
    public String _initialize(BA _ba, Object _callback, String _eventname) {
        cb = Common.getComponentBA(_ba, _callback);
        ev = _eventname.toLowerCase(BA.cul);
        return "";
    }
    /** Called by the layout loader with the base panel view. */
    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) {
        ViewGroup base = (ViewGroup) _base;
        tabs = new LinearLayout(base.getContext());
        base.addView(tabs, new BALayout.LayoutParams(0, 0, -1, -1));
        return "";
    }
    public String _addtab(int _color, String _text, B4XBitmapWrapper _icon, String _tag) throws Exception {
        LinearLayout t = new LinearLayout(tabs.getContext());
        t.setOrientation(LinearLayout.VERTICAL);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(_color);
        ImageView i = new ImageView(t.getContext());
        i.setImageBitmap(_icon.getObject());
        t.addView(i);
        TextView l = new TextView(t.getContext());
        l.setText(_text);
        l.setTextColor(Color.WHITE);
        l.setTextSize(12);
        l.setGravity(Gravity.CENTER);
        t.addView(l);
        t.setOnClickListener(v -> cb.raiseEvent(v, ev + "_tabclick", tabs.indexOfChild(v)));
        tabs.addView(t, new LinearLayout.LayoutParams(0, -1, 1));
        return "";
    }
    /** The tabs are laid out as they are added: nothing to hold back. */
    public String _beginupdate() throws Exception {
        return "";
    }
    public String _endupdate() throws Exception {
        return "";
    }
    /** Draws the glyph centered on a 32dip square bitmap. */
    public B4XBitmapWrapper _fonttobitmap(String _text, boolean _ismaterialicons, float _fontsize, int _color) throws Exception {
        int s = Common.DipToCurrent(32);
        Bitmap b = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(_ismaterialicons ? TypefaceWrapper.getMATERIALICONS() : TypefaceWrapper.getFONTAWESOME());
        p.setTextSize(_fontsize * Common.Density);
        p.setColor(_color);
        p.setTextAlign(Paint.Align.CENTER);
        Rect r = new Rect();
        p.getTextBounds(_text, 0, _text.length(), r);
        new Canvas(b).drawText(_text, s / 2f, s / 2f - r.exactCenterY(), p);
        return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b);
    }
    public String _settabbackgroundcolor(int _index, int _color) throws Exception {
        tabs.getChildAt(_index).setBackgroundColor(_color);
        return "";
    }
}
