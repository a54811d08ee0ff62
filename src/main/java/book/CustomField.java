package book;

/**
 * A custom-field string: flag char, indent char, the text chars and a terminating 0.
 */
class CustomField {
	/* The chars that the string at pos takes, its terminating 0 included; 0 when none starts there. */
	static int StrLen(char[] s, int pos) {
		if (s.length - pos < 2)
			return 0;
		// Skips flag and indent, which may be 0; flag, indent, "ab", 0 gives 5.
		int i = pos + 2;
		while (i < s.length && s[i++] != 0)
			;
		return i - pos;
	}

	/* Copies src's first string into dest at start and returns the position after it. */
	static int copy(char[] dest, int start, char[] src) {
		int len = StrLen(src, 0);
		util.memcpy(dest, start, src, len);
		return start + len;
	}
}
