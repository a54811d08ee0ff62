/*
 * Reads resource file "/0" and decodes its header into a resource count and a book flag word. init
 * keeps the flag word in a static field that other classes, such as ShowDate, read directly. It
 * also sets isDateDriven from the book type held in the flag's top byte.
 */
package book;

class MyResources {

	public static final int FLAG_NEED_HEBREW_SUPPORT    = 1;
	public static final int FLAG_NEED_ENGLISH_SUPPORT   = 2;
	public static final int FLAG_NEED_HEBREW_VOWELS     = 4;
	public static final int FLAG_TREE_VIEW_HEBREW_SUPPORT=8;
	public static final int FLAG_BOOKS_SIE_EXE__ALLOW_LI_FAKE_BEFORE_LI = 16;
	public static final int FLAG_BOOKS_SIE_EXE__NEED_PALM_HREF    = 32;
	public static final int FLAG_ALLOW_COPY_TEXT    = 64;
	public static final int FLAG_NEED_PRINT_SUPPORT    = 128;
	public static final int FLAG_SIE_BOOK               = 0x10000;	
	public static final int FLAG_HOLIDAY_GUIDE          = 0x20000;
	/**
	 * Evaluates to 0x40000, a bit above the low feature flags and below the book type byte.
	 */
	public static final int FLAG_SPLIT_SCREEN			= 0x01000000/0x40;

	/*BOOK TYPE part of the flag*/
	public static final int FLAG_BOOK_TYPE_MASK  = 0xFF000000;	
	public static final int FLAG_BOOK_HAYOM             = 0x01000000;
	public static final int FLAG_BOOK_RAMBAM_1          = 0x02000000;
	public static final int FLAG_BOOK_RAMBAM_3          = 0x03000000;
	public static final int FLAG_BOOK_TANYA_MASK 		= 0x07000000;
	public static final int FLAG_BOOK_TANYA             = 0x04000000;
	public static final int FLAG_BOOK_TANYA_REGULAR     = 0x05000000;
	public static final int FLAG_BOOK_TANYA_LEAP        = 0x06000000;
	public static final int FLAG_BOOK_TANYA_RESERVED    = 0x07000000;


	public static final int FLAG_BOOK_TEHILLIM          = 0x08000000;
	public static final int FLAG_BOOK_MOREH_SHIUR       = 0x09000000;
	public static final int FLAG_BOOK_SEFER_HAMITZVOS   = 0x0A000000;
	public static final int FLAG_BOOK_DAILY_CHUMASH     = 0x0B000000;
	public static final int FLAG_BOOK_WEEKLY_CHUMASH    = 0x0C000000;

	private byte[] _resources;
	public  int number_of_resources;
	public  static int book_info_flag;
	public  boolean isDateDriven;
	/**
	 * Little-endian, so the byte at pos is the lowest. A top byte of 0x80 or more overflows into a
	 * negative int: bytes 00 00 00 04 give 0x04000000, and FF FF FF FF give -1.
	 */
	public static int readUint32(byte[] arr, int pos) {
		return (arr[pos++] & 0xFF) + 
		 	   (arr[pos++] & 0xFF)*(1<<8) + 
		 	   (arr[pos++] & 0xFF)*(1<<16)+
		 	   (arr[pos++] & 0xFF)*(1<<24);
	}
	public int init() {
		_resources = util.readFile("/" + 0);
		if (_resources == null) 
			return -1;
		number_of_resources = readUint32(this._resources, 0);
		book_info_flag      = readUint32(this._resources, 4);
		// Only the count is checked here; book_info_flag has already been stored even when this
		// returns -2.
		if (number_of_resources < 0) 
			return -2;
		// Only the top byte decides; the daily and weekly chumash values, the reserved Tanya value
		// and zero all reach default.
		switch (book_info_flag & FLAG_BOOK_TYPE_MASK) {
			case FLAG_BOOK_HAYOM:
			case FLAG_BOOK_TANYA_REGULAR:
			case FLAG_BOOK_TANYA:
			case FLAG_BOOK_TANYA_LEAP:
			case FLAG_BOOK_MOREH_SHIUR:	
			case FLAG_BOOK_TEHILLIM:  
			case FLAG_BOOK_RAMBAM_1:
			case FLAG_BOOK_RAMBAM_3:
			case FLAG_BOOK_SEFER_HAMITZVOS:
				isDateDriven = true;
				break;
			default:
				isDateDriven = false;
		}
		return 0;
	}
}
