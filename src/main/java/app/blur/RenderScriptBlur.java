package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Gaussian blur on RenderScript's intrinsic blur script.
 */
public class RenderScriptBlur {

    /**
     * The intrinsic script accepts radii from just above 0 up to 25.
     */
    private static final float MAX_RADIUS = 25f;

    /**
     * Blurs the bitmap in place and returns it. Throws RSRuntimeException when RenderScript cannot
     * run here, so the caller can fall back to a blur in plain Java.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(Math.max(1f, Math.min(MAX_RADIUS, radius)));
            blur.forEach(output);
            output.copyTo(bitmap);
        } catch (LinkageError e) {
            // The RenderScript runtime library is missing on this system.
            throw new RSRuntimeException("RenderScript is not available: " + e);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
        return bitmap;
    }
}
