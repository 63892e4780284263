/*
 * Plain data holder that Firebase fills and writes out for a group. GroupCreatePresentor's
 * read-back builds it with getValue(GroupDetails.class) through the no-argument constructor.
 */
package net.qualedor.agileadda.ModelClass;

/**
 * A group's record under "Group Information/<groupId>".
 */
public class GroupDetails {
    private String groupId;
    private String groupName;
    private String groupDiscription;
    /**
     * secret and groupSecretCode are set together by the four-argument constructor and have no
     * setters, so after construction they change only when a stored record is read.
     */
    private boolean secret;
    private String groupSecretCode;
    private String groupCreatorId;
    private String groupCreatorName;
    /**
     * Stays 0 until setGroupCreateTime is called or a stored value is read.
     */
    private long groupCreateTime;
    private String groupPhoto;
    private String coverPhoto;
    private String groupMemberInfoKey;
    private String groupTopicId;

    public GroupDetails() {
    }

    /**
     * Sets only the four fields the user chooses. The id, creator, time, photos and keys stay null
     * or 0 for setters to fill, so getGroupId returns null until setGroupId runs.
     */
    public GroupDetails(String groupName, String groupDiscription, boolean secret, String groupSecretCode) {
        this.groupName = groupName;
        this.groupDiscription = groupDiscription;
        this.secret = secret;
        this.groupSecretCode = groupSecretCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDiscription() {
        return groupDiscription;
    }

    public boolean isSecret() {
        return secret;
    }

    public String getGroupSecretCode() {
        return groupSecretCode;
    }

    public String getGroupCreatorId() {
        return groupCreatorId;
    }

    public void setGroupCreatorId(String groupCreatorId) {
        this.groupCreatorId = groupCreatorId;
    }

    public void setGroupCreatorName(String groupCreatorName) {
        this.groupCreatorName = groupCreatorName;
    }

    public void setGroupCreateTime(long groupCreateTime) {
        this.groupCreateTime = groupCreateTime;
    }

    public String getGroupPhoto() {
        return groupPhoto;
    }

    public void setGroupPhoto(String groupPhoto) {
        this.groupPhoto = groupPhoto;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setGroupMemberInfoKey(String groupMemberInfoKey) {
        this.groupMemberInfoKey = groupMemberInfoKey;
    }

    public String getGroupTopicId() {
        return groupTopicId;
    }

    public void setGroupTopicId(String groupTopicId) {
        this.groupTopicId = groupTopicId;
    }
}
