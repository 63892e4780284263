/*
 * Shows the groups listed under "User Group/<uid>" for the signed-in user. onCreate sets up the
 * toolbar and a vertical RecyclerView backed by a list shared with RvMyGroupsAdapter, then
 * getUserGroup reads the node once. Each child is turned into a UserGroup and appended to that
 * list.
 */
package net.qualedor.agileadda;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import net.qualedor.agileadda.Adapter.RvMyGroupsAdapter;
import net.qualedor.agileadda.ModelClass.UserGroup;

public class MyGroupActivity extends AppCompatActivity{

    private Toolbar toolbar;
    private RecyclerView rvMyGroup;
    private List<UserGroup> myGroups;
    private DatabaseReference userGroupRef;
    private DatabaseReference userInfoRef;
    private FirebaseUser user;
    private RvMyGroupsAdapter adapter;
    private RecyclerView.LayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);

        toolbar = findViewById(R.id.toolBarMyGroup);
        // The title is set on the toolbar directly; the toolbar is not installed as the action
        // bar.
        toolbar.setTitle("My Groups");

        user = FirebaseAuth.getInstance().getCurrentUser();
        userGroupRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("User Group");
        // Points at the signed-in user's own record; getUserGroup does not read it.
        userInfoRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("User Information").child(user.getUid());

        rvMyGroup = findViewById(R.id.rvMyGroup);
        myGroups = new ArrayList<>();
        adapter = new RvMyGroupsAdapter(this,myGroups);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rvMyGroup.setLayoutManager(manager);
        rvMyGroup.setHasFixedSize(true);
        // The adapter is attached while the list is still empty; getUserGroup fills it later.
        rvMyGroup.setAdapter(adapter);

        getUserGroup();
    }

    private void getUserGroup() {

        // A one-time read, so groups added or removed later show up only when the screen is opened
        // again.
        userGroupRef.child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.d("child : ",""+dataSnapshot.getChildrenCount());
                // Children arrive in key order. An empty or missing node has no children, so the
                // list stays empty.
                for(DataSnapshot data : dataSnapshot.getChildren()){
                    UserGroup userGroup = data.getValue(UserGroup.class);
                    myGroups.add(userGroup);
                    // getGroupName is called on each deserialized group only to log it.
                    Log.d("User Info : ",userGroup.getGroupName());
                }
                // One notify after the whole loop refreshes every new row at once.
                adapter.notifyDataSetChanged();
            }

            // A cancelled read is ignored and the list stays empty.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
