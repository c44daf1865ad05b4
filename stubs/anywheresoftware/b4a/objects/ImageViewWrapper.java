// Stand-in for anywheresoftware.b4a.objects.ImageViewWrapper (B4A runtime): an ImageView (Gravity: FILL stretches, CENTER centres).
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<ImageView> {
    public ImageViewWrapper() {
    }
    ImageView build(android.content.Context c) {
        ImageView v = new ImageView(c);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        return v;
    }
    public void setBitmap(android.graphics.Bitmap value) {
        getObject().setImageBitmap(value);
    }
    public void setGravity(int value) {
        getObject().setScaleType(value == android.view.Gravity.CENTER ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_XY);
    }
}
