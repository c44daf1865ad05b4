// Stand-in for pridetia.comercial.b4xdialog (B4XDialog: a custom view in a dialog, answered through Wait For).
package pridetia.comercial;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class b4xdialog {
    public int _backgroundcolor;
    public boolean _blurbackground;
    public int _buttonscolor;
    public int _buttonstextcolor;
    public boolean _putattop;
    public Object _title;
    public int _titlebarcolor;
    public int _titlebartextcolor;
    private BA ba;

    public b4xdialog() {
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception {
        ba = _ba;
        _title = "";
        _backgroundcolor = android.graphics.Color.WHITE;
        return "";
    }
    /** Shows the content with the buttons whose text is not ""; the returned sub completes with the DialogResponse. */
    public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _showcustom(anywheresoftware.b4a.objects.B4XViewWrapper _content, Object _yes, Object _no, Object _cancel) throws Exception {
        BA.ResumableSub rs = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
            }
        };
        View v = (View) _content.getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (v.getParent() != null)
            ((ViewGroup) v.getParent()).removeView(v);
        // Only BackgroundColor and Title are applied. The button and title bar colours, PutAtTop
        // and BlurBackground are never read, while B4XDialog uses them all.
        FrameLayout holder = new FrameLayout(ba.activity());
        holder.setBackgroundColor(_backgroundcolor);
        holder.addView(v, new FrameLayout.LayoutParams(lp == null ? -1 : lp.width, lp == null ? -2 : lp.height));
        int[] r = {DialogResponse.CANCEL};
        AlertDialog d = anywheresoftware.b4a.Msgbox.dialog(ba, BA.ObjectToCharSequence(_title), null, holder, BA.ObjectToString(_yes), BA.ObjectToString(_cancel),
                BA.ObjectToString(_no), null, (x, which) -> r[0] = which);
        d.setOnDismissListener(x -> Common.ReturnFromResumableSub(rs, r[0]));
        d.show();
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }
}
