package com.solvadex.swing.widgets.json;

import javax.swing.JFrame;

/*==============================================================
** Listens for OK or Cancel from the JSONEditFrame window
==============================================================*/
public interface OKCancelListener {
    public enum Action { OK, CANCEL, DEFAULT_CLOSE };

    /**
     * The frame argument lets one listener tell several windows apart.
     */
    void onFrameAction(Action action, JFrame frame);
}
