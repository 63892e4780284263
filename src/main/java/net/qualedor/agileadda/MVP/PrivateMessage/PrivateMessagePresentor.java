/*
 * Gives the private chat screen the messages between the signed-in user and one other user, and
 * sends text or images to that user. getUser caches the sender's record in userInfo. sendMessage
 * and imageSend build a Conversation from that cache and hand it to push. receivedMessage listens
 * on the sender's own copy through ConversationPresentor.receive. getUser must have delivered its
 * result before a message is sent, or the message is written with a null user.
 */
package net.qualedor.agileadda.MVP.PrivateMessage;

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
 * One-to-one chat. Each message is written under "Private Conversation/<me>/<to>" and
 * "Private Conversation/<to>/<me>" with the same key, so both users see it.
 */
public class PrivateMessagePresentor extends ConversationPresentor {

    private PrivateMessageView view;
    /**
     * me is the signed-in user's uid, read once at construction; to is the other user's uid.
     * Together they name both copies of the conversation.
     */
    private String me, to;
    private DatabaseReference rootRef;
    /**
     * Set only by getUser's callback and null until then. Every later message reuses this one
     * snapshot of the record.
     */
    private UserInfo userInfo;

    public PrivateMessagePresentor(Context context, PrivateMessageView view, String to) {
        this.view = view;
        this.to = to;
        me = FirebaseAuth.getInstance().getCurrentUser().getUid();
        rootRef = FirebaseDatabase.getInstance().getReference().child(Config.ROOT);
    }

    @Override
    protected void onMessage(Conversation conversation) {
        view.getMessage(conversation);
    }

    public void getUser() {
        rootRef.child(Config.USER_INFORMATION).child(me).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                userInfo = dataSnapshot.getValue(UserInfo.class);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    public void receivedMessage() {
        // Only the sender's own copy is read. push writes both copies, so messages from either
        // side appear here.
        receive(rootRef.child(Config.PRIVATE_CONVERSATION).child(me).child(to));
    }

    public void sendMessage(String msg) {
        push(new Conversation(userInfo, msg, "", System.currentTimeMillis()));
    }

    /**
     * Uploads the picked file, then sends its download URL with an empty text, which marks an
     * image for RvPrivateMessageAdapter.
     */
    public void imageSend(String filePath) {
        upload(me, filePath, new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                push(new Conversation(userInfo, "", uri.toString(), System.currentTimeMillis()));
            }
        });
    }

    private void push(Conversation conversation) {
        DatabaseReference convRef = rootRef.child(Config.PRIVATE_CONVERSATION);
        // push() here only makes a new unique key; nothing is written at that child until the two
        // setValue calls below reuse the key.
        String key = convRef.child(me).child(to).push().getKey();
        convRef.child(me).child(to).child(key).setValue(conversation);
        convRef.child(to).child(me).child(key).setValue(conversation);
    }
}
