/*
 * Builds one text buffer holding a day's psalm chapters followed by one randomly chosen dedication
 * entry. UnCompressStrFromResourceWithAd takes the day from the low bits of its argument and gets
 * the chapter numbers from tehillim_get_list, which adds three extra chapters for flagged months.
 * It fetches each chapter's text from an UnCompress and appends the dedication entry.
 * my_strdup_CustomFldBufferList then joins everything. The lesson_count and list fields carry
 * state between these steps, so the list must be built before the join.
 */
package book;

import java.util.Random;

public class Tehillim {
	private static final int  CustomFldStr_flag    = 0;
	private static final int  CustomFldStr_indent  = 1;
	private static final int  CustomFldStr_str     = 2;
	
	private static final int CustomFldStr_sizeof = 3;
	/* first char flags */
	private static final char CUSTOM_FIELD_LINES_FONT_HEBREW            = 0x10; 
	private static final char CUSTOM_FIELD_LINES_ALIGN_LEFT             = 0x0;

	/**
	 * OR-ed into the first char of an entry to mark the end of its paragraph.
	 */
	private static final char CUSTOM_FIELD_LINES_END_OF_PARAGRAPH       = 0x80;
	/**
	 * Month and day flags sit above the low byte, which holds the day;
	 * LESSON_IS_ELUL|LESSON_IS_DAY|5 is 0x305 and leaves day 5 once LESSON_IS_x is masked off.
	 */
	public static final int LESSON_IS_DAY     = 0x100;
	public static final int LESSON_IS_ELUL    = 0x200;
	public static final int LESSON_IS_TISHREI = 0x400;
	
	public static final int LESSON_IS_x = (LESSON_IS_DAY|LESSON_IS_ELUL|LESSON_IS_TISHREI);

	private static final int DAYS_COUNT = 30;
	/**
	 * Day value for days 29 and 30 together: entries 31 and 32 of tehillim_numbers give chapters
	 * 141 to 151.
	 */
	public static final int DAY_29_AND_30 = 32;
	private static final int LEZCHUS_COUNT = 12;

	private static final int RESOURCES_FOR_AD = 1;
	
	private static final char[][] lezchus_list = {
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray(),
		"".toCharArray()
	}; 
	/**
	 * Day d covers chapters from entry d-1 up to but not including entry d; day 1 gives chapters 1
	 * to 9.
	 */
	private static final int[] tehillim_numbers = {
		1, 10, 18, 23, 29, 35, 39, 44, 49, 55, 60, 66, 69, 72, 77, 79, 83, 88, 90, 97,
		104, 106, 108, 113, 119, 120, 121, 136, 141, 146, 152, 141, 152 };
	/**
	 * Set by tehillim_get_list, grown by the elul step, then read to size list and to place
	 * paragraph marks.
	 */
	private int lesson_count;
	private int[] tehillim_get_list_elul(int outfmt, int[] list)
	{
		int elul;
		int array_size;
		int i, j;
		int tmp_elul;

		tmp_elul = outfmt & ~LESSON_IS_x;

		// Tishrei days below 10 continue the count past 29, so Tishrei 2 becomes 31. Elul keeps
		// its day, with DAY_29_AND_30 read as 29. Any other month returns the list unchanged.
		if ((outfmt & LESSON_IS_TISHREI) != 0 && tmp_elul < 10)
			tmp_elul += 29;
		else if ((outfmt & LESSON_IS_ELUL) != 0)
			tmp_elul = tmp_elul == DAY_29_AND_30 ? 29 : tmp_elul; 
		else
			return list;


		/* We have 3 extra tehillim */
		elul = ((tmp_elul - 1) * 3) + 1;
		// Each count adds three chapters starting at (day-1)*3+1, so day 5 adds 13, 14 and 15, and
		// Tishrei 2 adds 91, 92 and 93.
		array_size = lesson_count + 3;

		/* realloc list */
		int[] new_list = new int[array_size+1];
		if (null == new_list)
			return list;
		lesson_count = array_size;

		for (i = 0; i < array_size - 3; i++)
			new_list[i] = list[i];

		/* include EXTRA Tehillim into list */
		for (j = 0; j < 3; i++,j++)
			new_list[i] = elul++;

		// A zero entry ends the list, and the fetch loop in UnCompressStrFromResourceWithAd stops
		// on it.
		new_list[i] = 0;
		return new_list;
	}
	private int[] tehillim_get_list(int outfmt)
	{
		int day = outfmt & ~LESSON_IS_x;

		int i = tehillim_numbers[day-1];
		int end = tehillim_numbers[day];

		int[] list;
		// lesson_count must be set here, because both the elul step and the buffer join read it.
		lesson_count = end - i;
		int j = 0;

		if (null != (list = new int[lesson_count+1]))
		{
			for (j = 0; i < end; i++, j++)
				list[j] = i;
			list[j] = 0;
			list = tehillim_get_list_elul(outfmt, list);
		}
		return list;
	}
	//copy also strings together 
	private char[] my_strdup_CustomFldBufferList()
	{
		int mem;
		int dest_js;
		int lessons_left = lesson_count;
		// The first pass sums the lengths of all entries up to the null terminator, so a single
		// buffer can hold them all.
		for (mem = 1/* for the terminating 0 */, dest_js = 0;
			list[dest_js] != null; dest_js++)
			mem += CustomField.StrLen(list[dest_js], 0);
		
		char[] buf = new char[mem];
		if (null == buf)
			return buf;

		util.bzero(buf, mem);

		int buf_js = 0;
		for (dest_js = 0; list[dest_js] != null; dest_js++) {
			int start = buf_js;
			buf_js = CustomField.copy(buf, buf_js, list[dest_js]);
			// lessons_left counts down from lesson_count, so every chapter except the last gets
			// the paragraph bit, and the dedication entry never does. With 9 chapters, entries 0
			// to 7 are marked.
			if (lessons_left-- >= 2) 
				buf[start] |= CUSTOM_FIELD_LINES_END_OF_PARAGRAPH;
		}
		return buf;
	}
	private static final int UNCOMPRESS_ERR_NO_SUCH_RESOURCE=1;
	private static final int UNCOMPRESS_ERR_NO_MEMORY=2;
	private static final int UNCOMPRESS_ERR_INVALID_VALUE=3;
	private static final int UNCOMPRESS_ERR_NO_HANDLE=4;
	private static final int UNCOMPRESS_ERR_INCONSISTANT=5;
	private static final int UNCOMPRESS_ERR_SEEK=6;
	private static final int UNCOMPRESS_ERR_READ=7;
		
	private char[][] list;
	private int err;
	public char[]
	UnCompressStrFromResourceWithAd(UnCompress uncomp, int outfmt_tehillim)
	{
		int[] day_list;
		int i;
		int ad;
		char[] rc;

		// Without LESSON_IS_DAY the whole value is passed on as one resource id, with no
		// dedication entry.
		if (0 == (outfmt_tehillim & LESSON_IS_DAY))
			return uncomp.UnCompressStrFromResource(outfmt_tehillim);
		if (null == (day_list = tehillim_get_list(outfmt_tehillim)))
		{
			err = UNCOMPRESS_ERR_NO_MEMORY;
			return null;
		}
		// One slot per chapter, one for the dedication entry and one for the null terminator.
		if (null == (list = new char[lesson_count+RESOURCES_FOR_AD+1][]))
		{
			err = UNCOMPRESS_ERR_NO_MEMORY;
			return null;
		}
		for (i = 0; day_list[i] != 0; i++)
		{
			// Each chapter number is used directly as a resource id.
			list[i] = uncomp.UnCompressStrFromResource(day_list[i]);
			if (list[i] == null) {
				err = UNCOMPRESS_ERR_NO_MEMORY;
				return null;
			}
		}

		/* Randomize Lezchus ad */
		ad = ((new Random().nextInt()) & Integer.MAX_VALUE) % LEZCHUS_COUNT;

		/* include Lezchus ad into list */
		list[i++] = lezchus_list[ad];
		// The sign bit was masked off before the remainder, so ad falls in 0 to LEZCHUS_COUNT-1.
		// The null entry ends both scans in my_strdup_CustomFldBufferList.
		list[i] = null;

		rc = my_strdup_CustomFldBufferList();
		err = 0;
		if (null == rc)
		{ 
			err = UNCOMPRESS_ERR_NO_MEMORY;
		}

		return rc;
	}	
}
