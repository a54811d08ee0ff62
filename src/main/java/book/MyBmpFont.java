package book;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyBmpFont {
	private char[]  widths = new char[256];
	private int     offsets[]; //not for English.
	public  int     ratio = 1;
	public  int     maxWidth     = 0;
	public  int     height;
	private Image   bmp;    //not for English. 
	public  Font    font;
	public  boolean isEnglish; //Use this font in for English. Use bmp as image for Hebrew
	private int err;
	public static final int SMALL  =1;
	public static final int MEDIUM =2;
	public static final int LARGE  =3;
	public static final int ENGLISH=4;
	
	public static final int BOLD   =8;
	
	private static final int PALM_VOWEL_FIRST   = 0x15;
	private static final int PALM_VOWEL_CHOLOM  = 0x1f;
	private static final int PALM_VOWEL_LAST    = 0x1f;

	public static final char plus = 0x05;
	public static final char minus= 0x06;
	public static final char document= 0x07;

	public MyBmpFont(int flags) {
		isEnglish = (flags & ENGLISH) == ENGLISH;
		if (isEnglish) {
			int style  = (flags & BOLD) == BOLD ? Font.STYLE_BOLD : 0;
			int size   = (flags & 3);
			if      (size == SMALL)  size = Font.SIZE_SMALL;
			else if (size == LARGE)  size = Font.SIZE_LARGE;
			else                     size = 0;
			font = Font.getFont(Font.FACE_PROPORTIONAL,  style, size);
			int i;
			int temp;
			for (i=0; i<=255; i++) {
				temp =  font.charWidth((char)i);
				if (temp > maxWidth) 
					maxWidth = temp;
				widths[i] = (char)temp;
			}
			height = font.getHeight();
		}
		else {
			offsets = new int[256];
			
			//first, try to read index table
			String OrdBmpFolder = "";
			String BMPFolder   = "hebrew";
			String file;
			
			String fontFolder = (flags & BOLD) == BOLD ? OrdBmpFolder : BMPFolder; //indeed!
			int size       = (flags & 3);
			if      (size == SMALL)  
				OrdBmpFolder = "";
			else if (size == LARGE)  
				OrdBmpFolder = "";
			
			file = "/" + OrdBmpFolder + fontFolder;
			
		    byte data[] = util.readFile(file);
		    int i;
		    if (data != null) {
		        ratio = data[0];
		        int acc = 0;
		        int count = data.length > 256 ? 256 : data.length-1;
		        for (i=0; i<count; i++) {
		            int temp = (data[i+1] & 0xff);
		            if (temp > maxWidth) 
		                maxWidth = temp;
	
		            widths[i] = (char)temp; 
		            offsets[i] = acc;
		            acc += widths[i];
		        }
				try {
					bmp = Image.createImage(file + ".png");
				}
				catch (IOException ex) {
					//We failed read the image
					bmp = null;
					return;
				}
				if (bmp == null)
					return;
				height = bmp.getHeight();
		    } else {
		    	err = 2;//No index file found
			}
		}
	}
	
	/**
	 * The method returns the width of the string
	 * @param buf - the data to get widths
	 * @param offset - offset in the data
	 * @param len - number of bytes to get
	 * @param maxLen - maximum width of the line in pixels
	 * @return the width of string, if all the string does not fit into the line
	 * 		   the width of string contained in the line will be returned. 
	 */
	public int hebGetAdvance(char[] buf, int offset, int len, int maxLen) {	
		int i;
		int prev = 0;
		        
		int pos = 0;
		if (isEnglish) {
			if (font == null)
				return 0;
			for (i=0; i<len; i++) {
				char c = (char)(buf[offset+i] & 0xff);
				prev = widths[c];
		        if (pos + prev > maxLen)
		        	break;
		        pos += prev;
			}
			advanceLen = i;
			advanceWidth = pos;
			return pos;
		}
		for (i=0; i<len; i++) {
			char c = (char)(buf[offset+i] & 0xff);
			if ((c <= PALM_VOWEL_LAST) && (c >= PALM_VOWEL_FIRST))
			    continue;
			prev = widths[c];
			//a symbol without width is counted with the width of 0x98
			if (prev == 0)
				prev = widths[0x98];
			if (pos + prev > maxLen)
				break;
			pos += prev;
		}
		advanceLen = i;
		advanceWidth = pos;
		return pos;
	}
	public int advanceWidth;
	public int advanceLen;
	
	
	public void drawChar(Graphics g, int x, int y, char ch) {
		if (bmp == null)
			return;
		char c;
		c = (char)(ch & 0xFF);
		int offset = offsets  [c];
		int width  = widths   [c];
		if (width == 0) {
			c      = 0x98;
			width  = widths[c];
			offset = offsets  [c];
		}
		g.drawRegion(bmp, offset, 0, width, height, 0, x, y, 0);
		
	}

	/**
	 * The method draw the string using BMP font
	 * @param g - Graphics to use
	 * @param x - left position of the string  
	 * @param y - vertical positions of the string
	 * @param buf - the data to draw
	 * @param offset - offset in the data
	 * @param len - number of bytes to get
	 */	
	public void drawTextHeb(Graphics g, int x, int y, char[] buf, int offset, int len) {
		char c;
		int  i;
		char prev = 0;
		int  pos  = x;
		
		if (isEnglish) {
			g.drawChars (buf, offset, len, pos, y, Graphics.LEFT|Graphics.TOP);
			return;
		}
		
		if (bmp == null)
			return;

		for (i=0; i<len ; i++) {
			c = (char)(buf[offset+i] & 0xff);
			
			int pic = offsets  [c];

			if (c <= PALM_VOWEL_LAST && c >= PALM_VOWEL_FIRST) {
				if (prev != 0) {
					int shiftX;
					int shiftY;
					
				    int width   = widths   [c];
				    if (c == PALM_VOWEL_LAST) {
				    	shiftX = -ratio;
				    	shiftY = 0;
				    }
				    else {
				    	shiftX = (prev - ratio - width)/2;
				    	shiftY = (height - ratio);
				    }
					g.drawRegion(bmp, pic, 0, width, height, 0, pos + shiftX, y+shiftY, 0);
				}
			}	
			else {
				int width;
				prev = widths[c];
				if (prev == 0) {
					c = 0x98;
					pic   = offsets[c];
					prev  = widths [c];
					width = prev;
				} else
					width = prev;			
				g.drawRegion(bmp, pic, 0, width, height, 0, pos, y, 0);
				pos += width;
			}
		}
	}
}
