/*
 * Lists group members in a RecyclerView, one data-bound row each, showing the member's name, the
 * accepter name stored with the member, and the member's group role. Tapping a row opens
 * ProfileActivity for that member's user id. A long press builds a context menu with a single
 * Remove entry, using one listener shared by every row. Choosing Remove shows a toast and leaves
 * memberList unchanged.
 */
package net.qualedor.agileadda.Adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import net.qualedor.agileadda.ModelClass.GroupMember;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.ProfileActivity;
import net.qualedor.agileadda.R;
import net.qualedor.agileadda.databinding.GroupMemberItemBinding;

public class RvGroupMemberAdapter extends RecyclerView.Adapter<RvGroupMemberAdapter.ViewHolder> {

    private Context context;
    private List<GroupMember> memberList;
    private LayoutInflater inflater;
    private UserInfo userInfo;


    public RvGroupMemberAdapter(Context context, List<GroupMember> memberList, UserInfo userInfo) {
        this.context = context;
        this.memberList = memberList;
        this.userInfo = userInfo;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RvGroupMemberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself; all rows use the one
        // layout whatever viewType is.
        View view = inflater.inflate(R.layout.group_member_item, parent, false);
         return new RvGroupMemberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RvGroupMemberAdapter.ViewHolder holder, int position) {
        // Declared final so the click listener created below can capture this member.
        final GroupMember gm = memberList.get(position);
        holder.binding.tvMemberNameGMI.setText(gm.getUserName());
        holder.binding.tvMemberAddedBy.setText(gm.getAccepterByUserName());
        holder.binding.tvGroupRoleGMI.setText(gm.getGroupRole());


        // Reset on every bind, so a recycled row opens the profile of the member it currently
        // shows.
        holder.binding.layoutGMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("id", gm.getUserId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        GroupMemberItemBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the group_member_item layout inflated in onCreateViewHolder, giving typed
            // access to its views through the binding fields.
            binding = DataBindingUtil.bind(itemView);
            // The same listener instance is set on every row, so the menu it builds is the same
            // for every member.
            itemView.setOnCreateContextMenuListener(mOnCreateContextMenuListener);
        }

    }


    /**
     * mOnMyActionClickListener is declared below, but it is read only when a menu is built, by
     * which time both fields are set.
     */
    private final View.OnCreateContextMenuListener mOnCreateContextMenuListener = new View.OnCreateContextMenuListener() {
        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

            contextMenu.add("Remove")
                    .setOnMenuItemClickListener(mOnMyActionClickListener);

        }
    };

    private final MenuItem.OnMenuItemClickListener mOnMyActionClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Dispatches on the item's title, so the case label must match, character for
            // character, the text passed to add above.
            switch (menuItem.getTitle().toString()) {
                case "Remove":

                    Toast.makeText(context, "Remove on next Update ...", Toast.LENGTH_SHORT).show();


                    break;
            }
            // Returning true marks the click as handled, so Android runs no further handling for
            // that item.
            return true;
        }
    };
}
