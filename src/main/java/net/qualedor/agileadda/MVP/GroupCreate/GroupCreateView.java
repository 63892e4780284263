/*
 * Callbacks telling a screen whether GroupCreatePresentor's group was written.
 */
package net.qualedor.agileadda.MVP.GroupCreate;

public interface GroupCreateView {
    void onSuccessGroupCreate();

    void onFailedGroupCreate();
}
