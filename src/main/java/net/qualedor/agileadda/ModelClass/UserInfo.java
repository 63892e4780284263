/*
 * Plain data holder for a user. The chat, group and sign-in presenters read it with
 * getValue(UserInfo.class), and it is written as the author inside each Conversation.
 */
package net.qualedor.agileadda.ModelClass;

import com.google.firebase.database.Exclude;

/**
 * A user's record under "User Information/<uid>". The password is kept only in the local cache:
 * the database leaves it out.
 */
public class UserInfo {
    private String eMail;
    private String userId;
    private boolean emailVerified;
    private String userName;
    private long creationTime;
    /**
     * Defaults to an empty string rather than null, so a record with no gender reads back as ""
     * and SIgnInPresentor copies "" into the online entry.
     */
    private String gender = "";
    private String location;
    private String aboutMe;
    private boolean privacy;
    private boolean verefied;
    private String mobileNo;
    private String deviceId;
    private String sortStatus;
    /**
     * Like gender, defaults to "", so a user without a photo comes through as an empty string
     * rather than null.
     */
    private String photoUrl = "";
    private boolean appAdmin;
    /**
     * Filled only through setPassword, which SIgnInPresentor calls before caching, so an object
     * just read from the database lacks it until then.
     */
    private String password;

    public UserInfo() {
    }

    /**
     * Sets the five account fields. gender and photoUrl stay "", the other strings stay null and
     * the booleans stay false.
     */
    public UserInfo(String eMail, String userId, boolean emailVerified, String userName, long creationTime) {
        this.eMail = eMail;
        this.userId = userId;
        this.emailVerified = emailVerified;
        this.userName = userName;
        this.creationTime = creationTime;
    }

    public String geteMail() {
        return eMail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public void setVerefied(boolean verefied) {
        this.verefied = verefied;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSortStatus() {
        return sortStatus;
    }

    public void setSortStatus(String sortStatus) {
        this.sortStatus = sortStatus;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isAppAdmin() {
        return appAdmin;
    }

    @Exclude
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
