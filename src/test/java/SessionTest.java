/*
 * Tests the Session applet's layout and its Connect button by clicking the button and reading what
 * lands in the text pane. Each test sets the codeBase field, which the overridden getCodeBase
 * returns, to choose a server before calling init and pressing the button.
 */
import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.text.Document;

import org.junit.Test;

public class SessionTest {
    URL codeBase;
    /**
     * An anonymous subclass, so the tests can point the applet at any host by setting codeBase.
     */
    Session applet = new Session() {
        public URL getCodeBase() {
            return codeBase;
        }
    };

    String press() throws Exception {
        BorderLayout layout = (BorderLayout) applet.getContentPane().getLayout();
        ((JButton) layout.getLayoutComponent(BorderLayout.WEST)).doClick();
        // Polls up to 50 times at 100 ms, about five seconds, until the pane holds text.
        for (int i = 0; i < 50 && applet.textPane.getDocument().getLength() == 0; i++) {
            Thread.sleep(100);
        }
        Document document = applet.textPane.getDocument();
        return document.getText(0, document.getLength()).trim();
    }

    @Test
    public void opensWithConnectButtonAndReadOnlyPane() {
        applet.init();
        BorderLayout layout = (BorderLayout) applet.getContentPane().getLayout();
        assertEquals("Connect", ((JButton) layout.getLayoutComponent(BorderLayout.WEST)).getText());
        assertSame(applet.scrollPane, layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(applet.textPane, applet.scrollPane.getViewport().getView());
        assertFalse(applet.textPane.isEditable());
    }

    @Test
    public void connectLoadsSessionPageAnewAtEachPress() throws Exception {
        Process php = new ProcessBuilder("php", "-S", "localhost:8080").start();
        try {
            // Blocks until the server writes its first line to standard error, used here as a sign
            // that it is listening.
            new BufferedReader(new InputStreamReader(php.getErrorStream())).readLine();
            codeBase = new URL("http://localhost:8080/");
            applet.init();
            String first = press();
            // Expects exactly 26 characters, each a digit or a letter from a to v.
            assertTrue(first, first.matches("[0-9a-v]{26}"));
            String second = press();
            assertTrue(second, second.matches("[0-9a-v]{26}"));
            assertNotEquals(first, second);
        } finally {
            php.destroy();
        }
    }

    @Test
    public void connectWithNothingListeningLeavesPaneEmpty() throws Exception {
        // Nothing listens on port 1, so press waits the full five seconds and finds the pane still
        // empty.
        codeBase = new URL("http://localhost:1/");
        applet.init();
        assertEquals("", press());
    }
}
