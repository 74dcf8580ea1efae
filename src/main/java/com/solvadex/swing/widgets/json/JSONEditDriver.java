/*
 * Serializes a default CosineBandpassFilterParms object to JSON, opens a JSONEditFrame on it with
 * this driver as the OK/Cancel listener, and reacts when the frame reports an action. The callback
 * reads the edited JSON, closes the frame, and then shows either the JSON in a dialog for OK, or a
 * message naming the button for Cancel or the default close.
 */
package com.solvadex.swing.widgets.json;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.module.filter.CosineBandpassFilterParms;

/*==========================================================
** An example driver for the JSONEditFrame window
==========================================================*/
public class JSONEditDriver implements OKCancelListener {
    /**
     * The only frame this driver opens; the callback compares against it by identity.
     */
    private JSONEditFrame theFrame;

    public static void main(String[] args) {
        CosineBandpassFilterParms bpf = new CosineBandpassFilterParms();
        @SuppressWarnings("unused")
        JSONEditDriver jed = new JSONEditDriver(JsonUtil.toJsonString(bpf));
    }

    private JSONEditDriver(String jsonString) {
        theFrame = new JSONEditFrame(this, "CalmeMex Processing", jsonString);
    }

    @Override
    public void onFrameAction(Action action, JFrame frame) {
        // Actions reported by any other frame are ignored.
        if (theFrame == frame) {
            // The JSON is fetched for every action but only displayed for OK.
            String json = theFrame.getJson();
            theFrame.closeWindow();
            if (action.equals(Action.OK)) {
                JOptionPane.showMessageDialog(
                 null, 
                 json, 
                 "Resulting JSON",
                 JOptionPane.INFORMATION_MESSAGE);
            } else {
                if (action.equals(Action.DEFAULT_CLOSE)) {
                    JOptionPane.showMessageDialog(
                        null, 
                        "The default close button was clicked", 
                        "User Hit Default Close",
                        JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(
                        null, 
                        "The cancel button was clicked", 
                        "User Hit Cancel",
                        JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }
}
