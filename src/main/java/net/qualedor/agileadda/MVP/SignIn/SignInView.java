/*
 * Callbacks telling the sign-in screen how SIgnInPresentor's attempt ended.
 */
package net.qualedor.agileadda.MVP.SignIn;

public interface SignInView {
    void onSuccessLogIn();

    void onFailedLogIn();
}
