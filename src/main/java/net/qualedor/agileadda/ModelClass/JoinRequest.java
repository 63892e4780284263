/*
 * Plain data holder for one join request, built by Firebase through the no-argument constructor or
 * by the four-argument one.
 */
package net.qualedor.agileadda.ModelClass;

/**
 * A request to join a secret group, under "join request/<groupId>/<requestId>".
 */
public class JoinRequest {
    private String requestId;
    private String userId;
    private String userName;
    private String photoUrl;
    private long time;

    public JoinRequest() {
    }

    /**
     * requestId stays null here and is set afterwards through setRequestId.
     */
    public JoinRequest(String userId, String userName, String photoUrl, long time) {
        this.userId = userId;
        this.userName = userName;
        this.photoUrl = photoUrl;
        this.time = time;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
