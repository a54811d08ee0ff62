package book;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * Checks that the started app shows a Reader and that exit leaves one record in the store it
 * names.
 */
public class mainAppTest {
    @Test
    public void startShowsReaderAndExitSavesPreferences() throws Throwable {
        Host.check(mainAppTest.class, "startAndExit");
    }

    static void startAndExit(mainApp app) throws Exception {
        assertTrue(Display.getDisplay(app).getCurrent() instanceof Reader);
        app.exit();
        // Opening with false throws unless the store already exists.
        RecordStore rs = RecordStore.openRecordStore("Shoftim", false);
        assertEquals(1, rs.getNumRecords());
        rs.closeRecordStore();
    }
}
