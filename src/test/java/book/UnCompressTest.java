package book;

import static org.junit.Assert.*;

import org.junit.Test;

public class UnCompressTest {
    @Test
    public void decompressesAndReportsErrors() throws Throwable {
        Host.check(UnCompressTest.class, "resources");
    }

    static void resources(mainApp app) {
        UnCompress u = new UnCompress();
        // 900: "ab", then 6 chars copied from 2 back, overlapping what the copy writes
        assertEquals("\0\0abababab\0", new String(u.UnCompressStrFromResource(900)));
        // err is set on every call, 0 on success, so each assertion reads the last call.
        assertEquals(0, u.err);
        assertNull(u.UnCompressStrFromResource(999));
        assertEquals(1, u.err);
        // 901: the header says one char more than the text holds
        assertNull(u.UnCompressStrFromResource(901));
        assertEquals(5, u.err);
        // 902: a copy from before the start of the output
        assertNull(u.UnCompressStrFromResource(902));
        assertEquals(3, u.err);
        // Fewer than two chars left hold no string, so StrLen gives 0.
        assertEquals(0, CustomField.StrLen(new char[0], 0));
    }
}
