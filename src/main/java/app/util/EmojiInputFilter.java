package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji and other pictographs from typed or pasted text.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean changed = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                changed = true;
            } else {
                kept.appendCodePoint(codePoint);
            }
            i += count;
        }
        // null keeps the source unchanged
        return changed ? kept.toString() : null;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF      // pictographs, emoticons, flags
                || codePoint >= 0x2600 && codePoint <= 0x27BF    // symbols and dingbats
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF    // arrows and stars
                || codePoint >= 0xFE00 && codePoint <= 0xFE0F    // variation selectors
                || codePoint == 0x200D                           // zero-width joiner
                || codePoint == 0x20E3;                          // keycap
    }
}
