/*
 * Entry point of the app. The first startApp call builds one Reader screen, and later calls show
 * that same screen again. destroyApp saves the Reader's preferences, so exit calls it before
 * notifyDestroyed.
 */
package book;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/*
 Rudimentary midlet class that invokes the other classes.
*/

public class mainApp extends MIDlet 
{
    private Display display;
    private boolean firsttime;
    private Reader mainScreen;

    public mainApp() 
        {
        firsttime = true;
        }

    protected void destroyApp(boolean flag) 
        {
        mainScreen.savePrefs();
    	}

    protected void pauseApp() 
        {
    	}

    public void exit() 
        {
        // notifyDestroyed does not call destroyApp, so the preferences are saved here first.
        destroyApp(false);
    	notifyDestroyed();
    	}

    protected void startApp() 
        {
        // startApp runs again when the app resumes after pauseApp. This flag keeps the existing
        // Reader instead of building a new one.
        if (firsttime)
            {
            display = Display.getDisplay(this);
    		mainScreen = new Reader("Shoftim", null, this.display, this);
    		firsttime = false;
    	    }
        this.display.setCurrent(mainScreen);
	    }
}
