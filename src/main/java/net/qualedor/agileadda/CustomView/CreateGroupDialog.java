/*
 * Builds a modal dialog without a title bar where the signed-in user names and describes a new
 * group, then saves it to the Firebase Realtime Database under "root". The secret code is
 * generated once when the dialog is built and is the one stored with the group. On create,
 * createGroup fills in the creator data and subscribes the device to a messaging topic made from
 * the name and code. It then writes the topic, the group, the creator's membership and, once the
 * group write succeeds, a per-user group entry through addMyGroup. The dialog closes on Cancel or
 * after that last step.
 */
package net.qualedor.agileadda.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import net.qualedor.agileadda.ModelClass.GroupDetails;
import net.qualedor.agileadda.ModelClass.GroupMember;
import net.qualedor.agileadda.ModelClass.UserGroup;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.R;
import net.qualedor.agileadda.Utils.Config;

public class CreateGroupDialog {

    private Dialog dialog;

    private Context context;

    // Firebase .....................
    private FirebaseUser user;
    /**
     * All four references point into the same "root" node; topicRef, groupMemberRef and groupRef
     * are fixed children of it.
     */
    private DatabaseReference rootRef, topicRef, groupMemberRef, groupRef;

    private UserInfo uInfo;

    /**
     * The current user is read once here, so a user must already be signed in when the dialog is
     * constructed; uInfo supplies the display name stored on the group and the membership.
     */
    public CreateGroupDialog(Context context, UserInfo uInfo) {
        this.context = context;
        this.uInfo = uInfo;
        dialog = new Dialog(context);
        user = FirebaseAuth.getInstance().getCurrentUser();
        rootRef = FirebaseDatabase.getInstance().getReference().child("root");
        topicRef = FirebaseDatabase.getInstance().getReference().child("root").child("Topic");

        groupMemberRef= FirebaseDatabase.getInstance().getReference().child("root").child("Group Member Info");
        groupRef = FirebaseDatabase.getInstance().getReference().child("root").child("Group Information");
        createDialog();
    }

    /**
     * setCancelable(false) means Back or a touch outside does not close the dialog; only the
     * Cancel button or a successful create dismisses it.
     */
    private void createDialog(){

        /*
         **
         **  Inflate the Group Create View
         **
         */
        View view = LayoutInflater.from(context).inflate(R.layout.activity_group_create, null);
        // Android requires window features to be requested before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);


        /*
         **
         ** Take All Edittext and button
         **
         */

        final String code = Config.SecretCodeGenerate();

        // These lookups go through the dialog, so they must run after setContentView; before it
        // they would return null.
        final TextInputEditText gName = dialog.findViewById(R.id.etGroupName);
        final TextInputEditText aboutGroup = dialog.findViewById(R.id.etGroupDiscription);
        final TextInputEditText secretCode = dialog.findViewById(R.id.etGroupSecretCode);
        Button createButton = dialog.findViewById(R.id.btnCreateGroup);
        Button cancelButton = dialog.findViewById(R.id.btnCancleGroup);
        final LinearLayout secretCodeLayout = dialog.findViewById(R.id.layoutSecretCode);

        Switch groupStatusSwitch = dialog.findViewById(R.id.swGroupStatus);
        // With the switch disabled the user cannot toggle it, so isSecret normally stays true and
        // the code row stays visible.
        groupStatusSwitch.setEnabled(false);

        // A one-element array lets the anonymous listeners change a value captured from this
        // method, because captured locals must be effectively final.
        final boolean[] isSecret = {true};

        // The field only displays the code; the create handler passes the generated code, not the
        // field's text, so edits to this field are not saved.
        secretCode.setText(code);
        groupStatusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isSecret[0] = true;
                    secretCodeLayout.setVisibility(View.VISIBLE);
                    secretCode.setText(code);

                }else {
                    isSecret[0] = false;
                    secretCodeLayout.setVisibility(View.GONE);
                }
            }
        });

        // Cancel the Create Panel ....

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Both fields are checked before deciding, so each empty field gets its error
                // marker in the same tap.
                String name = gName.getText().toString();
                String discription = aboutGroup.getText().toString();

                boolean valid = true;

                if (TextUtils.isEmpty(name)){
                    gName.setError("Empty Found ...");
                    valid = false;
                }
                if (TextUtils.isEmpty(discription)){
                    aboutGroup.setError("Empty Field Found ....");
                    valid = false;
                }
                if (valid) {
                    GroupDetails groupDetails = new GroupDetails(name, discription, isSecret[0], code);
                    createGroup(groupDetails);
                }

            }
        });
    }

    /**
     * Steps run in this order: fill in details, subscribe to the topic, record the topic, reserve
     * a group id, write the group, then write the membership. The membership write is issued
     * without waiting for the group write's result.
     */
    public void createGroup(final GroupDetails groupDetails) {
        groupDetails.setGroupCreatorId(user.getUid());
        groupDetails.setGroupCreateTime(System.currentTimeMillis());
        groupDetails.setGroupCreatorName(uInfo.getUserName());
        groupDetails.setGroupPhoto("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Asset%2Fgroup.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        groupDetails.setCoverPhoto("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Asset%2Fgroup_cover.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        groupDetails.setGroupMemberInfoKey("");
        // "\\s+" strips every run of whitespace, so a name "Dev Team" with code "x9" gives the
        // topic "DevTeamx9"; messaging topic names cannot contain spaces.
        final String topicId = (groupDetails.getGroupName()+groupDetails.getGroupSecretCode()).replaceAll("\\s+","");
        groupDetails.setGroupTopicId(topicId);

        /**
         *
         * Subscribe in Topic (FireBaseMessaging)......
         *
         * **/

        FirebaseMessaging.getInstance().subscribeToTopic(topicId)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    // The subscription result is only logged and does not stop group creation; on
                    // failure both this listener and the failure listener log.
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful())
                            Log.d(groupDetails.getGroupName()+" : ","Subscribe success ...");
                        else
                            Log.d(groupDetails.getGroupName()+" : ","Subscribe Failed ...");
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d(groupDetails.getGroupName()+" : ",e.getMessage());
            }
        });

        // Save Topic id in topic child .,...........

        topicRef.child(user.getUid()).push().setValue(topicId);


        // Save Group Member information

        GroupMember member= new GroupMember(user.getUid(),"Super Admin",user.getUid(),System.currentTimeMillis());
        // The creator is stored as "Super Admin" and as the one who accepted themselves, with the
        // same uid in both id slots of the constructor.
        member.setUserName(uInfo.getUserName());
        member.setAccepterByUserName(uInfo.getUserName());
        member.setAcceptByUserId(user.getUid());

        // Save group Informaion into group information child ....

        final String groupId = groupRef.push().getKey();
        // push().getKey() makes a unique, time-ordered key on the device without a network call;
        // it is also saved inside the details so the record carries its own id.
        groupDetails.setGroupId(groupId);

        // Only a confirmed group write leads to addMyGroup and dismissal; on failure a toast is
        // shown and the dialog stays open.
        groupRef.child(groupId).setValue(groupDetails).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Add my Group and Save my All group Information ....

                addMyGroup(groupDetails);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d("Group Create Failed : ",e.getMessage());
                Toast.makeText(context,"Group Create Failed .....",Toast.LENGTH_SHORT).show();
            }
        });



        // Add Group is Member Information ...............

        groupMemberRef.child(groupId).child(user.getUid()).setValue(member);


    }

    /**
     * Adds an index entry under "User Group"/uid, keyed by a pushed key that is also stored in the
     * UserGroup object, so the user's group list can find this group.
     */
    private void addMyGroup(GroupDetails groupDetails) {

        //type my user group information .......

        String key = rootRef.child("User Group").child(user.getUid()).push().getKey();
        UserGroup userGroup = new UserGroup(user.getUid(), groupDetails.getGroupId(), key);
        userGroup.setGroupName(groupDetails.getGroupName());
        userGroup.setGroupRole("Super Admin");
        userGroup.setGroupPhotoUrl(groupDetails.getGroupPhoto());
        rootRef.child("User Group").child(user.getUid()).child(key).setValue(userGroup);

        // The toast and dismissal follow the write call at once and do not wait for it to be
        // confirmed.
        Toast.makeText(context,"Group Create Success ....",Toast.LENGTH_SHORT).show();
        dialog.dismiss();

    }

    public void show() {
        dialog.show();
    }
}
