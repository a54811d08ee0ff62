/*
 * Pairs a CustomFldLineType line with an int top value, with no behavior.
 */
package book;

class HREF_LIST_ST {
	CustomFldLineType line;	
	int top;	
}
