/*
 * Shows a chat as a RecyclerView list with four row kinds: text or image, each either sent by the
 * signed-in user or received from someone else. getItemViewType picks the kind by comparing the
 * author's email with userEmail and by checking whether the image URL is empty. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts back to that holder and
 * calls its bind. Every row shows the author name and a time in h:mm a form, and tapping the name
 * opens ProfileActivity with the author's user id. Image rows also open ImageShow with the image
 * value when tapped.
 */
package net.qualedor.agileadda.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.qualedor.agileadda.ImageShow;
import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.ProfileActivity;
import net.qualedor.agileadda.R;

public class AdapterMessageList extends RecyclerView.Adapter {

    /**
     * Stored as the caller's list reference, and every position RecyclerView passes in indexes
     * straight into it, so the caller must notify the adapter after changing the list.
     */
    private List<Conversation> convList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Email of the signed-in user. A message whose author email equals it is drawn as sent, and
     * every other message is drawn as received.
     */
    private String userEmail;

    //separating message
    private static final int SEND_MSG = 1;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder, so the four values must stay distinct.
     */
    private static final int RECEIVE_MESSAGE = 2;

    private static final int RECEIVE_IMAGE = 3;
    private static final int SEND_IMAGE = 4;



    /**
     * The inflater is built once from context and reused for every row, and context also starts
     * the profile and image activities from the click listeners.
     */
    public AdapterMessageList(Context context, List<Conversation> convList, String userEmail) {
        this.context = context;
        this.convList = convList;
        this.userEmail = userEmail;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        Conversation conversation = convList.get(position);
        // The sender check comes first and the content check second. For example, the user's own
        // email with an empty image URL gives SEND_MSG (1), and another author with a non-empty
        // URL gives RECEIVE_IMAGE (3). getUser(), geteMail() and getImageUrl() must be non-null,
        // since equals is called on them.
        if (conversation.getUser().geteMail().equals(userEmail)){
            if (conversation.getImageUrl().equals("")){
                return SEND_MSG;
            }else {
                return SEND_IMAGE;
            }

        }else{
            if (conversation.getImageUrl().equals("")){
                return RECEIVE_MESSAGE;
            }else {
                return RECEIVE_IMAGE;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This stays null only for an unknown view type, and getItemViewType returns only the four
        // codes checked below.
        RecyclerView.ViewHolder holder = null;
        if (i == SEND_MSG){
            // attachToRoot is false so that RecyclerView, not the inflater, adds the row to its
            // parent.
            View view = inflater.inflate(R.layout.right, viewGroup, false);
            holder = new SentMessageHolder(view);
        }else if (i == RECEIVE_MESSAGE){
            View view = inflater.inflate(R.layout.left, viewGroup, false);
            holder = new ReceivedMessageHolder(view);
        }else if (i == SEND_IMAGE){
            View view = inflater.inflate(R.layout.image_receive, viewGroup, false);
            holder = new ImageSendHolder(view);
        }else if (i == RECEIVE_IMAGE){
            View view = inflater.inflate(R.layout.image_send, viewGroup, false);
            holder = new ImageReceivedHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Conversation conversation = convList.get(i);
        // Dispatches on the holder's own view type, which is the type it was created with, so each
        // cast matches the class chosen in onCreateViewHolder.
        if (viewHolder.getItemViewType() == SEND_MSG){
            ((SentMessageHolder)viewHolder).bind(conversation);
        }else if (viewHolder.getItemViewType() == RECEIVE_MESSAGE){
            ((ReceivedMessageHolder)viewHolder).bind(conversation);
        }else if (viewHolder.getItemViewType() == SEND_IMAGE){
            ((ImageSendHolder)viewHolder).bind(conversation);
        }else if (viewHolder.getItemViewType() == RECEIVE_IMAGE){
            ((ImageReceivedHolder)viewHolder).bind(conversation);
        }
    }

    @Override
    public int getItemCount() {
        return convList.size();
    }

    /**
     * Text row for a message by the signed-in user. Its views are looked up once here and reused
     * each time a recycled row is bound again.
     */
    private class SentMessageHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvMessage, tvTime;

        SentMessageHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvUserNameRight);
            tvMessage = itemView.findViewById(R.id.tvMessageRight);
            tvTime = itemView.findViewById(R.id.tvTimeRight);
        }

        void bind(final Conversation message) {

            // A new formatter is made per bind and uses the device's default locale and time zone.
            // For example, 13:05 shows as 1:05 PM, and midnight shows as 12:00 AM because h counts
            // 1 to 12.
            SimpleDateFormat format = new SimpleDateFormat("h:mm a");
            tvName.setText(message.getUser().getUserName());
            tvMessage.setText(message.getMsg());

            // getTime() is taken as milliseconds since the epoch, which is what the Date(long)
            // constructor expects.
            Date date = new Date(message.getTime());
            tvTime.setText(format.format(date));
            // A fresh listener is set on each bind, so a recycled row opens the profile of the
            // message it now shows, not one it showed earlier.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    // ProfileActivity reads this id extra to choose whose record to load, and
                    // hides its message button when the id equals the current user's uid.
                    intent.putExtra("id", message.getUser().getUserId());
                    Log.d("User Id : ", message.getUser().getUserId());
                    context.startActivity(intent);

                }
            });

        }
    }

    /**
     * Same behaviour as SentMessageHolder, but bound to the left-hand view ids.
     */
    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvMessage, tvTime;

        ReceivedMessageHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvUserNameLeft);
            tvMessage = itemView.findViewById(R.id.tvMessageLeft);
            tvTime = itemView.findViewById(R.id.tvTimeLeft);
        }

        void bind(final Conversation message) {
            SimpleDateFormat format = new SimpleDateFormat("h:mm a");
            tvName.setText(message.getUser().getUserName());
            tvMessage.setText(message.getMsg());
            Date date = new Date(message.getTime());
            tvTime.setText(format.format(date));

            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("id", message.getUser().getUserId());
                    Log.d("User Id : ", message.getUser().getUserId());
                    context.startActivity(intent);

                }
            });

        }
    }


    /**
     * Image row for messages sent by the signed-in user, with the author name, the picture and the
     * time.
     */
    private class ImageSendHolder extends RecyclerView.ViewHolder{
        TextView tvUserName;
        CircleImageView ivUserIcon;
        ImageView ivSendImage;
        TextView time;
        public ImageSendHolder(View itemView) {
            super(itemView);

            tvUserName = itemView.findViewById(R.id.tvUserNameRightPic);
            ivUserIcon = itemView.findViewById(R.id.ivUserImageRightPic);
            ivSendImage = itemView.findViewById(R.id.ivImageSend);
            time = itemView.findViewById(R.id.tvTImeRightPic);
        }

        void bind (final Conversation conv){

            tvUserName.setText(conv.getUser().getUserName());

            // remote url or local file path
            if (conv.getImageUrl().contains(".com")){
                // Any value containing .com is parsed as a URI for Glide, and anything else is
                // loaded as a local File. For example, /storage/pic.jpg takes the File branch.
                Glide.with(context).load(Uri.parse(conv.getImageUrl())).into(ivSendImage);
            }else {
                Glide.with(context).load(new File(conv.getImageUrl())).into(ivSendImage);

            }

            SimpleDateFormat format = new SimpleDateFormat("h:mm a");
            Date date = new Date(conv.getTime());
            time.setText(format.format(date));

            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("id", conv.getUser().getUserId());
                    Log.d("User Id : ", conv.getUser().getUserId());
                    context.startActivity(intent);


                }
            });

            // The tap passes the stored value unchanged, so ImageShow gets whichever form the row
            // loaded, URL or path.
            ivSendImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageShow.class);
                    intent.putExtra("pic", conv.getImageUrl());
                    context.startActivity(intent);

                }
            });
        }
    }

    /**
     * Image row for messages from other users, wired the same way as ImageSendHolder.
     */
    private class ImageReceivedHolder extends RecyclerView.ViewHolder{
        TextView tvUserName;
        CircleImageView ivUserIcon;
        ImageView ivReceivedImage;
        TextView time;
        public ImageReceivedHolder(View itemView) {
            super(itemView);

            tvUserName = itemView.findViewById(R.id.tvUserNameLeftPic);
            ivUserIcon = itemView.findViewById(R.id.ivUserImageLeftPic);
            ivReceivedImage = itemView.findViewById(R.id.ivImageReceived);
            time = itemView.findViewById(R.id.tvTimeLeftPic);
        }

        void bind (final Conversation conv){
            SimpleDateFormat format = new SimpleDateFormat("h:mm a");
            tvUserName.setText(conv.getUser().getUserName());
            // Unlike the sent row, this value is always parsed as a URI, with no file-path branch.
            Glide.with(context).load(Uri.parse(conv.getImageUrl())).into(ivReceivedImage);
            Date date = new Date(conv.getTime());
            time.setText(format.format(date));

            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("id", conv.getUser().getUserId());
                    Log.d("User Id : ", conv.getUser().getUserId());
                    context.startActivity(intent);
                }
            });

            // Like the sent row, a tap hands the raw image value to ImageShow under the pic key.
            ivReceivedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageShow.class);
                    intent.putExtra("pic", conv.getImageUrl());
                    context.startActivity(intent);

                }
            });
        }
    }




}
