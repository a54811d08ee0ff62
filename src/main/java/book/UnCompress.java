package book;

/**
 * Reads a text resource: the uint32 little-endian length in chars of the text, then the text
 * compressed in the PalmDoc LZ77 scheme.
 */
class UnCompress {
	private static final int UNCOMPRESS_ERR_NO_SUCH_RESOURCE = 1;
	private static final int UNCOMPRESS_ERR_INVALID_VALUE    = 3;
	private static final int UNCOMPRESS_ERR_INCONSISTANT     = 5;

	public int err;

	public char[] UnCompressStrFromResource(int id) {
		byte[] data = util.readFile("/" + id);
		if (data == null || data.length < 4) {
			err = UNCOMPRESS_ERR_NO_SUCH_RESOURCE;
			return null;
		}
		char[] out = new char[MyResources.readUint32(data, 0)];
		int n = 0;
		try {
			for (int i = 4; i < data.length; ) {
				int b = data[i++] & 0xFF;
				if (b >= 1 && b <= 8) {
					while (b-- > 0)
						out[n++] = (char)(data[i++] & 0xFF);
				} else if (b < 0x80) {
					out[n++] = (char)b;
				} else if (b >= 0xC0) {
					out[n++] = ' ';
					out[n++] = (char)(b ^ 0x80);
				} else {
					// 0x80 to 0xBF: 11 bits back, 3 bits count less 3; bytes 80 13 copy 6 chars
					// from 2 back.
					int x = ((b << 8) | (data[i++] & 0xFF)) & 0x3FFF;
					int back = x >> 3;
					if (back > n) {
						err = UNCOMPRESS_ERR_INVALID_VALUE;
						return null;
					}
					// Char by char, so a copy may read what it has just written.
					for (int count = (x & 7) + 3; count > 0; count--, n++)
						out[n] = out[n - back];
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			n = -1; // more output than the header says, or the input ends inside a code
		}
		// The header's count must be met exactly.
		if (n != out.length) {
			err = UNCOMPRESS_ERR_INCONSISTANT;
			return null;
		}
		err = 0;
		return out;
	}
}
