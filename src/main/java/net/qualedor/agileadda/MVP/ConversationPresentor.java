package net.qualedor.agileadda.MVP;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.Utils.Config;

/**
 * What the group and private chat presenters share: the messages under a conversation, the present
 * ones in order and then each new one, and the upload of a picked image.
 */
public abstract class ConversationPresentor {

    protected abstract void onMessage(Conversation conversation);

    protected void receive(DatabaseReference convRef) {
        convRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                onMessage(dataSnapshot.getValue(Conversation.class));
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

    /**
     * Stores the file under the storage root and the given folder, then hands on its download URL.
     */
    protected void upload(String folder, String filePath, final OnSuccessListener<Uri> onUrl) {
        File file = new File(filePath);
        final StorageReference imageRef = FirebaseStorage.getInstance().getReference()
                .child(Config.STORAGE_ROOT).child(folder).child(System.currentTimeMillis() + file.getName());
        imageRef.putFile(Uri.fromFile(file)).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                imageRef.getDownloadUrl().addOnSuccessListener(onUrl);
            }
        });
    }
}
