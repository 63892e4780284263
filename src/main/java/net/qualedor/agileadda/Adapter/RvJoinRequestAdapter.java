/*
 * Lists one group's pending join requests and lets the signed-in user accept or deny each. Deny
 * deletes the request node at once and drops the row. Accept reads the user's own record under
 * Group Member Info to check the role, then writes the requester as a Member, deletes the request
 * and drops the row. It then chains getGroupInfo into setUserGroup, which adds the group to the
 * requester's User Group list and the group's topic under Topic. joinList belongs to the caller
 * and rows are removed from it in place, so positions shift after every removal.
 */
package net.qualedor.agileadda.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

import net.qualedor.agileadda.ModelClass.GroupDetails;
import net.qualedor.agileadda.ModelClass.GroupMember;
import net.qualedor.agileadda.ModelClass.JoinRequest;
import net.qualedor.agileadda.ModelClass.UserGroup;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.R;
import net.qualedor.agileadda.databinding.JoinRequestItemBinding;

public class RvJoinRequestAdapter extends RecyclerView.Adapter<RvJoinRequestAdapter.ViewHolder> {
    private Context context;
    private List<JoinRequest>joinList;
    private String groupId;
    private UserInfo userInfo;
    private LayoutInflater inflater;
     private FirebaseUser user;
      /**
       * dbRefJr and dbRefGMI are already scoped to this group's id; dbRefUG, dbRefGroupInfo and
       * topicRef point at whole branches and take a user or group child when used.
       */
      private DatabaseReference dbRefJr, dbRefGMI, dbRefUG,dbRefGroupInfo, topicRef;
    public RvJoinRequestAdapter(Context context, List<JoinRequest> joinList, String groupId, UserInfo userInfo) {
        this.context = context;
        this.joinList = joinList;
        this.groupId = groupId;
        this.userInfo = userInfo;
        // The signed-in user is captured once here, and groupRole uses its uid both to look up the
        // role and as the accepter id.
        user=FirebaseAuth.getInstance().getCurrentUser();
        inflater=LayoutInflater.from(context);
        dbRefJr= FirebaseDatabase.getInstance().getReference().child("root")
                .child("join request").child(groupId);
        dbRefGMI= FirebaseDatabase.getInstance().getReference().child("root")
                .child("Group Member Info").child(groupId);
        dbRefUG= FirebaseDatabase.getInstance().getReference().child("root")
                .child("User Group");
        dbRefGroupInfo =FirebaseDatabase.getInstance().getReference().child("root")
                .child("Group Information");
        topicRef=FirebaseDatabase.getInstance().getReference().child("root")
                .child("Topic");

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.join_request_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,final int position) {
        // jr is final, so both listeners act on the request object and not on position, which can
        // be stale once earlier rows are gone.
        final JoinRequest jr=joinList.get(position);
        holder.binding.tvUserNameJRI.setText(jr.getUserName());
        holder.binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes on screen here; the list is edited only inside the asynchronous
                // callback, after the role check.
                groupRole(jr);
            }
        });
        holder.binding.btnDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is dropped locally right away, without waiting for the database delete
                // to finish. It is found by its request, as earlier removals may have moved it.
                dbRefJr.child(jr.getRequestId()).removeValue();
                int index = joinList.indexOf(jr);
                if (index < 0) return;
                joinList.remove(index);
                notifyItemRemoved(index);
                // Rebinds the rows after the removed one. For example, removing index 2 of 5
                // leaves 4 rows and refreshes indexes 2 and 3.
                notifyItemRangeChanged(index, joinList.size() - index);

            }
        });

    }
    /**
     * Reads the current user's own membership record once. Any role string other than exactly
     * "Member" is allowed to accept, once, while the request is still listed.
     */
    private void groupRole(final JoinRequest jr){

        dbRefGMI.child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                GroupMember groupMember=dataSnapshot.getValue(GroupMember.class);
                String gRole=groupMember.getGroupRole();
                if(gRole.equals("Member")){
                    Toast.makeText(context, "You Cant accept request ", Toast.LENGTH_SHORT).show();
                }else if(joinList.contains(jr)){
                    // The new member is written under the requester's user id, so a repeated write
                    // would overwrite that record rather than add a second one.
                    GroupMember newMember=new GroupMember();
                    newMember.setAcceptByUserId(user.getUid());
                    newMember.setAccepterByUserName(userInfo.getUserName());
                    newMember.setUserId(jr.getUserId());
                    // The join date is this device's clock in milliseconds since the epoch.
                    newMember.setJoinDate(System.currentTimeMillis());
                    newMember.setGroupRole("Member");
                    newMember.setUserName(jr.getUserName());
                    dbRefGMI.child(jr.getUserId()).setValue(newMember);
                    dbRefJr.child(jr.getRequestId()).removeValue();
                    // The index cannot be negative here, since contains was true just above.
                    int index = joinList.indexOf(jr);
                    joinList.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, joinList.size() - index);
                    // The requester's group entry needs the group's name, photo and topic, so
                    // those details are fetched only after the member record and the deletion have
                    // been issued.
                    getGroupInfo(jr);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    private void getGroupInfo(final JoinRequest jr){
        // Reads this group's Group Information node once and passes the parsed details to
        // setUserGroup.
        dbRefGroupInfo.child(groupId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                GroupDetails gD=dataSnapshot.getValue(GroupDetails.class);
                setUserGroup(jr, gD);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }



    private void setUserGroup(JoinRequest jr, GroupDetails gD) {
        // The requester's entry copies the group id, name and photo from the fetched details, with
        // the role fixed to "Member".
        UserGroup userGroup=new UserGroup(jr.getUserId(),gD.getGroupId(),gD.getGroupName(),"Member",gD.getGroupPhoto());
        // push() makes a new unique key on the client; storing it in the object before the write
        // lets the record carry its own node key.
        String key=dbRefUG.child(jr.getUserId()).push().getKey();
        userGroup.setuIID(key);
        dbRefUG.child(jr.getUserId()).child(key).setValue(userGroup);
        // Each call pushes a new child, so the group's topic id is appended to the requester's
        // topic list instead of replacing an earlier one.
        topicRef.child(jr.getUserId()).push().setValue(gD.getGroupTopicId());

    }

    @Override
    public int getItemCount() {
        // The count follows joinList, which the click handlers edit before they notify, so count
        // and notifications agree.
        return joinList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        JoinRequestItemBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // The generated binding exposes the name text and both buttons of join_request_item.
            binding= DataBindingUtil.bind(itemView);
        }
    }
}
