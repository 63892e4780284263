package net.qualedor.agileadda.ModelClass;

/**
 * One chat message: its author, the text, an image URL and the time in epoch milliseconds.
 */
public class Conversation {
    private UserInfo user;
    private String msg;
    private String imageUrl;
    private long time;

    public Conversation() {
    }

    public Conversation(UserInfo user, String msg, String imageUrl, long time) {
        this.user = user;
        this.msg = msg;
        this.imageUrl = imageUrl;
        this.time = time;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getMsg() {
        return msg;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getTime() {
        return time;
    }
}
