/*
 * Shows online users in the order of userIdList, taking each row's details from userMap by id. A
 * row shows the name with a one-letter gender tag, a short status and a photo, and tapping it
 * opens ProfileActivity with the user's id. Both collections belong to the caller; the count comes
 * from the id list only, so the map must hold an entry for every listed id.
 */
package net.qualedor.agileadda.Adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import net.qualedor.agileadda.ModelClass.OnlineUser;
import net.qualedor.agileadda.ProfileActivity;
import net.qualedor.agileadda.R;
import net.qualedor.agileadda.databinding.OnlineUserItemBinding;

public class RvOnlineUserAdapter extends RecyclerView.Adapter<RvOnlineUserAdapter.ViewHolder> {
    private Context context;
    private List<String>userIdList;
    private Map<String, OnlineUser> userMap;
private LayoutInflater inflater;

    public RvOnlineUserAdapter(Context context, List<String> userIdList, Map<String, OnlineUser> userMap) {
        this.context = context;
        this.userIdList = userIdList;
        this.userMap = userMap;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.online_user_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RvOnlineUserAdapter.ViewHolder holder, int position) {
        String id=userIdList.get(position);
        // bind reads fields of onlineUser at once, so each id in userIdList needs an entry in
        // userMap.
        OnlineUser onlineUser=userMap.get(id);
        holder.bind(onlineUser);

    }

    @Override
    public int getItemCount() {
        return userIdList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        OnlineUserItemBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);

        }
        void bind(final OnlineUser onlineUser){
            String gender;
            // Only the exact string "Male" maps to M, and anything else, including other casing,
            // shows as F. For example, name "Sam" with gender "Male" is shown as "Sam (M)".
            if(onlineUser.getUserGender().equals("Male")){
                gender="M";
            }else{
                gender="F";
            }
            binding.tvUserNameOUI.setText(onlineUser.getUserName()+" ("+gender+")");
            // The status text is shown as stored.
            binding.tvSortStatusOUI.setText(onlineUser.getSortStatus());
            // TextUtils.isEmpty is true for both null and "", so users without an image skip the
            // load and get the layout's own image back on the reused row.
            if(!TextUtils.isEmpty(onlineUser.getUserImage())) {
                Glide.with(context)
                        .load(Uri.parse(onlineUser.getUserImage()))
                        .into(binding.ivImageOUI);
            }else{
                // clear cancels any load still pending for this view from its earlier row, so the
                // avatar set next stays in place.
                Glide.with(context).clear(binding.ivImageOUI);
                binding.ivImageOUI.setImageResource(R.drawable.avatar);
            }
            // The listener is replaced on each bind, so the profile opened is always that of the
            // user last bound to this row.
            binding.layoutOUI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ProfileActivity.class);
                    // The extra key "id" carries the user id to the profile screen.
                    intent.putExtra("id",onlineUser.getUserId());
                    context.startActivity(intent);
                }
            });

        }
    }
}
