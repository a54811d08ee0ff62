/*
 * C-style helpers for zero-terminated char arrays, plus a loader that reads a classpath resource
 * fully into a byte array, returning null when it is missing, empty or unreadable.
 */
package book;

import java.io.IOException;
import java.io.InputStream;

public class util {
    /**
     * Counts chars before the first 0; the array must contain a 0, or indexing runs past the end
     * and throws.
     */
    public static int strlen(char[] txt) {
        int len = 0;

        while(txt[len] != 0)
            len++;

        return len;
    }

    /**
     * Clears indexes len-1 down to 0; a len of 0 or less changes nothing.
     */
    public static void bzero(char[] txt, int len) {
        while(len > 0) {
            txt[--len] = 0;
        }
    }

    /**
     * Copies from the top index down, e.g. len 3 copies indexes 2, 1, then 0.
     */
    public static void memcpy(char[] dest, char[] src, int len) {
        while(--len >= 0) {
            dest[len] = src[len];
        }
    }

    /**
     * Writes src[0..len-1] into dest from index start, so dest needs start+len slots.
     */
    public static void memcpy(char[] dest, int start, char[] src, int len) {
        while(--len >= 0) {
            dest[start + len] = src[len];
        }
    }

    public static byte[] readFile(String fileName) {
        byte[] contents = null;

        try {
            /* Get the resource */
            Class  c = fileName.getClass();
            // The name resolves relative to String's package unless it begins with a slash.
            InputStream fs = c.getResourceAsStream(fileName);
            if (fs == null)	return null;

            /* Get the file size, alloc buffer and read file */
            long size = fs.skip(Integer.MAX_VALUE);

            if (size > 0) {
                fs.close();
                fs = c.getResourceAsStream(fileName);
                if (fs == null)	return null;
                contents = new byte[(int)size];
                int total = fs.read(contents);
                if (total <= 0) contents = null;
                else {
                    /* A single read may return only part of the file */
                    int n;
                    while (total < contents.length && (n = fs.read(contents, total, contents.length - total)) > 0)
                        total += n;
                }
            }

            fs.close();
        } catch(IOException e) { contents = null; }

        return contents;
    }
}
