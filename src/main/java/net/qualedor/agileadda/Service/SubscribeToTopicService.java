/*
 * Reads the node under Config.ROOT, Config.TOPIC and the given user id once, subscribes this
 * device to each child value as a messaging topic, and then stops itself, whether the read
 * succeeds or is cancelled.
 */
package net.qualedor.agileadda.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import net.qualedor.agileadda.Utils.Config;

/**
 * Subscribes this device to every topic id pushed under "Topic/<userID>", then stops.
 */
public class SubscribeToTopicService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The starting intent must carry a "userID" extra. A single-value read means later changes
        // under this node are not picked up.
        FirebaseDatabase.getInstance().getReference().child(Config.ROOT).child(Config.TOPIC)
                .child(intent.getStringExtra("userID")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    // Each child is read as a String and used as the topic name.
                    FirebaseMessaging.getInstance().subscribeToTopic(data.getValue(String.class));
                }
                stopSelf();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                stopSelf();
            }
        });
        // If the process is killed, the service is not restarted until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
