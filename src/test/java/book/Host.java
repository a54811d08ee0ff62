package book;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs a test's check inside MicroEmulator, started in this JVM with book.mainApp as
 * org.microemu.app.Headless does: the test class is loaded again through the MIDlet's class
 * loader, so that its static check method sees the project's classes and resources as a phone
 * would, and is called with the running MIDlet.
 */
final class Host {
    static void check(Class test, String method) throws Throwable {
        // Another test's MIDlet may still be current; the wait is for a new one.
        MIDlet before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"book.mainApp"});
        MIDlet app = null;
        // Waits at most 200 times 50 ms, 10 s, for the MIDlet to show a screen.
        for (int i = 0; i < 200 && ((app = MIDletBridge.getCurrentMIDlet()) == before || app == null
                || Display.getDisplay(app).getCurrent() == null); i++)
            Thread.sleep(50);
        Class inHost = Class.forName(test.getName(), true, app.getClass().getClassLoader());
        Method m = inHost.getDeclaredMethod(method, new Class[] {app.getClass()});
        m.setAccessible(true);
        try {
            m.invoke(null, new Object[] {app});
        } catch (InvocationTargetException e) {
            // Rethrows the check's own failure rather than the reflection wrapper.
            throw e.getCause();
        }
    }
}
