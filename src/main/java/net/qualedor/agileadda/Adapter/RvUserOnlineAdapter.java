/*
 * Shows online group members with name and location; tapping a row opens ProfileActivity with that
 * member's id under "id". memberItemList belongs to the caller and is read by position, so its
 * size is the row count.
 */
package net.qualedor.agileadda.Adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.qualedor.agileadda.ModelClass.OnlineMemberItem;
import net.qualedor.agileadda.ProfileActivity;
import net.qualedor.agileadda.R;
import net.qualedor.agileadda.databinding.UserOnlineItemBinding;

public class RvUserOnlineAdapter extends RecyclerView.Adapter<RvUserOnlineAdapter.ViewHolder> {
    private Context context;
    private List<OnlineMemberItem>memberItemList;

    public RvUserOnlineAdapter(Context context, List<OnlineMemberItem> memberItemList) {
        this.context = context;
        this.memberItemList = memberItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is fetched from the context on each create rather than kept in a field.
        View view= LayoutInflater.from(context).inflate(R.layout.user_online_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // item is final so the listener, replaced on each bind, opens the profile of the member
        // shown now.
        final OnlineMemberItem item=memberItemList.get(position);
        holder.binding.tvUserNameUOI.setText(item.getUserName());
        holder.binding.tvLocationUOI.setText(item.getUserLocation());
        holder.binding.layoutUOI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra returns the same intent, which allows the extra to be added in one
                // expression.
                Intent intent=new Intent(context, ProfileActivity.class).putExtra("id",item.getUserId());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return memberItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        UserOnlineItemBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // The generated binding holds the row layout and the name and location text views.
            binding= DataBindingUtil.bind(itemView);
        }
    }
}
