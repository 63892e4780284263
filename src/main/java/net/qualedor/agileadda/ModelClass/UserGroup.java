/*
 * Plain data holder for one entry in a user's group list, with two constructors that fill
 * different fields.
 */
package net.qualedor.agileadda.ModelClass;

/**
 * One of a user's groups, under "User Group/<userId>/<uIID>".
 */
public class UserGroup {
    private String userId;
    private String groupId;
    private String uIID;
    private String groupName;
    private String groupRole;
    private String groupPhotoUrl;

    public UserGroup() {
    }

    /**
     * Links a user to a group by id and uIID only; name, role and photo stay null until their
     * setters run.
     */
    public UserGroup(String userId, String groupId, String uIID) {
        this.userId = userId;
        this.groupId = groupId;
        this.uIID = uIID;
    }

    /**
     * Carries the group's display fields but leaves uIID null; setuIID fills it afterwards.
     */
    public UserGroup(String userId, String groupId, String groupName, String groupRole, String groupPhotoUrl) {
        this.userId = userId;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupRole = groupRole;
        this.groupPhotoUrl = groupPhotoUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setuIID(String uIID) {
        this.uIID = uIID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public String getGroupPhotoUrl() {
        return groupPhotoUrl;
    }

    public void setGroupPhotoUrl(String groupPhotoUrl) {
        this.groupPhotoUrl = groupPhotoUrl;
    }
}
