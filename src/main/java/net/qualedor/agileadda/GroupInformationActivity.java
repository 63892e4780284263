/*
 * Shows one group's details, member list and pending join requests for the group id passed in the
 * "group_id" extra. onCreate builds four Realtime Database references under "root" and first reads
 * the signed-in user's record once. Only inside that callback are the Super Admin check, both
 * adapters, the one-time group details read and the two child listeners started, because all of
 * them need the user record. The child listeners keep memberCount and requestCount in step with
 * their lists and labels. They are stored in fields so onDestroy can detach them.
 */
package net.qualedor.agileadda;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import net.qualedor.agileadda.Adapter.RvGroupMemberAdapter;
import net.qualedor.agileadda.Adapter.RvJoinRequestAdapter;
import net.qualedor.agileadda.ModelClass.GroupDetails;
import net.qualedor.agileadda.ModelClass.GroupMember;
import net.qualedor.agileadda.ModelClass.JoinRequest;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.databinding.ActivityGroupInformationBinding;

public class GroupInformationActivity extends AppCompatActivity {
    ActivityGroupInformationBinding binding;
    private String groupId;
    private DatabaseReference dbJrRef, dbGroupRef, memberRef, userInfoRef;
    /**
     * Counters shown in the two labels; they change on every child add or remove, whether or not a
     * matching list entry is found.
     */
    private int requestCount = 0, memberCount = 0;
    /**
     * flagJoinRequest tracks whether the join request list is expanded; it starts collapsed.
     */
    private boolean flagJoinRequest = false, flagMemberList;
    private List<JoinRequest> joinRequestList;
    private List<GroupMember> groupMemberList;
    private RvJoinRequestAdapter adapter;
    private RvGroupMemberAdapter adapterGM;
    private GroupDetails groupDetails;
    private UserInfo userInfo;
    /**
     * Kept so onDestroy can detach the same listener objects that were registered.
     */
    private ChildEventListener memberListener, joinRequestListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_information);
        // Shows 0 until the join request listener reports the requests already stored.
        binding.tvJoinRequestCountGI.setText(requestCount + "");
        groupId = getIntent().getStringExtra("group_id");
        // All four references hang off the same "root" node; the group-scoped ones are keyed by
        // groupId, and the user record by the signed-in user's uid.
        dbGroupRef = FirebaseDatabase.getInstance().getReference()
                .child("root")
                .child("Group Information")
                .child(groupId);
        dbJrRef = FirebaseDatabase.getInstance().getReference()
                .child("root")
                .child("join request")
                .child(groupId);
        memberRef = FirebaseDatabase.getInstance().getReference()
                .child("root")
                .child("Group Member Info")
                .child(groupId);
        userInfoRef = FirebaseDatabase.getInstance().getReference()
                .child("root")
                .child("User Information")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        joinRequestList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(GroupInformationActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvJoinRequest.setHasFixedSize(true);
        binding.rvJoinRequest.setLayoutManager(layoutManager);
        binding.rvJoinRequest.setNestedScrollingEnabled(false);

        // toggles the join request list
        binding.layoutJoinRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands only while collapsed and with at least one request; any other click
                // collapses, so with requestCount 0 the list never opens. The indicator icon is
                // swapped to match.
                if (!flagJoinRequest && requestCount > 0) {
                    binding.rvJoinRequest.setVisibility(View.VISIBLE);
                    flagJoinRequest = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.down_icon);
                    binding.ivImageIndicatorJR.setImageDrawable(drawable);
                } else {
                    binding.rvJoinRequest.setVisibility(View.GONE);
                    flagJoinRequest = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.up_icon);
                    binding.ivImageIndicatorJR.setImageDrawable(drawable);
                }
            }
        });

        groupMemberList = new ArrayList<>();
        LinearLayoutManager managerGroupMemberInfo = new LinearLayoutManager(GroupInformationActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvMemberList.setHasFixedSize(true);
        binding.rvMemberList.setNestedScrollingEnabled(false);
        binding.rvMemberList.setLayoutManager(managerGroupMemberInfo);

        // One-time read of the current user's record under "User Information"; everything else on
        // the screen waits for it.
        userInfoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // userInfo is also kept in a field so setData can compare the user id with the
                // group creator id.
                userInfo = dataSnapshot.getValue(UserInfo.class);
                init(userInfo);
                // Both adapters are created before setData and memberDataSet register the
                // listeners whose callbacks call notifyDataSetChanged on them, so this order must
                // be kept.
                adapterGM = new RvGroupMemberAdapter(GroupInformationActivity.this, groupMemberList, userInfo);
                binding.rvMemberList.setAdapter(adapterGM);
                adapter = new RvJoinRequestAdapter(getApplicationContext(), joinRequestList, groupId, userInfo);
                binding.rvJoinRequest.setAdapter(adapter);
                setData();
                memberDataSet();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }


    // join requests are only shown to the group's Super Admin
    private void init(UserInfo userInfo) {
        // Member nodes are keyed by user id, so this reads the current user's own membership entry
        // once; a missing entry or any other role hides the section.
        memberRef.child(userInfo.getUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                GroupMember groupMember = dataSnapshot.getValue(GroupMember.class);
                if (groupMember != null && groupMember.getGroupRole().equals("Super Admin")) {
                    binding.layoutJoinRequest.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutJoinRequest.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void memberDataSet() {
        // Firebase calls onChildAdded once for every member already stored and then for each new
        // one, so memberCount ends up as the member total.
        memberListener = memberRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                memberCount++;
                GroupMember groupMember = dataSnapshot.getValue(GroupMember.class);
                groupMemberList.add(groupMember);
                // The list and the count label are updated together for each added member; the
                // adapter reloads its whole data set each time.
                adapterGM.notifyDataSetChanged();
                binding.tvMemberCountGI.setText(memberCount + "");
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                // The count drops even if no list entry matches. Entries are matched on the
                // snapshot key, which is the member's user id. The loop breaks right after
                // removing, because continuing a for-each over a list it has just changed would
                // throw ConcurrentModificationException.
                memberCount--;
                binding.tvMemberCountGI.setText(memberCount + "");
                for (GroupMember groupMember : groupMemberList) {
                    if (dataSnapshot.getKey().equals(groupMember.getUserId())) {
                        groupMemberList.remove(groupMember);
                        adapterGM.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void setData() {
        dbGroupRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A null result, meaning no data at that group id, closes the screen after a
                // toast.
                groupDetails = dataSnapshot.getValue(GroupDetails.class);
                if (groupDetails == null) {
                    Toast.makeText(GroupInformationActivity.this, "Failed to load Group ....", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                binding.tvGroupNameGI.setText(groupDetails.getGroupName());
                binding.tvGroupDiscriptionGI.setText(groupDetails.getGroupDiscription());

                if (groupDetails.isSecret()) {
                    // Only the group's creator sees the secret code in the status text; other
                    // users see just the label.
                    if (userInfo.getUserId().equals(groupDetails.getGroupCreatorId())) {
                        binding.tvGroupStatusGI.setText("Secret Group ( " + groupDetails.getGroupSecretCode() + " )");
                    } else {
                        binding.tvGroupStatusGI.setText("Secret Group ");
                    }

                } else {
                    binding.tvGroupStatusGI.setText("Open Group");
                }

                // A missing or empty cover URL falls back to the bundled cover drawable; the group
                // photo below uses the same fallback but is compared only with the empty string.
                if (groupDetails.getCoverPhoto() != null && !groupDetails.getCoverPhoto().equals("")) {
                    Glide.with(getApplicationContext())
                            .load(Uri.parse(groupDetails.getCoverPhoto()))
                            .into(binding.ivGroupCoverGI);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.group_cover);
                    binding.ivGroupCoverGI.setImageDrawable(drawable);
                }

                if (!groupDetails.getGroupPhoto().equals("")) {
                    Glide.with(getApplicationContext())
                            .load(Uri.parse(groupDetails.getGroupPhoto()))
                            .into(binding.ivGroupPhotoGI);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.group);
                    binding.ivGroupPhotoGI.setImageDrawable(drawable);
                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Like the member listener, this first reports every stored request and then each new one,
        // so requestCount counts all pending requests.
        joinRequestListener = dbJrRef.addChildEventListener(new ChildEventListener() {

            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                requestCount++;
                JoinRequest joinRequest = dataSnapshot.getValue(JoinRequest.class);
                joinRequestList.add(joinRequest);
                // Requests may arrive while the list is collapsed; the adapter is refreshed
                // anyway, so expanding shows current data.
                adapter.notifyDataSetChanged();
                binding.tvJoinRequestCountGI.setText(requestCount + "");
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                // The count is lowered for every removal, whether or not the loop below still
                // finds the entry. Matching compares the node key with each JoinRequest's request
                // id, and breaks right after removing for the same reason as the member loop.
                requestCount--;
                binding.tvJoinRequestCountGI.setText(requestCount + "");
                // A request accepted or denied on this screen has already left the list.
                for (JoinRequest joinRequest : joinRequestList) {
                    if (dataSnapshot.getKey().equals(joinRequest.getRequestId())) {
                        joinRequestList.remove(joinRequest);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a screen closed before the user record arrived, when neither
        // listener had been registered yet.
        if (memberListener != null)
            memberRef.removeEventListener(memberListener);
        if (joinRequestListener != null)
            dbJrRef.removeEventListener(joinRequestListener);
    }
}
