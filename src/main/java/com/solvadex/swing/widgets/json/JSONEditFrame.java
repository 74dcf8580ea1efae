/*
 * Shows a JSON string in an editable monospaced text area with OK and Cancel buttons, and reports
 * each button and the window's close box to the OKCancelListener given, passing the frame itself.
 * The frame never closes on its own: the listener reads the text with getJson and disposes of the
 * window with closeWindow when it chooses. The constructor builds, lays out and shows the window
 * in one go.
 */
package com.solvadex.swing.widgets.json;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/*==========================================================
** A window to edit a JSON text, with OK and Cancel buttons
==========================================================*/
public class JSONEditFrame extends JFrame {
    private static final long serialVersionUID = 1L;

    JTextArea textArea;
    JButton okButton, cancelButton;

    /**
     * Builds and shows the frame. OK, Cancel and the window's close
     * box are passed to the listener, which closes the window with closeWindow.
     */
    public JSONEditFrame(OKCancelListener listener, String title, String json) {
        super(title);
        // Twenty rows by sixty columns sets the preferred size that pack uses below.
        textArea = new JTextArea(json, 20, 60);
        textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                listener.onFrameAction(OKCancelListener.Action.OK, JSONEditFrame.this);
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                listener.onFrameAction(OKCancelListener.Action.CANCEL, JSONEditFrame.this);
            }
        });
        // Without DO_NOTHING_ON_CLOSE the frame would hide itself before the listener decides;
        // this way the close box only sends DEFAULT_CLOSE.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                listener.onFrameAction(OKCancelListener.Action.DEFAULT_CLOSE, JSONEditFrame.this);
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack must size the frame before it is centred on the screen and shown.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * @return the edited text
     */
    public String getJson() {
        return textArea.getText();
    }

    public void closeWindow() {
        dispose();
    }
}
