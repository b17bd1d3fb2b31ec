// Stand-in for the device camera behind the QR scanner (the zxing capture sample's camera.CameraManager).
package camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.util.Arrays;

/**
 * The camera is a device that is not rebuilt here. This stand-in keeps the sample's members and
 * hands out preview frames as a fixed-focus camera would, at a steady frame rate, but what the
 * lens sees is set by the system property {@value #PROPERTY_SCENE}: the text of a QR code held
 * inside the viewfinder. Without it the camera looks at a plain grey wall, so nothing decodes.
 * Frames are grey-scale preview frames (the luminance plane of NV21) the size of the screen.
 */
public final class CameraManager {

    public static final String PROPERTY_SCENE = "iceworld.camera.scene";

    /**
     * About 15 frames a second, like a preview without a fixed frame-rate setting.
     */
    private static final long FRAME_INTERVAL_MS = 66L;
    private static final int MIN_FRAME_SIDE = 240;
    private static final byte WALL = (byte) 0x80;

    private static CameraManager cameraManager;

    private final int screenWidth;
    private final int screenHeight;
    private Rect framingRect;
    private boolean open;
    private boolean previewing;

    private CameraManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera and points its preview at the surface. Opening an open camera does nothing.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (screenWidth <= 0 || screenHeight <= 0) {
            throw new IOException("no preview size for a " + screenWidth + "x" + screenHeight + " screen");
        }
        open = true;
    }

    /**
     * Releases the camera for other apps; the next openDriver opens it again.
     */
    public void closeDriver() {
        open = false;
    }

    public void startPreview() {
        if (open) {
            previewing = true;
        }
    }

    public void stopPreview() {
        previewing = false;
    }

    /**
     * Asks for one preview frame. The next frame reaches the handler one frame interval later as
     * message {@code what}, with arg1/arg2 the frame's width/height and obj the frame bytes. No
     * frame comes while the preview is stopped.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (!previewing || handler == null) {
            return;
        }
        Message message = handler.obtainMessage(what, screenWidth, screenHeight, captureFrame());
        handler.sendMessageDelayed(message, FRAME_INTERVAL_MS);
    }

    /**
     * The scan window, in screen coordinates: a centred square three quarters of the shorter
     * screen side (at least 240 px, at most the screen), or null before the camera is open.
     */
    public Rect getFramingRect() {
        if (!open) {
            return null;
        }
        if (framingRect == null) {
            int shorter = Math.min(screenWidth, screenHeight);
            int side = Math.min(shorter, Math.max(MIN_FRAME_SIDE, shorter * 3 / 4));
            int left = (screenWidth - side) / 2;
            int top = (screenHeight - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * Wraps a preview frame for decoding, cropped to the scan window as the user sees it.
     */
    public LuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRect();
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    private byte[] captureFrame() {
        byte[] frame = new byte[screenWidth * screenHeight];
        Arrays.fill(frame, WALL);
        String scene = System.getProperty(PROPERTY_SCENE);
        if (scene == null || scene.isEmpty()) {
            return frame;
        }
        Rect rect = getFramingRect();
        BitMatrix code;
        try {
            // The writer adds the quiet zone and scales the modules to fill the window.
            code = new QRCodeWriter().encode(scene, BarcodeFormat.QR_CODE, rect.width(), rect.height());
        } catch (WriterException e) {
            return frame;
        }
        for (int y = 0; y < code.getHeight() && rect.top + y < screenHeight; y++) {
            int row = (rect.top + y) * screenWidth;
            for (int x = 0; x < code.getWidth() && rect.left + x < screenWidth; x++) {
                frame[row + rect.left + x] = code.get(x, y) ? (byte) 0x00 : (byte) 0xFF;
            }
        }
        return frame;
    }
}
