/*
 * Has no setters, so its three fields are fixed by the three-argument constructor. The no-argument
 * constructor leaves all three null.
 */
package net.qualedor.agileadda.ModelClass;

/**
 * A row of RvUserOnlineAdapter: a member's id, name and location.
 */
public class OnlineMemberItem {
    private String userId;
    private String userName;
    private String userLocation;

    public OnlineMemberItem() {
    }

    public OnlineMemberItem(String userId, String userName, String userLocation) {
        this.userId = userId;
        this.userName = userName;
        this.userLocation = userLocation;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLocation() {
        return userLocation;
    }
}
