/*
 * Draws a centered date string on a light blue strip along the bottom edge, using a MyBmpFont to
 * measure and draw it. makeVisible builds and centers the string, and paint only draws it, so
 * makeVisible(true, ...) must run first.
 */
package book;

import javax.microedition.lcdui.Graphics;

class ShowDate{
	private boolean visible = false;
	public int height;
	private int width;
	private int x; private int y;
	private MyBmpFont font;
	private boolean hebrewLetters;
	private String strDate;
	
	ShowDate(MyBmpFont f, int width, int bottom){
		this.font         = f;
		// Read from static state, so MyResources.init must run before this constructor for the
		// flag to take effect.
		hebrewLetters     = (MyResources.book_info_flag & MyResources.FLAG_NEED_HEBREW_SUPPORT) != 0;
		this.height       = font != null ? font.height : 0;
		this.width        = width;
		this.y            = bottom - this.height;
	}
	public void sizeChanged(int width, int bottom){
		this.width = width;
		this.y     = bottom - this.height;
	}
	public void makeVisible(boolean val, int absDate){
		 visible = val;
		 if (visible && font != null) {
			 hc calc = new hc();
			 calc.abs2hebrew(absDate);
			 strDate = calc.hebrewDateToStr(hebrewLetters); 
			 font.hebGetAdvance(strDate.toCharArray(), 0, strDate.length(), width);
			 // Centers the text. hebGetAdvance stops at width, so advanceWidth never exceeds it
			 // and x stays non-negative; width 240 with text 100 wide gives x = 70.
			 x = (width - font.advanceWidth)/2;
		 }
	}
	public void paint(Graphics g) {
		if (visible && font != null) {
			g.setColor(Color.LIGHTSKYBLUE);
	        g.fillRect(0, y, width, height);
	        g.setColor(Color.BLUE);
		    // An English MyBmpFont draws through Graphics.drawChars, which uses the font set on
		    // the Graphics.
		    if (!hebrewLetters) 
				g.setFont(font.font);
			font.drawTextHeb(g, x, y, strDate.toCharArray(), 0, strDate.length());
		}
	}
}
