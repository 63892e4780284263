/*
 * Shows a modal dialog where the signed-in user enters a group's secret code to ask to join it.
 * Each step is a single database read whose callback starts the next: isExistGroup finds groups
 * whose groupSecretCode matches, joinRequest loads the user's own UserInfo, and isMember checks
 * the group's member list. isJoinRequestSend then checks for an earlier request before pushing a
 * new JoinRequest. Outcomes go to the hosting context, which must implement MainMenuView.
 */
package net.qualedor.agileadda.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import net.qualedor.agileadda.MVP.MainMenu.MainMenuView;
import net.qualedor.agileadda.ModelClass.GroupDetails;
import net.qualedor.agileadda.ModelClass.JoinRequest;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.R;

public class SecretGroupFindDialog {

    // Context & Dialog ............................
    private Dialog dialog;
    private Context context;
    /**
     * The context passed to the constructor is cast to this, so a context that does not implement
     * MainMenuView throws ClassCastException on construction.
     */
    MainMenuView mmView;

    // Firebase ..................................
    private FirebaseUser user;
    /**
     * Each reference is a fixed child of "root"; groupMemberRef and groupRef are the same paths
     * the group-creation dialog writes to.
     */
    private DatabaseReference groupRef, joinRef, userRef, groupMemberRef;

    public SecretGroupFindDialog(final Context context) {
        this.context = context;
        mmView = (MainMenuView) context;

        dialog = new Dialog(context);
        user = FirebaseAuth.getInstance().getCurrentUser();
        groupRef = FirebaseDatabase.getInstance().getReference().child("root").child("Group Information");
        joinRef = FirebaseDatabase.getInstance().getReference().child("root").child("join request");
        userRef = FirebaseDatabase.getInstance().getReference().child("root").child("User Information");
        groupMemberRef = FirebaseDatabase.getInstance().getReference().child("root").child("Group Member Info");
        createDialog();
    }

    /**
     * Called once from the constructor; setCancelable(false) leaves the Cancel button or dismiss()
     * as the only ways to close.
     */
    void createDialog() {

        // Initialize dialog view
        View view = LayoutInflater.from(context).inflate(R.layout.secret_group_find, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        // Initialize code field and buttons
        final EditText etCode = dialog.findViewById(R.id.etCodeDialog);
        AppCompatButton joinButton = dialog.findViewById(R.id.btnJoinRequestDialog);
        AppCompatButton cancelButton = dialog.findViewById(R.id.btnCancleDialog);

        // Join Button On Tap
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                String code = etCode.getText().toString();
                // An empty code shows an error and starts no query; the dialog stays open after a
                // lookup, and dismiss() is public for the caller.
                if (TextUtils.isEmpty(code))
                {
                    etCode.setError("Empty found ....");
                }else {
                    isExistGroup(code);
                }
            }
        });



        // Cancel Button On Tap
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    private void isExistGroup (String code)
    {
        // equalTo matches the stored code exactly, case included; zero matches reports failure and
        // the loop below then does nothing, while several groups sharing a code each get a join
        // request.
        groupRef.orderByChild("groupSecretCode").equalTo(code).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.getChildrenCount()==0){
                    mmView.secretGroupFoundFailed();
                }

                for (DataSnapshot data: dataSnapshot.getChildren())
                {
                    GroupDetails groupDetails = data.getValue(GroupDetails.class);
                    joinRequest(groupDetails);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }


    private void joinRequest(final GroupDetails groupDetails)
    {

        // The user's own record supplies the name and photo copied into the join request.
        userRef.child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                UserInfo userInfo = dataSnapshot.getValue(UserInfo.class);
                isMember(userInfo,groupDetails);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    private void isMember(final UserInfo uInfo,final GroupDetails groupDetails){
        // Queries the group's member list for an entry whose userId equals the current uid; any
        // match means the user is already a member.
        groupMemberRef.child(groupDetails.getGroupId()).orderByChild("userId").equalTo(user.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        if (dataSnapshot.getChildrenCount()==0){
                            isJoinRequestSend(uInfo,groupDetails);
                        }else {
                            mmView.userStatusToast("Already Member in this group ... ");
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void isJoinRequestSend(UserInfo info,final GroupDetails groupDetails)
    {

            // The timestamp is taken before the duplicate check runs, so it marks when the check
            // started rather than when the write happened.
            final JoinRequest jr = new JoinRequest(info.getUserId(),info.getUserName(),info.getPhotoUrl(),System.currentTimeMillis());

            joinRef.child(groupDetails.getGroupId()).orderByChild("userId").equalTo(info.getUserId())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            // Only the absence of a request with this userId allows a new one, so
                            // repeated taps on Join create at most one request per user per group
                            // once the first has been stored.
                            if (dataSnapshot.getChildrenCount()==0){

                                // The pushed key is saved as the request's requestId, so the
                                // stored request carries the key it lives under.
                                String key = joinRef.child(groupDetails.getGroupId()).push().getKey();
                                jr.setRequestId(key);
                                joinRef.child(groupDetails.getGroupId()).child(key).setValue(jr);
                                // Success is reported as soon as the write is issued, without
                                // waiting for the server to confirm it.
                                mmView.secretGroupFoundSuccess();
                            }else {
                                mmView.userStatusToast("All ready Request Send .....");
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });




    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
