/*
 * Applet with a Connect button beside a read-only text pane; each press clears the pane and loads
 * session.php from the applet's code base into it, printing any load error to standard output.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class Session extends JApplet
                            implements ActionListener {
    JTextPane textPane;
    JScrollPane scrollPane;

    public void init() {
        // add button and text area to applet
        getContentPane().setLayout(new BorderLayout());
        textPane = new JTextPane();
        // Read-only, so the pane only displays what the server returns.
        textPane.setEditable(false);
        scrollPane = new JScrollPane(textPane);
        JButton connect = new JButton("Connect");
        connect.addActionListener(this);
        getContentPane().add(connect, BorderLayout.WEST);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        // Lays out the components added after the applet started.
        validate();
    }

    public void actionPerformed(ActionEvent event) {
	      String command = event.getActionCommand();
        // A JButton's action command defaults to its label, so this identifies the Connect button.
        if (command == "Connect") { // connect button was pressed
            try {
                // clear the pane, then load session.php from the applet's code base
                textPane.setDocument(textPane.getEditorKit().createDefaultDocument());
                textPane.setPage(getCodeBase().toString() + "session.php");
            } catch (MalformedURLException me) {
                System.out.println("MalformedURLException: " + me);
            } catch (IOException ioe) {
                // On failure the pane stays empty and the error appears only on the console.
                System.out.println("IOException: " + ioe);
            }
        }
    }
}
