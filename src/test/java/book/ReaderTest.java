package book;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;

public class ReaderTest {
    @Test
    public void showsTodaysPortionWithTheDateBar() throws Throwable {
        Host.check(ReaderTest.class, "today");
    }

    @Test
    public void leftAndRightMoveADay() throws Throwable {
        Host.check(ReaderTest.class, "days");
    }

    @Test
    public void upAndDownStayWithinTheLines() throws Throwable {
        Host.check(ReaderTest.class, "scroll");
    }

    @Test
    public void reopensWhereItWasLeft() throws Throwable {
        Host.check(ReaderTest.class, "prefs");
    }

    @Test
    public void wrapsLongStrings() throws Throwable {
        Host.check(ReaderTest.class, "wrap");
    }

    static Reader open(mainApp app, String title) {
        return new Reader(title, null, Display.getDisplay(app), app);
    }

    static String dateBar(Reader r) throws Exception {
        Field f = ShowDate.class.getDeclaredField("strDate");
        f.setAccessible(true);
        return (String)f.get(r.showDate);
    }

    /* hc's Hebrew date and the Tehillim portion of the day absDate. */
    static String hebrewDate(int absDate) {
        hc date = new hc();
        date.abs2hebrew(absDate);
        return date.hebrewDateToStr(true);
    }

    static char[] portion(int absDate) {
        hc date = new hc();
        date.abs2hebrew(absDate);
        int day = date.dd == 29 && hc.max_days_in_heb_month(date.mm, date.yy) == 29 ? Tehillim.DAY_29_AND_30 : date.dd;
        int month = date.mm == hc.ELUL ? Tehillim.LESSON_IS_ELUL : date.mm == hc.TISHREI ? Tehillim.LESSON_IS_TISHREI : 0;
        return new Tehillim().UnCompressStrFromResourceWithAd(new UnCompress(), day | month | Tehillim.LESSON_IS_DAY);
    }

    static void today(mainApp app) throws Exception {
        Reader r = open(app, "today");
        hc today = new hc();
        today.setDate();
        assertEquals(today.greg2abs(), r.absDate);
        assertEquals(hebrewDate(r.absDate), dateBar(r));
        assertArrayEquals(portion(r.absDate), r.text);
        int strings = 0;
        for (int pos = 0, len; (len = CustomField.StrLen(r.text, pos)) > 0; pos += len)
            strings++;
        // one line a chapter, an empty line after each but the last
        assertEquals(2 * strings - 1, r.lines.size());
        for (int i = 0; i < r.lines.size(); i += 2) {
            CustomFldLineType line = (CustomFldLineType)r.lines.elementAt(i);
            assertEquals(r.getWidth(), line.left + line.pixelWidth);
        }
    }

    static void days(mainApp app) throws Exception {
        Reader r = open(app, "days");
        int today = r.absDate;
        r.keyPressed(r.getKeyCode(Canvas.RIGHT));
        assertEquals(today + 1, r.absDate);
        assertEquals(hebrewDate(today + 1), dateBar(r));
        assertArrayEquals(portion(today + 1), r.text);
        r.keyPressed(r.getKeyCode(Canvas.LEFT));
        assertEquals(hebrewDate(today), dateBar(r));
        assertArrayEquals(portion(today), r.text);
    }

    static void scroll(mainApp app) {
        Reader r = open(app, "scroll");
        r.keyPressed(r.getKeyCode(Canvas.UP));
        assertEquals(0, r.top);
        for (int i = 0; i <= r.lines.size(); i++)
            r.keyPressed(r.getKeyCode(Canvas.DOWN));
        assertEquals(r.lines.size() - 1, r.top);
    }

    static void prefs(mainApp app) {
        Reader r = open(app, "prefs");
        r.keyPressed(r.getKeyCode(Canvas.DOWN));
        assertEquals(1, r.top);
        r.savePrefs();
        assertEquals(1, open(app, "prefs").top);
    }

    static void wrap(mainApp app) {
        Reader r = open(app, "wrap");
        MyBmpFont font = new MyBmpFont(MyBmpFont.MEDIUM);
        int width = r.getWidth() - 4;
        StringBuffer words = new StringBuffer(), longWord = new StringBuffer();
        for (int i = 0; i < 100; i++) {
            words.append("abc ");
            longWord.append('d');
        }
        r.text = ("\u0010\u0004" + words + "\0\u0010\u0004" + longWord + "\0").toCharArray();
        r.layout();
        // the words break after the last space that fits
        font.hebGetAdvance(r.text, 2, words.length(), width);
        CustomFldLineType first = (CustomFldLineType)r.lines.elementAt(0);
        assertEquals(font.advanceLen - font.advanceLen % 4, first.len);
        assertEquals(width - first.pixelWidth, first.left);
        // a word longer than the line breaks where the line is full
        font.hebGetAdvance(longWord.toString().toCharArray(), 0, longWord.length(), width);
        int i = 0;
        while (((CustomFldLineType)r.lines.elementAt(i)).offset != words.length() + 5)
            i++;
        assertEquals(font.advanceLen, ((CustomFldLineType)r.lines.elementAt(i)).len);
    }
}
