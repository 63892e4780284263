/*
 * Keeps a live list of the entries under "Online". A ChildEventListener first reports each
 * existing child through onChildAdded and then each new one. Every entry's userId is appended to
 * an ordered list, and the OnlineUser is stored in a map under that id. RvOnlineUserAdapter reads
 * both. A removed child takes its id out of both; changes and moves are ignored. The listener is
 * detached in onDestroy.
 */
package net.qualedor.agileadda;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.qualedor.agileadda.Adapter.RvOnlineUserAdapter;
import net.qualedor.agileadda.ModelClass.OnlineUser;

public class OnlineActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private DatabaseReference onlineRef;
    /**
     * Row order lives in this list and row data in userMap. onChildAdded and onChildRemoved update
     * both together.
     */
    private List<String> userIdList;
    private Map<String, OnlineUser> userMap;
    private RvOnlineUserAdapter adapter;
    private ChildEventListener onlineListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);

        onlineRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("Online");

        recyclerView = findViewById(R.id.rvOnline);

        userIdList = new ArrayList<>();
        userMap = new HashMap<>();
        // The adapter gets both collections by reference, so later mutations followed by a notify
        // show up on screen.
        adapter = new RvOnlineUserAdapter(this,userIdList,userMap);
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        setData();
    }

    private void setData(){
        onlineListener = onlineRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                OnlineUser user = dataSnapshot.getValue(OnlineUser.class);
                String id = user.getUserId();
                // If two children carried the same userId, the id would appear twice in the list
                // while the map kept only the later object.
                userIdList.add(id);
                userMap.put(id,user);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                // The removed child's last value is deserialized to recover the id that was stored
                // when it was added.
                OnlineUser user = dataSnapshot.getValue(OnlineUser.class);
                String id = user.getUserId();
                Log.d("Online : ","User Remove ..."+user.getUserName());
                // remove(Object) drops only the first matching id and returns true when it found
                // one. The map entry is cleared only after that succeeds.
                if(userIdList.contains(id)){
                    Log.d("Online : ","id contains");
                    if(userIdList.remove(id)){
                        Log.d("Online : ","User Id Remove");
                        userMap.remove(id);
                        adapter.notifyDataSetChanged();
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
        // Detaching here stops callbacks after the screen is destroyed.
        onlineRef.removeEventListener(onlineListener);
    }
}
