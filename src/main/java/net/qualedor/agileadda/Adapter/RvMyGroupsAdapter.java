/*
 * Shows the signed-in user's groups with name, role and photo; tapping a row opens
 * GroupChatActivity for that group. Each row is read from the caller's groupList by position. Rows
 * without a photo URL fall back to the layout's group image, so a reused row never keeps an
 * earlier group's picture.
 */
package net.qualedor.agileadda.Adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import net.qualedor.agileadda.GroupChatActivity;
import net.qualedor.agileadda.ModelClass.UserGroup;
import net.qualedor.agileadda.R;
import net.qualedor.agileadda.databinding.MyGroupListItemBinding;

public class RvMyGroupsAdapter extends RecyclerView.Adapter<RvMyGroupsAdapter.ViewHolder> {
    private Context context;
    private List<UserGroup>groupList;
    private LayoutInflater inflater;
    public RvMyGroupsAdapter(Context context, List<UserGroup> groupList) {
        this.context = context;
        this.groupList = groupList;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.my_group_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
      // uGroup is final so the click listener, replaced on each bind, opens the group currently
      // shown in this row.
      final  UserGroup uGroup=groupList.get(position);
      holder.binding.tvGroupNameGLI.setText(uGroup.getGroupName());
      holder.binding.tvGroupRoleGLI.setText(uGroup.getGroupRole());
      holder.binding.layoutView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent=new Intent(context, GroupChatActivity.class);
              // The keys differ in style, "group_id" and "GroupName", so the chat screen must read
              // these exact strings.
              intent.putExtra("group_id",uGroup.getGroupId());
              intent.putExtra("GroupName",uGroup.getGroupName());
              context.startActivity(intent);
          }
      });

      // An empty URL means the group has no photo, so the layout's own image is put back on the
      // reused row. The URL must be "" rather than null, because equals is called on it.
      if(!uGroup.getGroupPhotoUrl().equals("")){
          // Glide loads the group photo into the row's image view from the parsed URL.
          Glide.with(context).load(Uri.parse(uGroup.getGroupPhotoUrl())).into(holder.binding.ivGroupPhotoGLI);
      }else{
          // clear cancels any load still pending for this view from its earlier row, which could
          // otherwise land after the fallback image is set.
          Glide.with(context).clear(holder.binding.ivGroupPhotoGLI);
          holder.binding.ivGroupPhotoGLI.setImageResource(R.drawable.group);
      }


    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        MyGroupListItemBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // The generated binding gives access to the row layout, the two text views and the
            // photo view.
            binding= DataBindingUtil.bind(itemView);
        }
    }


}
