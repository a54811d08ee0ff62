package book;

/**
 * Plain record for one laid-out line, with fields set directly.
 */
class tv1LineType
    {
    int offset, len;
    int left;
    int pixelWidth, pixelHeight;	// actual width/height in pixels of this line
    int id;
    int flag;
    int lineVisibleID;
    }
