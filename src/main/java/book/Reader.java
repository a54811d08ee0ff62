/*
 * Shows one text as wrapped lines and lets the keys move through it. The constructor restores the
 * last resource and scroll position from the record store and calls load. load picks either the
 * Tehillim portion for the Hebrew date of absDate or resource current, then calls layout. layout
 * splits each flagged string into CustomFldLineType entries that index into text. paint draws
 * those entries from top down, and keyPressed moves top, or moves the day or resource and reloads.
 * savePrefs writes current and top back.
 */
package book;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Ticker;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The screen that shows the book: the day's Tehillim portion in a date-driven Tehillim book,
 * else the text resources one by one.
 */
class Reader extends Canvas implements CommandListener {
	/* first char flags */
	private static final char CUSTOM_FIELD_LINES_FONT_HEBREW      = 0x10;
	/**
	 * A string with this flag gets an empty line after its wrapped lines.
	 */
	private static final char CUSTOM_FIELD_LINES_END_OF_PARAGRAPH = 0x80;

	private mainApp app;
	private String title;
	private Command exitCommand = new Command("Exit", Command.EXIT, 1);
	private MyResources resources = new MyResources();
	private int initErr;
	private MyBmpFont english;
	private MyBmpFont hebrew;
	ShowDate showDate;
	int absDate;
	private UnCompress uncompress = new UnCompress();
	/**
	 * keyPressed keeps this within 1 to number_of_resources - 1.
	 */
	int current = 1;
	char[] text;
	String message;	// one line shown in place of the text
	Vector lines = new Vector();	// CustomFldLineType
	/**
	 * Index into lines of the first line painted.
	 */
	int top;

	public Reader(String title, Ticker ticker, Display display, mainApp app) {
		setTitle(title);
		setTicker(ticker);
		addCommand(exitCommand);
		setCommandListener(this);
		this.app   = app;
		this.title = title;

		// On failure, the fonts and showDate stay null and lines stays empty. keyPressed then
		// ignores keys, sizeChanged returns early, and paint draws only the message.
		initErr = resources.init();
		if (initErr != 0) {
			message = "Book header error " + initErr;
			return;
		}
		english = new MyBmpFont(MyBmpFont.ENGLISH | MyBmpFont.MEDIUM);
		// Without the Hebrew font, fontOf falls back to english for Hebrew-flagged strings.
		if ((MyResources.book_info_flag & MyResources.FLAG_NEED_HEBREW_SUPPORT) != 0)
			hebrew = new MyBmpFont(MyBmpFont.MEDIUM);

		hc today = new hc();
		today.setDate();
		absDate  = today.greg2abs();
		showDate = new ShowDate(hebrew != null ? hebrew : english, getWidth(), getHeight());
		if (resources.isDateDriven)
			showDate.makeVisible(true, absDate);

		// A store that doesn't exist yet throws, which keeps the defaults current 1 and top 0.
		try {
			RecordStore rs = RecordStore.openRecordStore(title, false);
			byte[] rec = rs.getRecord(1);
			rs.closeRecordStore();
			// These are the offsets savePrefs writes at, each value low byte first.
			current = MyResources.readUint32(rec, 0);
			top     = MyResources.readUint32(rec, 4);
		} catch (RecordStoreException e) {
		}
		// A restored top larger than the new line count is clamped by layout.
		load();
	}

	public void savePrefs() {
		byte[] rec = new byte[8];
		// Byte i holds bits 8i to 8i+7, so current 0x0102 gives rec[0] = 2 and rec[1] = 1.
		for (int i = 0; i < 4; i++) {
			rec[i]     = (byte)(current >> (8 * i));
			rec[4 + i] = (byte)(top >> (8 * i));
		}
		try {
			RecordStore rs = RecordStore.openRecordStore(title, true);
			// The first record added to a new store gets id 1, the id the constructor and later
			// saves use.
			if (rs.getNumRecords() == 0)
				rs.addRecord(rec, 0, rec.length);
			else
				rs.setRecord(1, rec, 0, rec.length);
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
		}
	}

	private boolean isTehillimByDate() {
		return resources.isDateDriven && (MyResources.book_info_flag & MyResources.FLAG_BOOK_TYPE_MASK)
				== MyResources.FLAG_BOOK_TEHILLIM;
	}

	/* Reads the shown date's portion or resource current and lays it out. */
	private void load() {
		if (isTehillimByDate()) {
			hc date = new hc();
			date.abs2hebrew(absDate);
			int day = date.dd;
			// When day 29 is the last day of the month, it takes the combined portion, so the 30th
			// day's psalms aren't skipped.
			if (day == 29 && hc.max_days_in_heb_month(date.mm, date.yy) == 29)
				day = Tehillim.DAY_29_AND_30;
			int outfmt = day | Tehillim.LESSON_IS_DAY;
			if (date.mm == hc.ELUL)
				outfmt |= Tehillim.LESSON_IS_ELUL;
			else if (date.mm == hc.TISHREI)
				outfmt |= Tehillim.LESSON_IS_TISHREI;
			text    = new Tehillim().UnCompressStrFromResourceWithAd(uncompress, outfmt);
			// The message shows the calendar day, not the combined value. A null text gives layout
			// no strings, so lines ends up empty.
			message = text == null ? "Day " + date.dd + " error " + uncompress.err : null;
		} else {
			text    = uncompress.UnCompressStrFromResource(current);
			message = text == null ? "Resource " + current + " error " + uncompress.err : null;
		}
		layout();
	}

	private MyBmpFont fontOf(int flag) {
		return (flag & CUSTOM_FIELD_LINES_FONT_HEBREW) != 0 && hebrew != null ? hebrew : english;
	}

	private int textBottom() {
		// Keeps the strip that ShowDate paints at the bottom free of text.
		return getHeight() - (resources.isDateDriven ? showDate.height : 0);
	}

	/* Wraps each string of the text into lines that fit the width less its indent; top stays
	   within the lines. */
	void layout() {
		lines.removeAllElements();
		int width = getWidth();
		int len;
		for (int pos = 0; text != null && (len = CustomField.StrLen(text, pos)) > 0; pos += len) {
			int flag   = text[pos];
			int indent = text[pos + 1];
			MyBmpFont font = fontOf(flag);
			int start = pos + 2;
			// The text chars run from start up to end - 1.
			int end   = pos + len - 1;	// the terminating 0
			do {
				font.hebGetAdvance(text, start, end - start, width - indent);
				// advanceLen is how many chars fit in width - indent; advanceWidth is their width.
				int n = font.advanceLen;
				if (start + n < end) {
					// break after the last space that fits, else where the line is full
					int fit = n;
					while (n > 0 && text[start + n - 1] != ' ')
						n--;
					// Example: "abc abc" with 6 chars fitting backs off to n = 4, "abc ". With no
					// space it keeps fit, and at least 1 char, so start always advances and the
					// loop ends.
					n = n > 0 ? n : Math.max(fit, 1);
					// Measures again so pixelWidth matches the shortened n.
					font.hebGetAdvance(text, start, n, width - indent);
				}
				CustomFldLineType line = new CustomFldLineType();
				line.offset      = start;
				line.len         = n;
				line.flag        = flag;
				line.pixelWidth  = font.advanceWidth;
				line.pixelHeight = font.height;
				// Hebrew lines are right-aligned, with the indent taken from the right edge; other
				// lines start at the indent.
				line.left = (flag & CUSTOM_FIELD_LINES_FONT_HEBREW) != 0 ? width - indent - line.pixelWidth : indent;
				lines.addElement(line);
				start += n;
			} while (start < end);
			if ((flag & CUSTOM_FIELD_LINES_END_OF_PARAGRAPH) != 0) {
				CustomFldLineType empty = new CustomFldLineType();
				empty.flag        = flag;
				empty.pixelHeight = font.height;
				lines.addElement(empty);
			}
		}
		// Keeps top on an existing line, or 0 when there are none.
		top = Math.min(top, Math.max(0, lines.size() - 1));
	}

	protected void paint(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Color.BLACK);
		if (message != null)
			g.drawString(message, 0, 0, Graphics.LEFT | Graphics.TOP);
		int bottom = textBottom();
		// Stops once the next line would start at or below the date strip.
		for (int i = top, y = 0; i < lines.size() && y < bottom; i++) {
			CustomFldLineType line = (CustomFldLineType)lines.elementAt(i);
			MyBmpFont font = fontOf(line.flag);
			if (font.isEnglish)
				g.setFont(font.font);
			font.drawTextHeb(g, line.left, y, text, line.offset, line.len);
			y += line.pixelHeight;
		}
		if (showDate != null)
			showDate.paint(g);
	}

	protected void sizeChanged(int w, int h) {
		if (showDate == null)
			return;
		showDate.sizeChanged(w, h);
		// A new width changes the wrapping.
		layout();
	}

	protected void keyPressed(int keyCode) {
		if (initErr != 0)
			return;
		int action = getGameAction(keyCode);
		if (action == UP && top > 0)
			top--;
		else if (action == DOWN && top < lines.size() - 1)
			top++;
		else if (action == LEFT || action == RIGHT) {
			// Out of range, the resource step returns without reloading or repainting.
			int step = action == RIGHT ? 1 : -1;
			if (isTehillimByDate()) {
				absDate += step;
				showDate.makeVisible(true, absDate);
			} else if (current + step >= 1 && current + step < resources.number_of_resources)
				current += step;
			else
				return;
			// Moving by day has no bound; absDate just shifts by one.
			top = 0;	// a new text starts at its first line
			load();
		}
		repaint();
	}

	public void commandAction(Command c, Displayable d) {
		if (c == exitCommand)
			app.exit();
	}
}
