package book;

import java.util.Calendar;

/**
 * yy/mm/dd hold a Gregorian or a Hebrew date depending on the last call. Absolute day 1 is January
 * 1 of year 1, Gregorian.
 */
class hc
{
    public int yy;	// Year
    public int mm;
    public int dd;	// Day of month


    /****************************************************************
     *  Convert between absolute date and Gregorian date
     *****************************************************************/

    /* Gregorian leap year */
    private boolean LEAP(int yy)
    {
        // Centuries are leap only when divisible by 400, so 1900 is common and 2000 is leap.
        return 0 == (yy)%4 && ((yy)%100 != 0 || 0 == (yy)%400);
    }

    /**
     * Column 0 is padding so months index from 1. Row 1 is used for leap years.
     */
    private static final int MonthLengths[][] = {
      {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
      {0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}
    };

    // Procedure to convert from Gregorian (absolute) date to Gregorian mm/dd/yy
    // Also used as a component in abs2hebrew()

    void abs2greg(int date)
    {
        int fourcu, yearcu, fourth, year, mmpos;

        // A 400-year span has 146097 days, a century 36524 and four years 1461. Subtracting 1
        // makes day 1 offset zero, so date 1 gives all quotients 0 and January 1 of year 1.
        fourcu = (date - 1) / (400*365 + 100 - 3);
        date = (date - 1) % (400*365 + 100 - 3);
        yearcu = date / (100*365 + 25 - 1);
        date = date % (100*365 + 25 - 1);
        fourth = date / (4*365 + 1);
        date = date % (4*365 + 1);
        year = date / 365;
        date = date % 365;
        yy = 400*fourcu + 100*yearcu + 4*fourth + year;
        // yearcu reaches 4 only on the last day of a 400-year cycle, and year reaches 4 only on
        // the last day of a four-year block. Both cases are December 31, and yy already names that
        // year, so it is not incremented.
        if (4 != yearcu && 4 != year) // Prevent day out of range
        {
            // mm holds the length of the month while walking through the months
            for (yy++, mmpos = 1; (mm = MonthLengths[LEAP(yy) ? 1 : 0][mmpos]) < date+1; mmpos++)
            {
                // The quotients count completed years, hence the yy++ above. The walk continues
                // while the 0-based day is at least the month's length.
                date -= mm;
            }
            mm = mmpos;
            dd = date+1;
        }
        else
        {	// Last day of year
            mm = DEC;
            dd = 31;
        }
        return;
    }


    /***************************************
     * Hebrew calendar functions
     ***************************************/

    static final int JAN = 1;
    static final int FEB = 2;
    static final int MAR = 3;
    static final int APR = 4 ;
    static final int MAY = 5;
    static final int JUN = 6;
    static final int JUL = 7;
    static final int AUG = 8;
    static final int SEP = 9;
    static final int OCT = 10;
    static final int NOV = 11;
    static final int DEC = 12;

    static final int SUN = 0;
    static final int MON = 1;
    static final int TUE = 2;
    static final int WED = 3;
    static final int THU = 4;
    static final int FRI = 5;
    static final int SAT = 6;

    // Approximate Hebrew month for each Gregorian month
    private static int[] mmap = {9, 10, 11, 12, 1, 2, 3, 4, 7, 7, 7, 8};
    /**
     * The HC_SW_ISRAEL bit selects the Israel arrays. init() clears it.
     */
    private int flags;

    /**
     * Tishrei, which starts the year, is 7. A common year has no month 13.
     */
    static final int NISAN = 1;
    static final int IYYAR = 2;
    static final int SIVAN = 3;
    static final int TAMUZ = 4;
    static final int AV = 5;
    static final int ELUL = 6;
    static final int TISHREI = 7;
    static final int CHESHVAN = 8;
    static final int KISLEV = 9;
    static final int TEVET = 10;
    static final int SHVAT = 11;
    static final int ADAR_I = 12;
    static final int ADAR_II = 13;

    public void abs2hebrew(int date2)
    {
	int gyears, amonth;
	hc greg_cal;

	greg_cal = new hc();
	greg_cal.abs2greg(date2);

	dd = 1;
	mm = TISHREI;
	amonth = mmap[greg_cal.mm-1];
	// The loop first tries 3761 plus the Gregorian year and stops at the first year whose Tishrei
	// 1 is after date2. yy-- then steps back, giving +3760 or +3761.
	yy = (3760 + greg_cal.yy);

        while (++yy != 0 && date2 >= hebrew2abs())
        {
            ;
        }
        yy--;

    // The search moves forward in the year's month order from the mmap guess, wrapping from the
    // last Adar to Nisan, so the guess must not be later than the true month. Each test sets dd to
    // the month's length, so hebrew2abs() gives that month's last day.
    for (; (mm = amonth) != 0 && (dd = max_days_in_heb_month(amonth, yy)) != 0
            && yy != 0 && date2 > hebrew2abs(); amonth = (amonth) % MONTHS_IN_HEB(yy) + 1)
        {
            ;
        }
        dd = 1;
        // The dd = 1 above makes hebrew2abs() return the month's first day, and dd becomes the
        // offset from it.
        dd = date2 - hebrew2abs() + 1;

	return;
    }


    /***************************************************
     * Absolute date of the weekday rday on or before
     * the absolute date abs.
     *****************************************************/


    public static int day_on_or_before(int rday, int abs)
    {
        // Needs abs >= rday so the remainder is not negative. Passing abs + 6, as reset_sedra
        // does, gives the first such weekday on or after abs.
        return (abs - ((abs-rday) % 7));
    }


    /************************************************
     * dayofyear-- Get day of the year given a date
     *
     ************************************************/

    private int dayOfYear( )
    {
        // Day of year; January 1 is #1, February 1 is #32, etc.

        int day_of_year = dd + (mm-1)*31;
        // This subtracts how far earlier months fall short of 31 days. March gives 3 (1 + 62 - 3 =
        // 60, March 1 in a common year) and December gives 7 (335).
        if (mm > 2)
        {
            // correction for the months shorter than 31 days

            day_of_year -= (4*mm+23)/10;
            if (LEAP(yy))
            {
                day_of_year++;
            }
        }
        return day_of_year;
    }


    /************************************************
     * greg2abs-- Get absolute day given Gregorian date
     *
     *
     * inputs:			yy
     *					mm (Jan is 1)
     *					dd (first is 1)
     *
     *************************************************/

    public int greg2abs()
    {
	// Adds 365 per earlier year plus the leap days before yy. 1/1/1 gives 1, matching abs2greg.
	return dayOfYear()
	    + ((yy-1) * 365)
            + (((yy-1)/4) - ((yy-1)/100) + ((yy-1)/400));
    }


	/************************************************
	 * hebrew2abs-- Get absolute day given Hebrew date
	 *************************************************/

    public int hebrew2abs()
    {
	int i, dpastm, o;

	dpastm = dd;

	// Months are numbered from Nisan but the year starts at Tishrei. For Nisan through Adar, the
	// whole span from Tishrei to the year's last month is counted first.
	if (mm < TISHREI)
	{
            for (i = TISHREI; i <= MONTHS_IN_HEB(yy); i++)
                dpastm += max_days_in_heb_month(i, yy);
            for (i = NISAN; i < mm; i++)
                dpastm += max_days_in_heb_month(i, yy);
	}
        else
        {    for (i = TISHREI; i < mm; i++)
                dpastm += max_days_in_heb_month(i, yy);
	}

	// For Tishrei 1, dpastm is 1, so its absolute day is elapsed days minus 1373428, which is a
	// multiple of 7. Rosh Hashana therefore has the same weekday under % 7 in both counts.
	o = hebrew_elapsed_days(yy) - 1373429;
	return (dpastm + o);
    }


    /********************************************
     * Hebrew leap year
     *********************************************/

    public static boolean LEAP_YR_HEB(int y)
    {
        // This holds for 7 of every 19 years: positions 3, 6, 8, 11, 14, 17 and 19 (y = 3 gives 22
        // % 19 = 3).
        return (((7 * y) + 1) % 19) < 7;
    }

private static int MONTHS_IN_HEB(int y)
    {
        return hc.LEAP_YR_HEB(y) ? 13 : 12;
    }


    /********************************************
     * hebrew_elapsed_days
     *
     * Number of days elapsed up to Tishri 1 (Hebrew new year)
     * of the given Hebrew year, from the molad of Tishri and
     * the postponement rules.
     *********************************************/

    private static int hebrew_elapsed_days(int y)
    {
        int months_elapsed;
	int parts_elapsed, hours_elapsed, alt_days, day, parts;

        // There are 235 months per 19-year cycle and 12 per year in the current cycle, plus the
        // leap months already passed in it.
        months_elapsed = ((235 * ((y - 1) / 19)) + (12 * ((y - 1) % 19)) + (((7 * ((y-1) % 19)) + 1) / 19));
        // A month is 29 days, 12 hours and 793 parts, with 1080 parts to the hour, and 5 hours 204
        // parts is the starting offset. Splitting months_elapsed at 1080 keeps each product small
        // while whole hours carry into hours_elapsed.
        parts_elapsed = 204 + 793 * (months_elapsed % 1080);
        hours_elapsed = 5 + 12 * months_elapsed + 793 * (months_elapsed / 1080) + parts_elapsed / 1080;

        parts = 1080 * (hours_elapsed % 24) + parts_elapsed % 1080;

        day = 1 + 29 * months_elapsed + hours_elapsed / 24;

        /*
         * Postponement when the molad is late, or falls late on a
         * Tuesday or Monday in the relevant years.
         */

        alt_days = day;
        // 19440 is 18 hours, 9924 is 9 hours 204 parts, and 16789 is 15 hours 589 parts. day % 7
        // uses the same numbering as the SUN..SAT constants.
        if ((parts < 19440) && ((TUE != (day % 7)) || parts < 9924 || LEAP_YR_HEB(y)) &&
                ((MON != (day % 7)) || (parts < 16789) || !LEAP_YR_HEB(y-1)))
            alt_days = day; // don't change - delay does not apply
        else
            alt_days = day + 1;

	/*
	 * If Rosh Hashana falls on Sunday, Wednesday, or Friday, move to next day
	 */

        day = ((alt_days % 7) == SUN || (alt_days % 7) == WED || (alt_days % 7) == FRI)
            ? (alt_days + 1) : alt_days;
        return day;
    }


    int init()
    {
        flags = 0;
        return 0;
    }


    /***************************************************
     *  Hebrew calendar routines for long cheshvan / short kislev
     *  years, max days in a month, parsha of the week, etc.
     *****************************************************/

    private static int days_in_heb_year(int y)
    {
        // Year lengths are 353, 354 or 355 days, or 383, 384 or 385 in a leap year, so the last
        // digit tells short, regular or full.
        return (hc.hebrew_elapsed_days(y+1) - hc.hebrew_elapsed_days(y));
    }

    private static boolean long_cheshvan(int y)
    {
        return ((days_in_heb_year(y) % 10) == 5);
    }


    private static boolean short_kislev(int hebrew_year)
    {
        return ((days_in_heb_year(hebrew_year) % 10) == 3);
    }


    /**
     * Month numbers here are Hebrew (Nisan = 1). Iyyar, Tamuz, Elul, Tevet and Adar II always have
     * 29 days, and Adar (I) has 30 only in a leap year.
     */
    public static int max_days_in_heb_month(int month, int year)
    {
        return (( (month != IYYAR) && (month != TAMUZ) && (month != ELUL) && (month != TEVET) && (month != ADAR_II)) &&
                ((month != ADAR_I) || (LEAP_YR_HEB(year))) && ( ((month)!= CHESHVAN) || (long_cheshvan(year))) &&
                ((month!=KISLEV) || (!short_kislev(year))))?
                30 : 29;
    }


    /*********************************************************
     *
     * get_rambam_number( )
     *
     * Get an absolute rambam number given the book and chapter.
     *
     * "Chapters" numbers that go through the book Mishneh Torah        https://en.wikipedia.org/wiki/Mishneh_Torah
     *********************************************************/

     public static int get_rambam_number(int book, int chapter)
    {
        final int book_nashim = 3;
        int book_rambam_num;

        // The result is 1-based. For example, chapter 0 gives 49 for book 3 and 727 otherwise.
        if (book == book_nashim)
            book_rambam_num = ((chapter + 48) % 339);
        else
            book_rambam_num = ((chapter + 48+678) % 1017);

        return (book_rambam_num+1);  // 1-based
    }


    /**********************************************************
     *  Tachnun routine
     ***********************************************************/


    public int tachnun(int aliyah)
    {
        int result = 1;// default is that we say tachanun.

        // aliyah 0 returns 1 before the weekday test. Otherwise aliyah % 7 is taken as the
        // weekday.
        if (aliyah == 0)
            return 1;
        if ((aliyah%7)== SAT)
            return 0;

        // No tachnun on Rosh Chodesh

        if (dd == 1 || dd == 30)
            return 0;

        // mm and dd are read as a Hebrew date.
        switch (mm)
         {
    case NISAN: return 0;
    case IYYAR: if (dd == 18 || dd == 14) result = 0; break;
    case SIVAN: if (dd <= 12) result = 0; break;
    case TAMUZ: if (dd == 12|| dd == 13) result = 0; break;
    case AV: if (dd == 9 || dd == 15) result = 0; break;
    case ELUL: if (dd == 29) result = 0; break;
    case TISHREI: if ((dd >= 9) || (dd==2)) result = 0; break;
    case KISLEV: if ( dd==19 || dd==20 ||  dd == 10 || (dd >= 25))
                  result = 0; break;
    // Covers Tevet days 1 and 2, or 1 to 3 when Kislev has 29 days, since a run starting on Kislev
    // 25 then ends a day later.
    case TEVET: if ((dd <= 3) && ((dd <= (2 + (short_kislev(yy) ? 1 : 0)))))
                 result = 0; break;
    case SHVAT: if ((dd == 15)) result = 0; break;
    // Both Adars of a leap year share the 14th and 15th.
    case ADAR_I: case ADAR_II: if (dd== 14 || dd==15) result = 0; break;
    }
    return result;
}


    public void setDate()
    {
        Calendar now = Calendar.getInstance();

        yy = now.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based. This fills a Gregorian date for greg2abs().
        mm = now.get(Calendar.MONTH)+1;
        dd = now.get(Calendar.DATE);
    }


    	/*****************************************************
    	 * Index into the sedra arrays by the weekday of Rosh Hashana:
    	 *
    	 * 0 = Monday
    	 * 1 = Tuesday
    	 * 2 = Thursday
    	 * 3 = Saturday
    	 *
    	 *****************************************************/

        private static final int INCOMPLETE = 0;
        private static final int REGULAR    = 1;
        private static final int COMPLETE   = 2;
    	private static final int HC_SW_ISRAEL = 512;
        private int first_saturday;

    	/**
    	 * Rosh Hashana never falls on Sunday, Wednesday or Friday after hebrew_elapsed_days. MON
    	 * maps to 0, and Tuesday, Thursday and Saturday map by halving to 1, 2 and 3.
    	 */
    	private static int ROSH_DAY_INDEX(int dayOfWeek)
    	{
            return ( (dayOfWeek) == MON ? 0 : ((dayOfWeek)/2) );
        }


    	/* Parsha numbers of Vezos Habracha and Bereishis */
    	private static final int VZOS_HABRACHA = 53;
    	public static final int BEREISHIS = 0;	// #0
    	public static final int NUMBER_OF_PARSHIOS = 54;

    	/****************** Sedra arrays *************************/
    	//
    	// Indexed by the day of the week (Rosh Hashana).
    	// The last index selects diaspora (0) or Israel (1).
    	// -1 marks a week without its own reading.

    	private static final int begin_chap 	= 0;
    	private static final int begin_verse 	= 1;
    	private static final int end_chap 		= 2;
    	private static final int end_verse		= 3;

    	/**
    	 * Each entry is one week from first_saturday. Negative values other than -1 are returned
    	 * unchanged by chitas_chumash_num.
    	 */
    	private static final int nonleap_monday_incomplete[] = {
        	51, 52, -1,
        	 0,  1,  2,  3,  4,         // BEREISHIS
        	 5,  6,  7,  8,  9,  10,
        	11, 12, 13, 14, 15, 16,
        	17, 18, 19, 20, -21, 23,
        	24, -1, 25, -26, -28, 30,
        	-31, 33, 34, 35, 36, 37,
        	38, 39, 40, -41, 43, 44,
        	45, 46, 47, 48, 49, -50 };

    	private static final int nonleap_monday_complete_diaspora[] = {
        	51, 52, -1,
        	 0,  1,  2,  3,  4,          // BEREISHIS
        	 5,  6,  7,  8,  9,  10,
        	11, 12, 13, 14, 15, 16,
        	17, 18, 19, 20, -21, 23,
        	24, -1, 25, -26, -28, 30,
        	-31, 33, -1, 34, 35, 36,
        	37, -38, 40, -41, 43, 44,
        	45, 46, 47, 48, 49, -50  };

    	private static final int nonleap_monday_complete_israel[] = nonleap_monday_incomplete;

    	private static final int nonleap_tuesday_regular_diaspora[] = nonleap_monday_complete_diaspora;

    	private static final int nonleap_tuesday_regular_israel[] = nonleap_monday_incomplete;

    	private static final int nonleap_thursday_regular_diaspora[] = {
        	52, -1, -1, 0,  1,  2,  3,  4, 5,  6,  7,  8,  9, 10,
        	11, 12, 13, 14, 15, 16,  17, 18, 19, 20, -21,
        	23, 24, -1, -1, 25, -26, -28, 30, -31, 33, 34,
        	35, 36, 37, 38, 39, 40, -41, 43, 44, 45, 46,
        	47, 48, 49, 50  };

    	private static final int nonleap_thursday_regular_israel[] = {
        	52, -1, -1, 0,  1,  2,  3,  4, 5,  6,  7, 8,  9, 10,
        	11, 12, 13, 14, 15, 16, 17, 18, 19, 20, -21, 23, 24, -1, 25, -26, -28,
        	30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, -41, 43,
        	44, 45, 46, 47, 48, 49, 50 };

    	private static final int nonleap_thursday_complete[] = {
        	52, -1, -1, 0,  1,  2,  3,  4, 5,  6,  7,  8,  9, 10,
        	11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
        	22, 23, 24, -1, 25, -26, -28,
        	30, -31, 33, 34, 35, 36, 37,
        	38, 39, 40, -41, 43, 44, 45,
        	46, 47, 48, 49, 50  };

    	private static final int nonleap_saturday_incomplete[] = {
        	-1, 52, -1, -1,  0, 1,  2,  3, 4,  5,  6,  7,  8, 9, 10, 11, 12,
        	13, 14, 15, 16, 17, 18, 19, 20, -21, 23,
        	24, -1, 25, -26, -28,
        	30, -31, 33, 34, 35,
        	36, 37, 38, 39, 40, -41,
        	43, 44, 45, 46, 47, 48, 49, 50 };


    	private static final int nonleap_saturday_complete[] = {
        	-1, 52, -1, -1,  0, 1,  2,  3, 4,  5,  6,  7,  8, 9, 10, 11, 12,
        	13, 14, 15, 16, 17, 18, 19, 20, -21, 23,
        	24, -1, 25, -26, -28,
        	30, -31, 33, 34, 35,
        	36, 37, 38, 39, 40, -41,
        	43, 44, 45, 46, 47, 48, 49, -50 };

    	private static final int leap_monday_incomplete_diaspora[] = {
        	51, 52, -1,
        	 0,  1,  2,  3,  4,  5,  6,  7,  8,  9, 10,
        	11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
        	22, 23, 24, 25, 26, 27, -1, 28, 29,
        	30, 31, 32, 33, -1, 34, 35,
        	36, 37, -38, 40, -41, 43, 44,
        	45, 46, 47, 48, 49, -50};

    	private static final int leap_monday_incomplete_israel[] = {
        	51, 52, -1,
        	 0,  1,  2,  3,  4,  5,  6,  7,  8,  9, 10,
        	11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
        	22, 23, 24, 25, 26, 27, -1, 28, 29,
        	30, 31, 32, 33, 34, 35, 36, 37, 38,
        	39, 40, -41, 43, 44, 45, 46, 47, 48, 49, -50};

    	private static final int leap_monday_complete_diaspora[] = {
        	51, 52, -1,
        	 0,  1,  2,  3,  4,  5,  6,  7,  8,  9, 10,
        	11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
        	22, 23, 24, 25, 26, 27, -1, -1, 28, 29,
        	30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
        	-41, 43, 44, 45, 46, 47, 48, 49, 50 };

    	private static final int leap_monday_complete_israel[] = {
        	51, 52, -1,
        	 0,  1,  2,  3,  4,  5,  6,  7,  8,  9, 10,
        	11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
        	22, 23, 24, 25, 26, 27, -1, 28, 29,
        	30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41,
        	42, 43, 44, 45, 46, 47, 48, 49, 50 };

    	private static final int leap_tuesday_regular_diaspora[] = leap_monday_complete_diaspora;

    	private static final int leap_tuesday_regular_israel[] = leap_monday_complete_israel;

    	private static final int leap_thursday_incomplete[] = {
        	52, -1, -1,
        	0, 1, 2, 3, 4, 5, 6,
        	7, 8, 9, 10, 11, 12,
        	13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, -1, 29,
        	30, 31, 32, 33, 34, 35,
        	36, 37, 38, 39, 40, 41,
        	42, 43, 44, 45, 46, 47,
        	48, 49, 50 };

    	private static final int leap_thursday_complete[] = {
        	52, -1, -1,
        	0, 1, 2, 3, 4, 5,  6,  7,  8,  9, 10, 11,
        	12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
        	23, 24, 25, 26, 27, 28, -1, 29,
        	30, 31, 32, 33, 34, 35, 36,
        	37, 38, 39, 40,
        	41, 42, 43, 44, 45, 46, 47,
        	48, 49, -50 };

    	private static final int leap_saturday_incomplete[] = {
        	-1, 52, -1, -1, 0, 1, 2, 3, 4, 5, 6, 7,
        	8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
        	20, 21, 22, 23, 24, 25, 26, 27, -1, 28,
        	29, 30, 31, 32, 33,
        	34, 35, 36, 37, 38, 39, 40,
        	-41, 43, 44, 45, 46, 47, 48, 49, -50 };

    	private static final int leap_saturday_complete_diaspora[] = {
        	-1, 52, -1, -1, 0, 1, 2, 3, 4, 5, 6, 7,
        	8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
        	20, 21, 22, 23, 24, 25, 26, 27, -1, 28,
        	29, 30, 31, 32, 33, -1, 34, 35, 36, 37, -38,
        	40, -41, 43, 44, 45, 46, 47, 48, 49, -50 };

    	private static final int leap_saturday_complete_israel[] = leap_saturday_incomplete;

    	/* The sedra table: [leap][Rosh Hashana weekday][year type][diaspora/Israel] */


    	private static final int sedra_years_array[/*month_leap*/][/*Rosh Hashana weekday*/][/*type*/][/*chutz/israel*/][/*PARSHIA NUMBER*/] =
    	{
     	{     // no leap

        // ------ Monday RH --------
    	{ {nonleap_monday_incomplete, nonleap_monday_incomplete},		// 0 = incomplete
    	{null, null},		            // 1 = regular
    	{nonleap_monday_complete_diaspora, nonleap_monday_complete_israel}},	// 2 = complete

        // --------- Tuesday --------
    	{{null, null},	 		   // 0 = Incomplete
    	{nonleap_tuesday_regular_diaspora, nonleap_tuesday_regular_israel},	// 1 = Regular
    	{null, null}                                   		// n/a
    	},

        // ---------- Thursday RH ---------
    	{{null, null},                                             // 0 = inc
    	{ nonleap_thursday_regular_diaspora, nonleap_thursday_regular_israel },  // 1 = reg
    	{nonleap_thursday_complete, nonleap_thursday_complete}                       // 2 = complete
    	},

        // --------- Saturday RH ----------
    	{{nonleap_saturday_incomplete, nonleap_saturday_incomplete},      // 0 = inc
    	{null, null},                             // 1 = reg
    	{nonleap_saturday_complete, nonleap_saturday_complete}},   // 2 = complete
    	},
    	{   // leap
        // ----- MONDAY --------

    	{{leap_monday_incomplete_diaspora, leap_monday_incomplete_israel},                 // 0 = inc
    	{null, null},				      // 1 = reg
    	{leap_monday_complete_diaspora, leap_monday_complete_israel }},  // 2 = complete

        // -------- Tuesday ---------
    	{{null, null},                                             // 0 = inc
    	{leap_tuesday_regular_diaspora, leap_tuesday_regular_israel },   // 1 = reg
    	{null, null}},                                    // 2 = complete (n/a)

        // -------- Thursday ---------
    	{{leap_thursday_incomplete, leap_thursday_incomplete},          // 0 = inc
    	{null, null},                                             // 1 = reg
    	{leap_thursday_complete, leap_thursday_complete},        // 2 = complete
    	},

        // --------- Saturday ---------
    	{{leap_saturday_incomplete, leap_saturday_incomplete},	      // 0 = inc
    	{null,null},					                           // 1 = reg
    	{leap_saturday_complete_diaspora, leap_saturday_complete_israel}}       // 2 = complete
    	}
    };


	/**
	 * A null entry is a year type that cannot occur for that weekday. reset_sedra then returns 1
	 * and leaves this null.
	 */
	private int[] theSedraArray;		// The sedra array being used


    /*****************************************************************************
     * reset_sedra
     *
     * Selects the sedra array for the given Hebrew year; must be called
     * whenever the year changes.  Returns 1 if there is no array for the year.
    	 ******************************************************************************/

    public int reset_sedra(int for_year_in_this_form)
    {
        // A full year is 355 or 385 days, and a short one 353 or 383.
        boolean inst_long_cheshvan = long_cheshvan(for_year_in_this_form),
        inst_short_kislev = short_kislev(for_year_in_this_form);

        int complete_status;
        hc cal_time;
        int text_index, abs_of_rosh_hashonah;


    	// Long cheshvan and not short kislev: complete
    	// Not long cheshvan and short kislev: incomplete
    	// Otherwise regular

        complete_status = ((inst_long_cheshvan==true) && (inst_short_kislev==false)) ? COMPLETE :
            ((inst_long_cheshvan==false) && (inst_short_kislev==true)) ?
                INCOMPLETE : REGULAR;

        cal_time = new hc( );

        cal_time.dd = 1;
        cal_time.mm = TISHREI;
        cal_time.yy = for_year_in_this_form;
        abs_of_rosh_hashonah = cal_time.hebrew2abs();
        // abs % 7 gives Rosh Hashana's weekday on the SUN..SAT scale.
        text_index = abs_of_rosh_hashonah%7;

    	// First Saturday on or after Rosh Hashana
        first_saturday = day_on_or_before(SAT, abs_of_rosh_hashonah+6);

        cal_time.yy = (for_year_in_this_form+1);
        abs_of_rosh_hashonah = cal_time.hebrew2abs( );

        theSedraArray = sedra_years_array[LEAP_YR_HEB(for_year_in_this_form) ? 1 : 0][ROSH_DAY_INDEX(text_index)][complete_status][((flags&HC_SW_ISRAEL)==HC_SW_ISRAEL) ? 1 : 0];

        return ((theSedraArray == null) ? 1 : 0);
    }



    /*******************************************************/
    /*
     * chitas-chumash
     */
    /*******************************************************/


    public static int chitas_chumash_bereishis_or_vzos_habracha(int abs_at_day_in_chumash,  int offset)
    {
	int  shifted_abs;
	hc cal_work;

	// Only the day of the month of this shifted day decides the result.
	shifted_abs = abs_at_day_in_chumash - 6 + offset;

	cal_work = new hc( );
	cal_work.abs2hebrew(shifted_abs);

	// Before the 22nd of the month it is still Vezos Habracha

	if (cal_work.dd < 22)
	    return VZOS_HABRACHA;

	return BEREISHIS;
	}


    public int chitas_chumash_num( int abs)
    {
        int ccdays;
        int ch_result;

        // Requires a non-null array from reset_sedra and abs >= first_saturday. The index counts
        // whole weeks since that Saturday.
        ch_result = theSedraArray[((ccdays = abs-first_saturday)/7)];

    	/* A week without its own reading (-1) takes the reading of the following week. */

    	while (ch_result == -1)
    		{
    		ch_result = theSedraArray[((ccdays += 7)/7)];
    		// A skipped week right before Bereishis gets Vezos Habracha instead.
    		if (ch_result== 0) ch_result = VZOS_HABRACHA;
    		}
    		return (ch_result);
    	}


      /***************************************
       * Hebrew dates as text, in English or in Hebrew letters
       ******************************************/


    private static final String hMonthsHebrewWords[] = {"prjq", "yjja", "pfjr", "gfo{", "ba",
        "mfma", "jyz{", "pfzh", "fmrl", "{bi", "ibz", "yda", "'a yda", "'b yda"};

    private static final String hMonthsEnglishWords[] = {
        "Nisan", "Iyyar", "Sivan", "Tammuz", "Av", "Elul",
        "Tishrei", "Cheshvan", "Kislev", "Teves", "Shevat",
        "Adar", "Adar I", "Adar II" };

    private static final String strHundreds[] = { "x","y","z","{","x{","y{","z{","{{","x{{","y{{"};

    private static final char strTens[] = { 'j','l','m','o','q','r','s','u','w' };

    private static final char strNum[] = { 'a','b','c','d','e','f','g','h','i' };


    public String hebrewDateToStr( boolean hebrew_letters)
    {
        int cdate0, mm0;
        int yy_thousands;
        int yy_rem;
        int cnt_hundreds;
        int cnt_tens;
        int cnt_dd;
        boolean is_leap_year;
        String l1;
        String l2;

        is_leap_year = hc.LEAP_YR_HEB(yy);

        // Month out of range

        if (   ( mm < NISAN)  || ( mm > (is_leap_year ? ADAR_II : ADAR_I)) )
            return ("");  // err.

        // In a leap year, Adar I (12) and Adar II (13) shift by one to reach "Adar I" and "Adar
        // II", skipping plain "Adar" at index 11.
        mm0 = (is_leap_year && mm >= ADAR_I) ? (mm + 1) : mm;

    	cdate0 = dd;
    	yy_thousands = yy/1000;
    	yy_rem = yy%1000;	// lose thousands

    	// For whole thousands, move one thousand into the remainder
    	if ((yy_rem==0) && (yy_thousands>0))
    	{
    	    // For example, 5000 becomes thousands 4 and remainder 1000, drawn as ten hundreds by
    	    // the last strHundreds entry.
    	    yy_rem += 1000;
    	    yy_thousands--;
    	}

        l1 = l2 = null;

        if (!hebrew_letters)
        {
            return cdate0 + " "  + hMonthsEnglishWords[mm0-1] + ", " + yy;
        }

    	// Each listed remainder takes a fixed string. All others, including 0, are composed from
    	// hundreds, tens and units.
    	switch(yy_rem)
    		{
    		case  0:
    		default:
    			l1 = l2 = "";

    			// hundreds

    			cnt_hundreds = ((yy_rem)/100);
    			yy_rem = yy_rem%100;
    			// 15 and 16 use fixed pairs instead of the tens-plus-units letters.
    			if (yy_rem==16)
    			    l1 = "gi";		// 16
    			else
                if (yy_rem==15)
		    {
  			l1 = "fi";	// 15
			}

		else
		{		// tens and units

                cnt_tens = yy_rem /10;
		cnt_dd = yy_rem%10;

		// Units go in before tens and tens before hundreds, with thousands appended last.
		if (cnt_dd > 0)
		    l1 += strNum[cnt_dd -1];

		if (cnt_tens > 0)	// tens
		    l1 += strTens[cnt_tens -1];
		}

		if (cnt_hundreds > 0)	//hundreds
		    l1 += strHundreds[cnt_hundreds-1];
		break;

            case 270: l1 = "ys"; break;
            case 272: l1 = "bys"; break;
            case 274: l1 = "yds"; break;
            case 275: l1 = "eys"; break;
            case 298: l1 = "why"; break;
	    case 304: l1 = "dz"; break;
			case 344: l1 = "odz"; break;
    		}

    	/* thousands */
    		if (yy_thousands > 0) l1+=strNum[yy_thousands - 1];

    		// days

    		if (cdate0==16)
                    l2 = "gi";

                else
                if (cdate0 == 15)
                    l2 = "fi";

                else
                    {				// tens, units
		        cnt_tens = cdate0/10;
    			cnt_dd = (cdate0%10);

    			l2 = "";
    			if (cnt_dd > 0)
    				    l2+=strNum[cnt_dd -1];
    			if (cnt_tens > 0)	// tens
    			    l2+= strTens[cnt_tens-1];
    			}

                // Combine year, month and day

                return l1 + " ," + hMonthsHebrewWords[mm0-1] + " " + l2;
    	}



};
