/*
 * Lists the users the signed-in user has private conversations with. A persistent listener on
 * "Private Conversation/<uid>" treats each child key as another user's id. For each key it reads
 * that user's record once from "User Information" and appends it to the list shared with
 * RvMessageListAdapter. The persistent listener is removed in onDestroy.
 */
package net.qualedor.agileadda;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import net.qualedor.agileadda.Adapter.RvMessageListAdapter;
import net.qualedor.agileadda.ModelClass.UserInfo;

public class MessageActivity extends AppCompatActivity {


    private RecyclerView recyclerView;
    private RvMessageListAdapter adapter;
    private DatabaseReference msgRef;
    private DatabaseReference userRef;
    private FirebaseUser user;
    /**
     * The adapter holds this same list, so changes made here reach the view once it is notified.
     */
    private List<UserInfo> userInfoList;
    /**
     * Kept so that onDestroy can detach the exact listener it registered.
     */
    private ValueEventListener msgListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        userInfoList = new ArrayList<>();
        adapter = new RvMessageListAdapter(this, userInfoList);
        recyclerView = findViewById(R.id.rvMessageList);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        user = FirebaseAuth.getInstance().getCurrentUser();

        // The current user is dereferenced here, so a signed-in user is required.
        msgRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("Private Conversation").child(user.getUid());
        userRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("User Information");
        init();
    }

    private void init() {
        // This is a persistent listener. Every change delivers all children again, so the list is
        // cleared before each round of lookups.
        msgListener = msgRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                userInfoList.clear();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    // The lookups run on their own, so rows appear in the order their replies
                    // arrive, not in key order.
                    getUser(data.getKey());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void getUser(String key) {
        userRef.child(key).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                UserInfo user = dataSnapshot.getValue(UserInfo.class);
                userInfoList.add(user);
                // The adapter is notified after each add, so the list grows one row at a time.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    public void sendMsgClickMA(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the persistent listener is detached; the one-time lookups end by themselves after
        // one reply.
        msgRef.removeEventListener(msgListener);
    }
}
