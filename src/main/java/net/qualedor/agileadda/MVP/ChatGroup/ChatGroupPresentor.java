package net.qualedor.agileadda.MVP.ChatGroup;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.Utils.Config;

/**
 * Reads and writes the messages under "Group Conversation/<groupId>". Each message carries the
 * signed-in user's record, read when it is sent.
 */
public class ChatGroupPresentor {

    private ChatGroupView view;
    private String groupId;
    private DatabaseReference convRef, userRef;

    public ChatGroupPresentor(Context context, ChatGroupView view, String groupId) {
        this.view = view;
        this.groupId = groupId;
        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference().child(Config.ROOT);
        convRef = rootRef.child(Config.GROUP_CONVERSATION).child(groupId);
        userRef = rootRef.child(Config.USER_INFORMATION).child(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    public void receivedMessage() {
        convRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                view.getMessage(dataSnapshot.getValue(Conversation.class));
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    public void sendMessage(String msg) {
        push(msg, "");
    }

    /**
     * Uploads the picked file, then sends its download URL as the message's image.
     */
    public void imageSend(String filePath) {
        File file = new File(filePath);
        final StorageReference imageRef = FirebaseStorage.getInstance().getReference()
                .child(Config.STORAGE_ROOT).child(groupId).child(System.currentTimeMillis() + file.getName());
        imageRef.putFile(Uri.fromFile(file)).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                imageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        push("", uri.toString());
                    }
                });
            }
        });
    }

    private void push(final String msg, final String imageUrl) {
        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                UserInfo userInfo = dataSnapshot.getValue(UserInfo.class);
                convRef.push().setValue(new Conversation(userInfo, msg, imageUrl, System.currentTimeMillis()));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
