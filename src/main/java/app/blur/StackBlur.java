package app.blur;

import android.graphics.Bitmap;

/**
 * Stack blur in plain Java: each colour channel is weighted by a triangle over 2 * radius + 1
 * pixels (the centre pixel counts radius + 1 times, its neighbours one less per step), across and
 * then down. The triangle is applied as two running boxes of radius + 1 pixels, one trailing and
 * one leading, so the cost does not grow with the radius. Alpha is kept as it is.
 */
public class StackBlur {

    /**
     * @param canReuseInBitmap blur the given bitmap itself; otherwise a mutable copy is blurred
     * @return the blurred bitmap (the given one unchanged for a radius below 1)
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int[] tmp = new int[w * h];
        for (int shift = 0; shift <= 16; shift += 8) {
            int[] channel = new int[w * h];
            for (int i = 0; i < pix.length; i++) {
                channel[i] = (pix[i] >> shift) & 0xff;
            }
            for (int y = 0; y < h; y++) {
                box(channel, tmp, y * w, w, 1, radius, false);
                box(tmp, channel, y * w, w, 1, radius, true);
            }
            for (int x = 0; x < w; x++) {
                box(channel, tmp, x, h, w, radius, false);
                box(tmp, channel, x, h, w, radius, true);
            }
            for (int i = 0; i < pix.length; i++) {
                pix[i] = (pix[i] & ~(0xff << shift)) | (channel[i] << shift);
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages one line of count values, stride apart from start, over the window
     * [i - radius, i] (trailing) or [i, i + radius] (leading). Pixels past either end repeat the
     * edge pixel.
     */
    private static void box(int[] in, int[] out, int start, int count, int stride, int radius, boolean leading) {
        int lo = leading ? 0 : -radius;
        int hi = leading ? radius : 0;
        int div = radius + 1;
        int sum = 0;
        for (int k = lo; k <= hi; k++) {
            sum += in[start + clamp(k, count) * stride];
        }
        for (int i = 0; i < count; i++) {
            out[start + i * stride] = (sum + div / 2) / div;
            sum += in[start + clamp(i + 1 + hi, count) * stride] - in[start + clamp(i + lo, count) * stride];
        }
    }

    private static int clamp(int index, int count) {
        return index < 0 ? 0 : (index >= count ? count - 1 : index);
    }
}
