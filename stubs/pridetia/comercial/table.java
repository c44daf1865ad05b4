// Stand-in for pridetia.comercial.table (B4A "Table" class: a header row over rows of cells in a ScrollView).
package pridetia.comercial;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import java.util.ArrayList;
import java.util.Arrays;

public class table {
    public int _colfontawesome;
    public int _colfontawesomesize;
    public int _fontsize;
    public int _headercolor;
    public int _headerfontcolor;
    public boolean _isinitialized;
    public int _mostrastatus;
    public int _rowheight;
    public int _selectedrow;
    // _mostrastatus 3: order status ids 1..9 as the legend's FontAwesome icons (consultapedidos._verlegenda_click)
    private static final int[] ICON = {61476, 61475, 61465, 61797, 62097, 61649, 61654, 61637, 61636};
    private static final int[] ICON_COLOR = {0xFF00008B, 0xFF110C5B, 0xFF110C5B, 0xFFB31B1B, 0xFFFFD700, 0xFF0097A7, 0xFFD32F2F, 0xFFFF8C00, 0xFF8B0000};
    private static final String GROUP = "{XXXX}";
    private BA cb;
    private String ev;
    private int cols;
    private int[] widths;
    private String[] align;
    private HorizontalScrollView hsv;
    private LinearLayout header, rows;
    private ScrollView sv;
    private final ArrayList<String[]> data = new ArrayList<String[]>();

    public table() {
    }
    public String _addrow(String[] _values) throws Exception {
        LinearLayout r = new LinearLayout(hsv.getContext());
        for (int i = 0; i < cols; i++) {
            TextView t = cell(i);
            t.setOnClickListener(v -> click(v, "_cellclick"));
            t.setOnLongClickListener(v -> click(v, "_celllongclick"));
            show(t, i, _values[i]);
            r.addView(t, lp(i));
        }
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-2, _rowheight);
        p.bottomMargin = 1;
        rows.addView(r, p);
        data.add(_values);
        shade(data.size() - 1);
        return "";
    }
    public String _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act, int _left, int _top, int _width, int _height) throws Exception {
        return add(_act.getObject(), _left, _top, _width, _height);
    }
    public String _addtoactivity2(anywheresoftware.b4a.objects.PanelWrapper _pnl, int _left, int _top, int _width, int _height) throws Exception {
        return add(_pnl.getObject(), _left, _top, _width, _height);
    }
    private String add(ViewGroup parent, int l, int t, int w, int h) {
        Arrays.fill(widths, w / cols);
        parent.addView(hsv, new BALayout.LayoutParams(l, t, w, h));
        return "";
    }
    public String _clearall() throws Exception {
        rows.removeAllViews();
        data.clear();
        _selectedrow = -1;
        return "";
    }
    public int _getnumberrows() throws Exception {
        return data.size();
    }
    public String[] _getrow(int _row) throws Exception {
        return data.get(_row);
    }
    public String _getvalue(int _col, int _row) throws Exception {
        return data.get(_row)[_col];
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, Object _vcallback, String _veventname, int _vnumberofcolumns) throws Exception {
        if (hsv != null)
            _remove();
        cb = Common.getComponentBA(_ba, _vcallback);
        ev = _veventname.toLowerCase(BA.cul);
        cols = _vnumberofcolumns;
        widths = new int[cols];
        align = new String[cols];
        Arrays.fill(align, "C");
        data.clear();
        _fontsize = 14;
        _rowheight = Common.DipToCurrent(30);
        _headercolor = Color.GRAY;
        _headerfontcolor = Color.WHITE;
        _selectedrow = -1;
        _mostrastatus = 0;
        _colfontawesome = -1;
        _colfontawesomesize = 20;
        android.content.Context c = _ba.activity() != null ? _ba.activity() : _ba.context;
        hsv = new HorizontalScrollView(c);
        hsv.setFillViewport(true);
        LinearLayout col = new LinearLayout(c);
        col.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(c);
        sv = new ScrollView(c);
        rows = new LinearLayout(c);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.LTGRAY);
        sv.addView(rows);
        col.addView(header, new LinearLayout.LayoutParams(-2, -2));
        col.addView(sv, new LinearLayout.LayoutParams(-2, 0, 1));
        hsv.addView(col, new FrameLayout.LayoutParams(-2, -1));
        _isinitialized = true;
        return "";
    }
    public String _jumptorow(int _row) throws Exception {
        sv.post(() -> sv.scrollTo(0, _row * (_rowheight + 1)));
        return "";
    }
    public String _remove() throws Exception {
        if (hsv.getParent() != null)
            ((ViewGroup) hsv.getParent()).removeView(hsv);
        return "";
    }
    public String _setcolumnswidths(int[] _widths) throws Exception {
        System.arraycopy(_widths, 0, widths, 0, Math.min(cols, _widths.length));
        relayout(header);
        for (int r = 0; r < rows.getChildCount(); r++)
            relayout((ViewGroup) rows.getChildAt(r));
        return "";
    }
    public String _setheader(String[] _header, String[] _alignment) throws Exception {
        header.removeAllViews();
        for (int i = 0; i < cols; i++) {
            if (i < _alignment.length)
                align[i] = _alignment[i];
            TextView t = cell(i);
            t.setText(_header[i]);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setBackgroundColor(_headercolor);
            t.setTextColor(_headerfontcolor);
            LinearLayout.LayoutParams p = lp(i);
            p.height = _rowheight;
            header.addView(t, p);
        }
        return "";
    }
    public String _setvalue(int _col, int _row, String _value) throws Exception {
        data.get(_row)[_col] = _value;
        show((TextView) ((ViewGroup) rows.getChildAt(_row)).getChildAt(_col), _col, _value);
        return "";
    }
    public String _visible(boolean _v) throws Exception {
        hsv.setVisibility(_v ? View.VISIBLE : View.GONE);
        return "";
    }

    private TextView cell(int col) {
        TextView t = new TextView(hsv.getContext());
        String a = align[col];
        t.setGravity(a.equals("E") ? Gravity.LEFT | Gravity.CENTER_VERTICAL : a.equals("D") ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        t.setTextSize(_fontsize);
        int pad = Common.DipToCurrent(2);
        t.setPadding(pad, 0, pad, 0);
        return t;
    }
    private LinearLayout.LayoutParams lp(int col) {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(Math.max(0, widths[col] - 1), -1);
        p.rightMargin = widths[col] > 0 ? 1 : 0;
        return p;
    }
    private void relayout(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            LinearLayout.LayoutParams p = lp(i);
            p.height = row.getChildAt(i).getLayoutParams().height;
            row.getChildAt(i).setLayoutParams(p);
        }
    }
    /** Shows a raw cell value: "\n" (also the two characters from SQL) breaks the line, "{XXXX}" marks a group row, status columns show icons. */
    private void show(TextView t, int col, String value) {
        String s = value == null ? "" : value.replace("\\n", "\n");
        if (s.startsWith(GROUP))
            s = s.substring(GROUP.length());
        int color = Color.BLACK;
        boolean icon = col == _colfontawesome;
        if (col == 0 && _mostrastatus == 3 && s.matches("[1-9]")) {
            color = ICON_COLOR[s.charAt(0) - '1'];
            s = String.valueOf((char) ICON[s.charAt(0) - '1']);
            icon = true;
        } else if (col == 0 && _mostrastatus == 2 && (s.equals("2") || s.equals("3"))) {
            color = s.equals("2") ? 0xFF2E7D32 : 0xFFD32F2F;
            s = String.valueOf((char) (s.equals("2") ? 61528 : 61527));
            icon = true;
        }
        t.setTypeface(icon ? TypefaceWrapper.getFONTAWESOME() : Typeface.DEFAULT);
        t.setTextSize(col == _colfontawesome ? _colfontawesomesize : icon ? _fontsize * 1.5f : _fontsize);
        t.setTextColor(color);
        t.setText(s);
    }
    private void shade(int row) {
        if (row < 0 || row >= data.size())
            return;
        String first = data.get(row)[0];
        int c = row == _selectedrow ? 0xFFB3E5FC : first != null && first.startsWith(GROUP) ? 0xFFDDDDDD : Color.WHITE;
        ViewGroup r = (ViewGroup) rows.getChildAt(row);
        for (int i = 0; i < r.getChildCount(); i++)
            r.getChildAt(i).setBackgroundColor(c);
    }
    private boolean click(View v, String event) {
        ViewGroup r = (ViewGroup) v.getParent();
        int col = r.indexOfChild(v), row = rows.indexOfChild(r), old = _selectedrow;
        _selectedrow = row;
        shade(old);
        shade(row);
        cb.raiseEvent(v, ev + event, col, row);
        return true;
    }
}
