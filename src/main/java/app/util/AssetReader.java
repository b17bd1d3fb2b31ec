/*
 * Reads a bundled asset into a single string, for callers that need the file's whole text at once.
 */
package app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetReader {

    /**
     * The whole text of an asset file (UTF-8), or "" when it cannot be read.
     */
    public String readAssetFile(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the asset in 4096-byte chunks until read returns -1. The bytes are decoded
            // only at the end, so a multi-byte UTF-8 character split across two chunks stays
            // whole.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // An empty asset also gives "", so callers cannot tell a read failure from an empty
            // file.
            return "";
        } finally {
            // in stays null when open throws, so close is only tried on a stream that was opened.
            // A failure to close is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
