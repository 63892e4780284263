/*
 * Main menu screen callbacks: secret group lookup outcome and a status toast.
 */
package net.qualedor.agileadda.MVP.MainMenu;

public interface MainMenuView {
    void secretGroupFoundSuccess();

    void secretGroupFoundFailed();

    void userStatusToast(String status);
}
