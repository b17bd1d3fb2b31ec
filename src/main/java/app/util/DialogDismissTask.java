package app.util;

import android.app.Dialog;

import java.util.TimerTask;

/**
 * Closes a loading dialog from a Timer. Dialog.dismiss hands the work to the dialog's own thread,
 * so this may run on the Timer thread. The task ends itself after the first run that finds the
 * dialog.
 */
public class DialogDismissTask extends TimerTask {

    private final Dialog dialog;

    public DialogDismissTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        cancel();
    }
}
