// Stand-in for anywheresoftware.b4a.BALayout (B4A runtime): a ViewGroup that places its children at absolute positions.
package anywheresoftware.b4a;

import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    public BALayout(android.content.Context context) {
        super(context);
    }
    protected void onMeasure(int w, int h) {
        measureChildren(w, h);
        ViewGroup.LayoutParams lp = getLayoutParams();
        setMeasuredDimension(size(lp == null ? -1 : lp.width, w), size(lp == null ? -1 : lp.height, h));
    }
    private static int size(int wanted, int spec) {
        return resolveSize(wanted >= 0 ? wanted : MeasureSpec.getSize(spec), spec);
    }
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            LayoutParams p = (LayoutParams) v.getLayoutParams();
            v.layout(p.left, p.top, p.left + v.getMeasuredWidth(), p.top + v.getMeasuredHeight());
        }
    }
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
    public static void setDeviceScale(float scale) {
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;
        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }
}
