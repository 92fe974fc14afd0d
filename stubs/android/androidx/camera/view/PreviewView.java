// Stand-in for CameraX's PreviewView (androidx.camera:camera-view): these machines have no camera, and
// under Robolectric no camera binds, so the real view never streams, its bitmap stays null and no photo can
// be taken. This view shows a plain image, a solid grey, where the camera's picture would be, and
// getBitmap() returns that image at the view's size (null before the view is laid out, as the real one is
// before it streams). Only the members the app calls.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private static final int PLAIN_IMAGE = Color.GRAY;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLAIN_IMAGE);
    }

    /** The stand-in camera streams no frames, so no surface is taken. */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> request.willNotProvideSurface();
    }

    public Bitmap getBitmap() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PLAIN_IMAGE);
        return bitmap;
    }
}
