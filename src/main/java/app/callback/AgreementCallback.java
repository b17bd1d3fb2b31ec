package app.callback;

/**
 * The user's answer to the user agreement and privacy policy dialog.
 */
public interface AgreementCallback {
    void userAgreed();

    void userNotAgreed();
}
