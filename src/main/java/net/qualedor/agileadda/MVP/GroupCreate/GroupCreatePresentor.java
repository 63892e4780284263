/*
 * Drives group creation for a screen. createGroup reads the signed-in user's record once and hands
 * it, with the activity, to CreateGroupDialog, which writes the group. checkGroup then reads the
 * group's record back and reports to the view. Every path through the two reads ends in one of the
 * view's two callbacks.
 */
package net.qualedor.agileadda.MVP.GroupCreate;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import net.qualedor.agileadda.CustomView.CreateGroupDialog;
import net.qualedor.agileadda.ModelClass.GroupDetails;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.Utils.Config;

/**
 * Creates a group with the same records as the create-group dialog, by the dialog's own
 * createGroup, then tells the view whether the group's record was written.
 */
public class GroupCreatePresentor {

    private GroupCreateView view;
    private Activity activity;
    /**
     * Points at the app's root node; user and group records are both found as children of it.
     */
    private DatabaseReference rootRef;

    public GroupCreatePresentor(Context context, GroupCreateView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        rootRef = FirebaseDatabase.getInstance().getReference().child(Config.ROOT);
    }

    public void createGroup(final GroupDetails groupDetails) {
        rootRef.child(Config.USER_INFORMATION).child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The dialog's own code writes the group, so this screen and the dialog
                        // create the same records. The dialog gets the user record read just
                        // above.
                        new CreateGroupDialog(activity, dataSnapshot.getValue(UserInfo.class)).createGroup(groupDetails);
                        // The id is read only after the dialog's createGroup has run. The
                        // read-back, not the write, decides which callback the view gets.
                        checkGroup(groupDetails.getGroupId());
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        view.onFailedGroupCreate();
                    }
                });
    }

    private void checkGroup(String groupId) {
        rootRef.child(Config.GROUP_INFO).child(groupId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // getValue returns null when nothing is stored at the path, and that case counts
                // as a failed create.
                if (dataSnapshot.getValue(GroupDetails.class) != null) {
                    view.onSuccessGroupCreate();
                } else {
                    view.onFailedGroupCreate();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                view.onFailedGroupCreate();
            }
        });
    }
}
