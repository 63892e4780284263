/*
 * Callback through which PrivateMessagePresentor hands each received message to the screen.
 */
package net.qualedor.agileadda.MVP.PrivateMessage;

import net.qualedor.agileadda.ModelClass.Conversation;

public interface PrivateMessageView {
    void getMessage(Conversation conversation);
}
