/*
 * Turns a string into a black-on-white QR bitmap. zxing encodes it into a bit matrix of the
 * requested size, and that matrix is copied pixel by pixel into an ARGB bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code images of ticket codes and coupon links (zxing).
 */
public class BarcodeGenerator {

    private static final int DEFAULT_SIZE = 400;

    /**
     * A width x height QR code of content, or null when content is empty or cannot be encoded.
     */
    public static Bitmap createBitmap(String content, int width, int height) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // UTF-8 lets non-ASCII content be encoded, and a margin of 1 module keeps the blank border
        // around the code narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The pixels are stored row by row, so pixel (x, y) sits at y * width + x. With width
            // 400, (5, 2) lands at index 805. setPixels reads the array back with width as its
            // stride.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap createQrCode(String content) {
        // Gives a 400 x 400 image for callers that do not choose a size. Empty content still
        // returns null.
        return createBitmap(content, DEFAULT_SIZE, DEFAULT_SIZE);
    }
}
