package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileUtil {

    /** Glide 3's disk cache folder inside the cache directory. */
    private static final String GLIDE_DISK_CACHE = "image_manager_disk_cache";

    /**
     * Deletes the file, or the folder with everything in it. With deleteThisPath false a folder is
     * emptied but kept.
     */
    public static void deleteFile(String path, boolean deleteThisPath) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    public static void deleteFolder(String path, boolean deleteThisPath) {
        deleteFile(path, deleteThisPath);
    }

    /**
     * 1023 gives "1023B", 1536 gives "1.50KB", 1572864 gives "1.50MB".
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024.0) + "MB";
        }
        return df.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
    }

    /**
     * Copies an image (for example Glide's downloaded file) into Pictures/IceWorld under a new
     * name and returns the copy, or null when the copy fails; the caller asks the media scanner to
     * show it.
     */
    public static File copyToGallery(File source) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IceWorld");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            close(out);
            target.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
        return target;
    }

    public static File saveToGallery(File source) {
        return copyToGallery(source);
    }

    public static File saveImageFile(File source) {
        return copyToGallery(source);
    }

    /**
     * Drops the images Glide holds in memory; only possible on the main thread, elsewhere nothing
     * happens.
     */
    public static void clearImageCache(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * Deletes Glide's disk cache files.
     */
    public static void clearGlideCache(Context context) {
        deleteFile(new File(context.getCacheDir(), GLIDE_DISK_CACHE).getAbsolutePath(), false);
    }

    /**
     * A new file for the camera to write a photo into, under IceWorld/photo on external storage.
     */
    public File createCaptureFile() {
        return newPhotoFile("capture_");
    }

    /**
     * A new file for the cropper to write the cropped avatar into, next to the captured photos.
     */
    public File createCropFile() {
        return newPhotoFile("crop_");
    }

    private File newPhotoFile(String prefix) {
        File dir = new File(Environment.getExternalStorageDirectory(), "IceWorld/photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
