/*
 * Plain mutable holder of layout integers for one line, with no behavior.
 */
package book;

class CustomFldLineType {
	public int offset;
	public int len;	
	public int left;
	public int alignColumn;
	public int pixelWidth;
	public int pixelHeight;
	public int target_href;	
	public int flag;
}
