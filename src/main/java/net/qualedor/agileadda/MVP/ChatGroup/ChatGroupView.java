/*
 * Callbacks a group chat screen implements to take messages from ChatGroupPresentor.
 */
package net.qualedor.agileadda.MVP.ChatGroup;

import java.util.List;

import net.qualedor.agileadda.ModelClass.Conversation;

public interface ChatGroupView {
    void getMessage(Conversation conversation);

    void notifyAdapter(List<Conversation> conversationList);
}
