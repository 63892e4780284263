/*
 * Shows users as rows with a round photo and a name, and tapping a row opens
 * PrivateMessageActivity for that user. The intent carries the user's id as "id" and name as
 * "name". userList is the caller's list, read by position on every bind, so changes to it show
 * after a notify call.
 */
package net.qualedor.agileadda.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.PrivateMessageActivity;
import net.qualedor.agileadda.R;

public class RvMessageListAdapter extends RecyclerView.Adapter<RvMessageListAdapter.ViewHolder> {
    private List<UserInfo> userList;
    private Context context;
    private LayoutInflater inflater;
    private FirebaseUser user;
    public RvMessageListAdapter(Context context, List<UserInfo> userList) {
        this.context = context;
        this.userList = userList;
        inflater = LayoutInflater.from(context);
        user=FirebaseAuth.getInstance().getCurrentUser();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.message_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final UserInfo uInfo = userList.get(position);
        // The photo URL is parsed as given and loaded by Glide into the round image view.
        Glide.with(context).load(Uri.parse(uInfo.getPhotoUrl())).into(holder.img);
        holder.name.setText(uInfo.getUserName());
        // The listener is replaced on every bind, so a tap uses the user bound to this holder most
        // recently, even after it has been reused.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PrivateMessageActivity.class);
                // Extras keys are "id" and "name"; the chat screen sees the user through these two
                // strings only.
                intent.putExtra("id", uInfo.getUserId());
                intent.putExtra("name", uInfo.getUserName());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private CircleImageView img;
        private RelativeLayout layout;
        public ViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder and reused on every bind.
            img=itemView.findViewById(R.id.ivUserImageMLI);
            name=itemView.findViewById(R.id.tvUserNameMLI);
            layout=itemView.findViewById(R.id.layoutMLI);

        }
    }
}
