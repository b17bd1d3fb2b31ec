/*
 * Glide bitmap transformation that shrinks the source by a sampling factor and then blurs the
 * smaller copy. The drawing bitmap is taken from Glide's pool when one fits and created otherwise.
 * Blurring tries RenderScript first and falls back to a software stack blur if RenderScript
 * throws.
 */
package app.ui.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import app.blur.RenderScriptBlur;
import app.blur.StackBlur;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class BlurTransformation implements Transformation<Bitmap> {

    /**
     * A sampling of 1 keeps the source size, so the short constructor blurs at full resolution.
     */
    private static int defaultSampling = 1;

    private Context appContext;
    private BitmapPool bitmapPool;
    private int radius;
    private int sampling;

    public BlurTransformation(Context context, int radius) {
        this(context,Glide.get(context).getBitmapPool(),radius,defaultSampling);
    }

    public BlurTransformation(Context context,BitmapPool bitmapPool, int radius, int sampling) {
        // Only the application context is kept, so the transformation holds no reference to an
        // activity.
        appContext = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> source, int outWidth, int outHeight) {
        Bitmap originBitmap = source.get();
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        // Integer division sets the working size; a 400x300 source with sampling 4 gives 100x75.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;
        // A pooled bitmap of the exact size and config is reused when available, which avoids a
        // new allocation.
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if(bitmap==null){
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source drawn at 0,0 fill exactly the
        // smaller bitmap.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of sampling single pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(originBitmap, 0, 0, paint);

        Bitmap result;
        try {
            result = RenderScriptBlur.blurBitmap(appContext,bitmap,radius);
        }catch (RSRuntimeException e){
            // RenderScript can fail at runtime, so StackBlur produces the result instead.
            result = StackBlur.blur(bitmap, radius, true);
        }
        return BitmapResource.obtain(result, bitmapPool);
    }


    @Override
    public String getId() {
        // Glide uses this id as a cache key, so it names both radius and sampling to keep
        // different blur settings apart.
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
