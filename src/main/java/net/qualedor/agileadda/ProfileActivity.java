/*
 * Shows one user's profile, read once from the User Information node of the Firebase Realtime
 * Database. onCreate takes the user id from the id extra or falls back to the signed-in user, and
 * hides the message button when the profile is the user's own. init then starts a single read, and
 * setData fills the name with gender, location, about-me text and photo once a record arrives.
 * sendMessageClick opens PrivateMessageActivity with the id and loaded name.
 */
package net.qualedor.agileadda;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.databinding.ActivityProfileBinding;

public class ProfileActivity extends AppCompatActivity {

    private ActivityProfileBinding binding;
    private String userId;
    private DatabaseReference userRef;
    /**
     * Null until the single read returns a record; sendMessageClick checks this before using it.
     */
    private UserInfo uInfo;
    private FirebaseUser fireUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        //firebaseAuth getInstance ...
        fireUser = FirebaseAuth.getInstance().getCurrentUser();

        // own profile: no message button
        if (getIntent() != null){
            // A missing id extra means the user's own profile, and an id equal to the current uid
            // also hides the button.
            userId = getIntent().getStringExtra("id");
            if (userId == null){
                // Requires a signed-in user, because getUid is called on the result of
                // getCurrentUser().
                userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                Log.d("User : ", userId);
                binding.btnMessageProfile.setVisibility(View.GONE);
            }else if (userId.equals(fireUser.getUid())){
                binding.btnMessageProfile.setVisibility(View.GONE);
            }
        }else {
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
            Log.d("User : ", userId);
            binding.btnMessageProfile.setVisibility(View.GONE);
        }


        // The path is root / User Information / userId, the same node SignUpActivity and
        // SetNameDialog write to.
        userRef = FirebaseDatabase.getInstance().getReference().child("root").child("User Information").child(userId);



        init();
    }

    private void init() {
        // Reads once and leaves no listener attached, so later edits to the record do not refresh
        // this screen.
        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // getValue gives null when nothing is stored at the path, in which case setData is
                // skipped and the views keep their layout defaults.
                uInfo = dataSnapshot.getValue(UserInfo.class);
                if (uInfo != null)
                    setData();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void setData() {
        // For a name N and gender Male, the text reads N ( Male ).
        binding.tvFullNameProfile.setText(uInfo.getUserName()+" ( "+uInfo.getGender()+" )");
        binding.tvLocationProfile.setText(uInfo.getLocation());
        binding.tvAboutMeProfile.setText(uInfo.getAboutMe());
        // getPhotoUrl() must be non-null. An empty value skips Glide and leaves the layout's own
        // image in place.
        if (!uInfo.getPhotoUrl().equals("")){
            Glide.with(this).load(Uri.parse(uInfo.getPhotoUrl())).into(binding.ivProfileImageProfile);
        }

    }

    public void sendMessageClick(View view) {
        // Until the record has loaded there is no name to hand on.
        if (uInfo == null)
            return;

        Intent intent = new Intent(this, PrivateMessageActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("name", uInfo.getUserName());
        startActivity(intent);
    }
}
