/*
 * Runs on the decode thread and turns each preview frame it receives into either a decoded result
 * or a failure notice for the capture activity's handler. A frame goes through CameraManager's
 * luminance source and a hybrid binarizer into one reused MultiFormatReader, configured with the
 * hints DecodeThread built. On success the message also carries a grey thumbnail of the scanned
 * area. A failure notice makes the capture handler request the next frame, so the two handlers
 * pass frames back and forth until a code is found or the loop is quit.
 */
package decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.zxing.MipcaActivityCapture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import camera.CameraManager;

/**
 * Decodes one preview frame per "decode" message and reports success or failure to the capture
 * activity's handler; "quit" ends the decode thread.
 */
final class DecodeHandler extends Handler {

    private final MipcaActivityCapture activity;
    /**
     * One reader serves every frame; its hints are set once here, and it is reset after each
     * decode.
     */
    private final MultiFormatReader multiFormatReader;

    DecodeHandler(MipcaActivityCapture activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            // The camera frame's bytes arrive in obj, with its width in arg1 and its height in
            // arg2.
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            // Quitting the looper lets DecodeThread.run return, which ends the thread that
            // quitSynchronously is waiting to join.
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = (PlanarYUVLuminanceSource) CameraManager.get().buildLuminanceSource(data, width, height);
        Result rawResult = null;
        try {
            // decodeWithState reuses the hints set in the constructor instead of taking new ones
            // for each frame.
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // No code in this frame.
        } finally {
            // Reset in finally so that no reader state from this frame, found or not, carries into
            // the next frame.
            multiFormatReader.reset();
        }

        Handler captureHandler = activity.getHandler();
        if (captureHandler == null) {
            // Once the activity has no handler, the result is dropped and no new frame is
            // requested, so scanning stops.
            return;
        }
        if (rawResult != null) {
            Message message = Message.obtain(captureHandler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            // The thumbnail is stored under BARCODE_BITMAP, the key CaptureActivityHandler uses to
            // read it back.
            bundle.putParcelable(DecodeThread.BARCODE_BITMAP, toBitmap(source));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            // This failure notice is what keeps scanning going: CaptureActivityHandler answers it
            // by requesting another frame while it is still in preview.
            Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
        }
    }

    /**
     * A small grey-scale picture of the scan window the code was read from.
     */
    private static Bitmap toBitmap(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        // The stride equals the width because the thumbnail pixels are packed row after row with
        // no padding.
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }
}
