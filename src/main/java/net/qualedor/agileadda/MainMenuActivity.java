/*
 * Runs the main menu screen for the signed-in user: a toolbar with settings and logout, plus
 * buttons that open group chats, private messages, the profile and the online list. onCreate
 * builds references to the "User Information", "Topic" and "Online" nodes under "root", then calls
 * init. init reads the user's record once, caches it in LocalDatabase, builds the create-group
 * dialog and writes the record back through updateUser with the current instance token. It also
 * starts SubscribeToTopicService with the user id. The user's "Online" entry is removed on logout
 * and again in onDestroy.
 */
package net.qualedor.agileadda;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import net.qualedor.agileadda.CustomView.CreateGroupDialog;
import net.qualedor.agileadda.CustomView.SecretGroupFindDialog;
import net.qualedor.agileadda.MVP.MainMenu.MainMenuView;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.Service.SubscribeToTopicService;
import net.qualedor.agileadda.Utils.LocalDatabase;

public class MainMenuActivity extends AppCompatActivity implements MainMenuView {
    /**
     * Full class name, used as the log tag in updateUser.
     */
    public static final String TAG = MainMenuActivity.class.getName();
    private Toolbar toolbar;
    private DatabaseReference dRef;
    /**
     * Stays null until the user's record has loaded in init, which is why createGroupClick checks
     * it.
     */
    CreateGroupDialog dialog;
    SecretGroupFindDialog dialogFind;
    LocalDatabase ldb;
    private UserInfo userInfo;
    DatabaseReference topicRef;
    private FirebaseUser user;
    DatabaseReference onlineRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // The device id is read only to be written to the log.
        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d("Phone Id : ", android_id);

        toolbar = findViewById(R.id.toolbarMainMenuActivity);
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the item as handled; returning false for other ids leaves
                // them to default handling. The settings item is consumed without doing anything.
                switch (item.getItemId()) {
                    case R.id.menu_setting:
                        return true;
                    case R.id.menu_logout:
                        // After sign-out the stored user field still holds the uid, so the
                        // "Online" entry can be removed after MainActivity is started. finish
                        // keeps back navigation from returning to this screen.
                        FirebaseAuth.getInstance().signOut();
                        startActivity(new Intent(MainMenuActivity.this, MainActivity.class));
                        LocalDatabase.ClearData();
                        onlineRef.child(user.getUid()).removeValue();
                        Log.d("Online : ","Log out");
                        MainMenuActivity.this.finish();
                        return true;
                    default:
                        return false;
                }
            }
        });
        // All three references share the "root" parent; only the child name differs.
        dRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("User Information");
        topicRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("Topic");
        onlineRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("Online");


        // Built at once, unlike the create-group dialog, so secretGroupClick can show it without
        // waiting for data.
        dialogFind = new SecretGroupFindDialog(this);
        // init dereferences this user at once, so the screen expects someone to be signed in
        // before it opens.
        user = FirebaseAuth.getInstance().getCurrentUser();
        ldb = new LocalDatabase(this);
        init();
    }

    private void init() {
        Log.d("User Id :",user.getUid());
        // A one-time read. The create-group dialog is built inside the callback so it gets the
        // loaded UserInfo rather than an empty one.
        dRef.child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                userInfo = dataSnapshot.getValue(UserInfo.class);
                ldb.setUser(userInfo);
                dialog = new CreateGroupDialog(MainMenuActivity.this, userInfo);
                updateUser(userInfo);
            }

            // A cancelled read is ignored, so dialog stays null and createGroupClick keeps showing
            // the wait toast.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }


        });

        // The service starts without waiting for the user read above to finish.
        final Intent intent = new Intent(this, SubscribeToTopicService.class);
                intent.putExtra("userID", user.getUid());
                startService(intent);
    }

    /**
     * Stores the current instance token, once there is one, as the device id. setValue rewrites
     * the whole user node with this object.
     */
    private void updateUser(UserInfo userInfo) {
        // getToken returns null until a token has been generated; in that case the deviceId from
        // the loaded record is kept.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null)
            userInfo.setDeviceId(token);
        // The completion listener logs only on success, and the failure listener logs the
        // exception message.
        dRef.child(userInfo.getUserId()).setValue(userInfo).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "Update success .....");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d(TAG, e.getMessage());

            }
        });
        // Admins are subscribed to the "AdminNotice" topic every time this runs; nothing here
        // unsubscribes non-admins.
        if (userInfo.isAppAdmin()) {
            FirebaseMessaging.getInstance().subscribeToTopic("AdminNotice");
        }
    }

    public void createGroupClick(View view) {
        if (dialog != null)
           dialog.show();
        else
            Toast.makeText(this, "Please Wait ...", Toast.LENGTH_SHORT).show();

    }

    public void secretGroupClick(View view) {
        dialogFind.show();
    }

    /**
     * This and the next two methods are MainMenuView callbacks. Each shows a toast and closes the
     * secret-group dialog.
     */
    @Override
    public void secretGroupFoundSuccess() {
        Toast.makeText(this, "Join Request send ....", Toast.LENGTH_SHORT).show();
        dialogFind.dismiss();

    }

    @Override
    public void secretGroupFoundFailed() {
        Toast.makeText(this, "No Group Found ....", Toast.LENGTH_SHORT).show();
        dialogFind.dismiss();

    }

    @Override
    public void userStatusToast(String status) {
        Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
        dialogFind.dismiss();
    }


    public void myGroupClick(View view) {
        startActivity(new Intent(this, MyGroupActivity.class));
    }

    public void myProfileClick(View view) {
        startActivity(new Intent(this, ProfileActivity.class));

    }

    /**
     * The same literal is used as both the group id and the display name; the next two handlers
     * follow the same pattern for their groups.
     */
    public void freelancerDiscussionClick(View view) {
        Intent intent = new Intent(this, GroupChatActivity.class);
        intent.putExtra("group_id", "Freelancer Discussion").putExtra("GroupName", "Freelancer Discussion");
        startActivity(intent);

    }

    public void chatActivityClick(View view) {
        Intent intent = new Intent(this, GroupChatActivity.class);
        intent.putExtra("group_id", "Agile Group").putExtra("GroupName", "Agile Group");
        startActivity(intent);
    }

    public void generalGroupClick(View view) {
        Intent intent = new Intent(this, GroupChatActivity.class);
        intent.putExtra("group_id", "General Group").putExtra("GroupName", "General Group");

        startActivity(intent);
    }

    public void messageClick(View view) {
        startActivity(new Intent(this,MessageActivity.class));

    }

    public void onlineClick(View view) {
        startActivity(new Intent(this,OnlineActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("Online : ","Destroy");

        // The null check covers a case where no user was signed in. By default an activity is also
        // destroyed on rotation, and that removes the entry as well.
        if(user!=null)
            onlineRef.child(user.getUid()).removeValue();

    }
}
