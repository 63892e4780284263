/*
 * Shows a private chat as rows of four kinds: sent or received, each as text or as an image.
 * getItemViewType sorts each message by comparing its sender's email with the signed-in user's and
 * by whether its text is empty. onCreateViewHolder then inflates the matching layout, and
 * onBindViewHolder casts the holder back to that kind. Image rows open ImageShow with the image
 * URL when tapped, and every row shows its time as "h:mm a".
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.qualedor.agileadda.ImageShow;
import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.R;

/**
 * The adapter is declared without a holder type because it mixes four holder classes; each bind
 * casts to the one that matches the view type.
 */
public class RvPrivateMessageAdapter extends RecyclerView.Adapter {
    private List<Conversation> privateMessageList;
    private Context context;
    private LayoutInflater inflater;
    private FirebaseUser user;
    /**
     * Times use this pattern in the default locale and time zone, so a message sent at 14:05 is
     * shown as "2:05 PM".
     */
    SimpleDateFormat formate;
    /**
     * These four distinct values are the only view types getItemViewType returns and
     * onCreateViewHolder handles.
     */
    private static final int SEND = 1;
    private static final int SEND_IMAGE = 2;
    private static final int RECEIVED = 3;
    private static final int RECEIVED_IMAGE = 4;


    public RvPrivateMessageAdapter(Context context, List<Conversation> privateMessageList) {
        this.context = context;
        this.privateMessageList = privateMessageList;
        inflater = LayoutInflater.from(context);
        user = FirebaseAuth.getInstance().getCurrentUser();
        formate = new SimpleDateFormat("h:mm a");
    }

    @Override
    public int getItemViewType(int position) {
        Conversation conv = privateMessageList.get(position);
        // An empty text message means the message carries an image
        if (conv.getUser().geteMail().equals(user.getEmail())) {
            if (conv.getMsg().equals("")) {
                return SEND_IMAGE;
            } else {
                return SEND;
            }
        } else {
            if (conv.getMsg().equals("")) {
                return RECEIVED_IMAGE;
            } else {
                return RECEIVED;
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each view type gets its own layout and holder. The final null is not reached for the
        // values getItemViewType returns.
        if (viewType == SEND) {
            View send = inflater.inflate(R.layout.message_send, parent, false);
            return new SendViewHolder(send);
        } else if (viewType == SEND_IMAGE) {
            View sendImage = inflater.inflate(R.layout.message_send_image, parent, false);
            return new SendImageViewHolder(sendImage);
        } else if (viewType == RECEIVED) {
            View received = inflater.inflate(R.layout.message_received, parent, false);
            return new ReceivedViewHolder(received);
        } else if (viewType == RECEIVED_IMAGE) {
            View receivedI = inflater.inflate(R.layout.message_received_image, parent, false);
            return new ReceivedImageViewHolder(receivedI);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Conversation conv = privateMessageList.get(position);
        // The holder's own type matches the class onCreateViewHolder built for it, which keeps
        // each cast below valid.
        if (holder.getItemViewType() == SEND) {
            ((SendViewHolder) holder).bind(conv);
        } else if (holder.getItemViewType() == SEND_IMAGE) {
            ((SendImageViewHolder) holder).bind(conv);
        } else if (holder.getItemViewType() == RECEIVED) {
            ((ReceivedViewHolder) holder).bind(conv);
        } else if (holder.getItemViewType() == RECEIVED_IMAGE) {
            ((ReceivedImageViewHolder) holder).bind(conv);
        }

    }

    @Override
    public int getItemCount() {
        return privateMessageList.size();
    }


    protected class SendViewHolder extends RecyclerView.ViewHolder {
        private TextView msg;
        private TextView time;

        public SendViewHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.tvMessageSend);
            time = itemView.findViewById(R.id.tvTimeSendMessage);
        }

        public void bind(Conversation conversation) {
            // The stored time is in milliseconds since the epoch and is wrapped in a Date before
            // formatting.
            Date d = new Date(conversation.getTime());
            time.setText(formate.format(d));
            msg.setText(conversation.getMsg());

        }

    }


    protected class SendImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView time;

        public SendImageViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.ivImageMSI);
            time = itemView.findViewById(R.id.tvTimeMSI);
        }

        public void bind(final Conversation conv) {
            // Image rows take the picture from the image URL, since their text is empty.
            Glide.with(context).load(Uri.parse(conv.getImageUrl())).into(img);
            // DateFormat.format also accepts a Number as milliseconds, so the time can be passed
            // without a Date.
            time.setText(formate.format(conv.getTime()));
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageShow.class);
                    // The tapped image's URL goes to ImageShow under the key "pic".
                    intent.putExtra("pic", conv.getImageUrl());
                    context.startActivity(intent);
                }
            });

        }
    }


    protected class ReceivedViewHolder extends RecyclerView.ViewHolder {
        private TextView msg;
        private TextView time;

        public ReceivedViewHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.tvMessageReceived);
            time = itemView.findViewById(R.id.tvTimeReceivedMR);
        }

        public void bind(Conversation conversation) {
            msg.setText(conversation.getMsg());
            // Received text rows show the message and its time in the same format as sent rows.
            time.setText(formate.format(new Date(conversation.getTime())));
        }
    }

    protected class ReceivedImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView time;

        public ReceivedImageViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.ivImageReceivedMRI);
            time = itemView.findViewById(R.id.tvTimeMRI);
        }

        public void bind(final Conversation conv) {
            // Received image rows load and open their picture the same way as sent image rows.
            Glide.with(context).load(Uri.parse(conv.getImageUrl())).into(img);
            time.setText(formate.format(new Date(conv.getTime())));
            img.setOnClickListener(new View.OnClickListener() {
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
