/*
 * Plain data holder for one group member, built by Firebase through the no-argument constructor or
 * by the four-argument one.
 */
package net.qualedor.agileadda.ModelClass;

/**
 * A member's entry under "Group Member Info/<groupId>/<userId>".
 */
public class GroupMember {
    private String userId;
    private String userName;
    private String groupRole;
    private String acceptByUserId;
    private String accepterByUserName;
    private long joinDate;

    public GroupMember() {
    }

    /**
     * Leaves userName and accepterByUserName null for their setters to fill. acceptByUserId and
     * joinDate have setters only, so this class never hands them back.
     */
    public GroupMember(String userId, String groupRole, String acceptByUserId, long joinDate) {
        this.userId = userId;
        this.groupRole = groupRole;
        this.acceptByUserId = acceptByUserId;
        this.joinDate = joinDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public void setAcceptByUserId(String acceptByUserId) {
        this.acceptByUserId = acceptByUserId;
    }

    public String getAccepterByUserName() {
        return accepterByUserName;
    }

    public void setAccepterByUserName(String accepterByUserName) {
        this.accepterByUserName = accepterByUserName;
    }

    public void setJoinDate(long joinDate) {
        this.joinDate = joinDate;
    }
}
