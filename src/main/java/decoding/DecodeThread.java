/*
 * Owns the looper thread that decodes frames, and builds the decode hints from the requested
 * formats, optional character set and result point callback. run prepares a looper, creates the
 * DecodeHandler on this thread, and releases a latch so that getHandler, called from the main
 * thread, blocks until the handler exists. Callers must start the thread before calling
 * getHandler, or the call waits for good.
 */
package decoding;

import android.os.Handler;
import android.os.Looper;

import com.bravanix.iceworld.zxing.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, off the main thread, through its DecodeHandler.
 */
final class DecodeThread extends Thread {

    /**
     * Bundle key shared by DecodeHandler, which writes the thumbnail, and CaptureActivityHandler,
     * which reads it.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final MipcaActivityCapture activity;
    private final Map<DecodeHintType, Object> hints;
    /**
     * Count of one, released exactly once when run has created the handler.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet,
                 ResultPointCallback resultPointCallback) {
        super("decode");
        this.activity = activity;
        hints = new EnumMap<>(DecodeHintType.class);
        // Without a list of formats the scanner looks for QR codes.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : EnumSet.copyOf(decodeFormats));
        // The character set hint is added only when one is given; otherwise the decoder chooses
        // the encoding itself.
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The callback passes points found during decoding back to the caller's viewfinder.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /**
     * Waits until the thread's looper is running.
     */
    Handler getHandler() {
        try {
            // If the wait is interrupted, the interrupt flag is restored and the handler may still
            // be null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // The looper must exist on this thread before the handler is created, because a Handler
        // binds to the current thread's looper.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // The latch is counted down only after the field is assigned, so a thread returning from
        // await sees the handler.
        handlerInitLatch.countDown();
        // Blocks here handling messages until DecodeHandler quits the looper.
        Looper.loop();
    }
}
