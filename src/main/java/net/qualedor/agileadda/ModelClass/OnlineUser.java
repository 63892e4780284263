/*
 * Holds the five fields SIgnInPresentor copies from a UserInfo at sign-in: gender becomes
 * userGender and photoUrl becomes userImage. The fields have getters only, so they are fixed once
 * the five-argument constructor has run.
 */
package net.qualedor.agileadda.ModelClass;

/**
 * A signed-in user's entry under "Online/<userId>".
 */
public class OnlineUser {
    private String userId;
    private String userName;
    private String userGender;
    private String sortStatus;
    private String userImage;

    public OnlineUser() {
    }

    public OnlineUser(String userId, String userName, String userGender, String sortStatus, String userImage) {
        this.userId = userId;
        this.userName = userName;
        this.userGender = userGender;
        this.sortStatus = sortStatus;
        this.userImage = userImage;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getSortStatus() {
        return sortStatus;
    }

    public String getUserImage() {
        return userImage;
    }
}
