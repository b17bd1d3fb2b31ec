// Stand-in for DialogUtil's MyDialogListener (com.hss01248.dialog, not served by Maven Central): only the members this app uses.
package com.hss01248.dialog.interfaces;

/** Hears which button of a StyledDialog alert was clicked; the dialog is already closed then. */
public abstract class MyDialogListener {

    /** The first button, the leftmost. */
    public abstract void onFirst();

    /** The second button. */
    public abstract void onSecond();

    /** The third button, shown only when it has a text. */
    public void onThird() {
    }
}
