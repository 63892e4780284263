/*
 * Feeds the group chat screen its live messages and sends text or image messages to the group.
 * receivedMessage passes the group's messages through ConversationPresentor.receive to onMessage,
 * which forwards each one to the view. sendMessage and imageSend both end in push. push reads the
 * sender's record once and only then writes the new message, so nothing is sent until that read
 * returns.
 */
package net.qualedor.agileadda.MVP.ChatGroup;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import net.qualedor.agileadda.MVP.ConversationPresentor;
import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.Utils.Config;

/**
 * Reads and writes the messages under "Group Conversation/<groupId>". Each message carries the
 * signed-in user's record, read when it is sent.
 */
public class ChatGroupPresentor extends ConversationPresentor {

    private ChatGroupView view;
    private String groupId;
    /**
     * Both references are fixed at construction: convRef for this group's messages and userRef for
     * the signed-in user's own record. Constructing needs a signed-in user, since
     * getCurrentUser().getUid() is read here.
     */
    private DatabaseReference convRef, userRef;

    public ChatGroupPresentor(Context context, ChatGroupView view, String groupId) {
        this.view = view;
        this.groupId = groupId;
        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference().child(Config.ROOT);
        convRef = rootRef.child(Config.GROUP_CONVERSATION).child(groupId);
        userRef = rootRef.child(Config.USER_INFORMATION).child(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Override
    protected void onMessage(Conversation conversation) {
        view.getMessage(conversation);
    }

    public void receivedMessage() {
        receive(convRef);
    }

    public void sendMessage(String msg) {
        // A text message carries an empty image URL; imageSend does the reverse, with an empty
        // text.
        push(msg, "");
    }

    /**
     * Uploads the picked file, then sends its download URL as the message's image.
     */
    public void imageSend(String filePath) {
        upload(groupId, filePath, new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                push("", uri.toString());
            }
        });
    }

    private void push(final String msg, final String imageUrl) {
        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                UserInfo userInfo = dataSnapshot.getValue(UserInfo.class);
                // The record is read at send time, so a later name or photo change shows in later
                // messages but not earlier ones. push() keys sort by creation time, which keeps
                // receive's listener delivering messages in the order they were sent.
                convRef.push().setValue(new Conversation(userInfo, msg, imageUrl, System.currentTimeMillis()));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
