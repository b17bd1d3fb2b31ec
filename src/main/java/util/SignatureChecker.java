package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Integrity check of the installed package: the digest (for example "MD5") of its signing
 * certificate must equal the fingerprint the release carries in its manifest meta-data
 * {@value #EXPECTED_META_KEY}, as colon-separated hex. A package without that fingerprint, or
 * signed with another certificate, fails the check.
 */
public class SignatureChecker {

    public static final String EXPECTED_META_KEY = "app_signature_fingerprint";

    private final Context context;
    private final String algorithm;

    public SignatureChecker(Context context, String algorithm) {
        this.context = context;
        this.algorithm = algorithm;
    }

    public boolean isSignatureValid() {
        String expected = getExpectedFingerprint();
        if (expected == null || expected.isEmpty()) {
            return false;
        }
        String actual = getCertificateFingerprint();
        return actual != null && actual.equalsIgnoreCase(expected.trim());
    }

    /**
     * Digest of the first signing certificate, e.g. "A1:B2:...", or null when it cannot be read.
     */
    private String getCertificateFingerprint() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    private String getExpectedFingerprint() {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = appInfo.metaData;
            return meta == null ? null : meta.getString(EXPECTED_META_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
