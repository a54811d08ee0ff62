package book;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Checks three daily Tehillim portions by rebuilding each from its chapter resources. Each chapter
 * string must match the portion's string from the second char on, and each flag must be set
 * correctly.
 */
public class TehillimTest {
    @Test
    public void dailyPortions() throws Throwable {
        Host.check(TehillimTest.class, "portions");
    }

    static void portions(mainApp app) {
        // day 30: psalms 145-150
        assertPortion(30 | Tehillim.LESSON_IS_DAY, new int[] {146, 147, 148, 149, 150, 151});
        // Elul 29, the 29th of a 29-day month: psalms 140-150, then 85-87
        assertPortion(Tehillim.DAY_29_AND_30 | Tehillim.LESSON_IS_DAY | Tehillim.LESSON_IS_ELUL,
                new int[] {141, 142, 143, 144, 145, 146, 147, 148, 149, 150, 151, 85, 86, 87});
        assertPortion(9 | Tehillim.LESSON_IS_DAY | Tehillim.LESSON_IS_TISHREI,
                new int[] {49, 50, 51, 52, 53, 54, 112, 113, 114});
    }

    /* The portion holds the resources' strings in order, each but the last flagged end of paragraph. */
    static void assertPortion(int outfmt, int[] resources) {
        UnCompress u = new UnCompress();
        char[] text = new Tehillim().UnCompressStrFromResourceWithAd(u, outfmt);
        int pos = 0;
        for (int i = 0; i < resources.length; i++) {
            char[] chapter = u.UnCompressStrFromResource(resources[i]);
            int len = CustomField.StrLen(text, pos);
            // Skipping char 0 compares the indent, the text and the terminating 0, but not the
            // flag.
            assertEquals(new String(chapter, 1, chapter.length - 1), new String(text, pos + 1, len - 1));
            // 0x90 is the Hebrew flag 0x10 plus end of paragraph 0x80, so every string but the
            // last gets a trailing empty line.
            assertEquals(i < resources.length - 1 ? 0x90 : 0x10, text[pos]);
            pos += len;
        }
        // Nothing may follow the last chapter.
        assertEquals(0, CustomField.StrLen(text, pos));
    }
}
