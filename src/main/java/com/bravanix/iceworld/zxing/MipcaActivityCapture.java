/*
 * Scans QR codes with the camera and acts on the decoded text. initData asks for camera permission
 * and sets up CameraManager and the inactivity timer. The camera is opened on resume and closed on
 * pause: onResume opens it right away if the preview surface still exists, otherwise
 * surfaceCreated does it once the surface appears, and onPause stops the decode handler and closes
 * the driver. hasSurface is the state shared by the surface callbacks and onResume. handleDecode
 * beeps and vibrates, then opens http or https text in a browser and closes.
 */
package com.bravanix.iceworld.zxing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import camera.CameraManager;

import decoding.CaptureActivityHandler;
import decoding.InactivityTimer;

/**
 * 二维码扫描
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mipca_activity_capture;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {
        // checkPermission always queries the real permission state because isApiLevelAtLeastM
        // returns true; request code 200 is the one matched in onRequestPermissionsResult. Setup
        // continues without waiting for the answer, and a denial finishes the activity later.
        if (!checkPermission(Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
        }

        // 初始化 CameraManager
        CameraManager.init(getApplication());
        // Starting false makes the first onResume register the surface callback instead of opening
        // the camera.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer and frees the beep player created in initBeepSound.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private static final long VIBRATE_DURATION = 200L;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                boolean isAllGranted = true;
                // Only the first result is read because a single permission was requested; an
                // empty array, as from an interrupted request, counts as denied.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }

                if (!isAllGranted) {
                    Toast.makeText(this, "没有权限不能使用此功能", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }

    }

    @Override
    protected void initView() {
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在,
            // surfaceCreated()不会再回调,直接初始化相机
            initCamera(surfaceHolder);
        } else {
            // 重置callback,等待初始化
            surfaceHolder.addCallback(this);
            // This type setting is ignored on API 11 and later, where the surface type is set
            // automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // Reset on every resume before initCamera passes them to a new CaptureActivityHandler.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        // playBeep is recomputed on each resume, so silent or vibrate ringer mode turns the beep
        // off until the next resume in normal mode.
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 如果为静音模式,不启用msg铃声
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }

        initBeepSound();
        // Vibration is enabled on every resume regardless of ringer mode.
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped before the camera driver is closed, and nulling it lets
        // initCamera build a fresh one on the next resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }

        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard opens the camera once per surface; when the surface outlives a pause, onResume
        // opens it instead.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated again.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * 处理扫描结果
     *
     * @param result
     * @param barcode 需要的话 可以在view上面应用 显示
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Reports activity to the inactivity timer before acting on the result.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String qrCodeResult = result.getText();
        // Text containing the scan-login address only has its userid parameter read, and the
        // activity finishes without launching anything.
        if (!qrCodeResult.isEmpty() && qrCodeResult.contains("http://www.scan-login.example")) {
            Uri qrCodeUri = Uri.parse(qrCodeResult);
            String userId = qrCodeUri.getQueryParameter("userid");
            finish();
        } else if (!qrCodeResult.isEmpty()){
            Uri contentUrl = Uri.parse(qrCodeResult);
            if (isWebUri(contentUrl)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(contentUrl);
                startActivity(intent);
            }
            finish();
        }
    }

    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If the driver fails to open, no capture handler is created, so getHandler returns null
        // and no decoding runs until a later resume or surface creation.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException e) {
            return;
        } catch (RuntimeException e) {
            return;
        }

        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Returns null before the camera is opened or after onPause.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    private void initBeepSound() {
        // The player is built once, only while beep is allowed and none exists; if loading the raw
        // beep fails the field stays null and playBeepSoundAndVibrate plays no sound.
        if (playBeep && mediaPlayer == null) {
            // 音量键控制音乐流
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Both channels play at one tenth of full volume.
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        // Vibrates for VIBRATE_DURATION, 200 ms.
        if (vibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE))
                    .vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds to the start so the next start() plays the whole beep again.
            mediaPlayer.seekTo(0);
        }
    };

    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;

    private MediaPlayer mediaPlayer;

    private InactivityTimer inactivityTimer;
    private boolean hasSurface;
    private boolean playBeep;
    private boolean vibrate;

    private String characterSet;
    private Vector<BarcodeFormat> decodeFormats;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkPermission(String permission) {
        if (isApiLevelAtLeastM()) {
            return isPermissionGranted(permission);
        }
        return true;
    }

    // 始终按 6.0 及以上处理,需要动态检查权限
    private boolean isApiLevelAtLeastM() {
        return true;
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
