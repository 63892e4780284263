/*
 * Runs a one-to-one chat with the user whose id and name come in as the "id" and "name" extras.
 * The layout is bound through data binding, and a PrivateMessagePresentor built with the recipient
 * id receives the getUser, receivedMessage, sendMessage and imageSend calls. Incoming messages
 * arrive through the PrivateMessageView callback getMessage and are placed at the head of the list
 * shared with the adapter. Tapping the right drawable of the message field opens an image picker
 * after a storage permission check. The chosen image's file path is resolved through MediaStore
 * and passed to the presenter. The recipient's UserInfo is also read once into userInfoTO.
 */
package net.qualedor.agileadda;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import net.qualedor.agileadda.Adapter.RvPrivateMessageAdapter;
import net.qualedor.agileadda.MVP.PrivateMessage.PrivateMessagePresentor;
import net.qualedor.agileadda.MVP.PrivateMessage.PrivateMessageView;
import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.databinding.ActivityPrivateMessageBinding;

public class PrivateMessageActivity extends AppCompatActivity implements PrivateMessageView {
    /**
     * A request code that onActivityResult matches to know the result came from the image picker.
     */
    private static final int PICK_IMAGE = 111;
    private static final String TAG = PrivateMessageActivity.class.getName();
    ActivityPrivateMessageBinding binding;
    private RvPrivateMessageAdapter adapter;
    private List<Conversation> convList;

    private PrivateMessagePresentor presentor;
    private String to;
    private String name;
    private DatabaseReference userToRef;
    /**
     * Filled by the one-time read at the end of onCreate, and null until that reply arrives.
     */
    private UserInfo userInfoTO;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_private_message);
        convList = new ArrayList<>();
        adapter = new RvPrivateMessageAdapter(this, convList);
        // With reverseLayout set, position 0 is drawn at the bottom, so the newest message,
        // inserted at index 0, appears lowest.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        binding.rvConversationMA.setHasFixedSize(true);
        binding.rvConversationMA.setLayoutManager(manager);
        binding.rvConversationMA.setAdapter(adapter);

        if (getIntent() != null) {
            to = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            binding.toolBarMessage.setTitle(name);
        } else {
            // Without an intent the recipient id is the empty string.
            to = "";
        }

        // The presenter is built with this activity as both context and view, so it must exist
        // before sendMsgClickMA or the image flow can run.
        presentor = new PrivateMessagePresentor(this, this, to);
        presentor.getUser();
        presentor.receivedMessage();

        init();
        // Reads the recipient's record under the same "to" id that was given to the presenter.
        userToRef = FirebaseDatabase.getInstance().getReference().child("root")
                .child("User Information").child(to);

        userToRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                userInfoTO = dataSnapshot.getValue(UserInfo.class);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    private void init() {
        binding.etMessageMA.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift counts, so a drag that ends elsewhere is judged by where it
                // ends.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                    // right icon. For example, with a right edge of 1000 and an icon 64 wide, any
                    // x at or beyond 936 counts as a tap on the icon.
                    if (event.getRawX() >= (binding.etMessageMA.getRight() - binding.etMessageMA.getCompoundDrawables()[2].getBounds().width())) {
                        // If permission is missing, a request is made instead, and the picker
                        // opens later from onRequestPermissionsResult.
                        if (isStoragePermissionGranted()) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(Intent.createChooser(intent, "Select Image"), PICK_IMAGE);
                        }

                        // Returning true consumes the tap, so the field does not also react to it.
                        return true;
                    } else if (event.getRawX() <= binding.etMessageMA.getCompoundDrawables()[0].getBounds().width()) {
                        Toast.makeText(PrivateMessageActivity.this, "Imo", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                // False lets the EditText handle ordinary touches such as placing the cursor.
                return false;
            }
        });


    }


    public void sendMsgClickMA(View view) {
        String message = binding.etMessageMA.getText().toString();
        // isEmpty is true only for length zero, so a message of spaces is still sent.
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "Write something ...", Toast.LENGTH_SHORT).show();
        } else {
            // The field is cleared before the presenter call, so the text is gone even if sending
            // does not go through.
            binding.etMessageMA.setText("");
            presentor.sendMessage(message);

        }
    }

    @Override
    public void getMessage(Conversation conversation) {
        // Inserting at 0 together with the reversed layout keeps the newest message at the bottom.
        convList.add(0, conversation);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false while a runtime request is pending on API 23 and above, so the caller must not
     * open the picker yet.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                return true;
            } else {
                Log.v(TAG, "Permission is revoked");
                // Request code 1; the result handler does not compare it.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults can be empty when the request is interrupted, hence the length check before
        // reading index 0.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            //resume tasks needing this permission
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Image"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            // The picker returns a content URI. The query below asks only for the DATA column to
            // turn it into a file path.
            Uri imageUri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(imageUri, proj, null, null, null);
            if (cursor == null) {
                return;
            }
            // Only the first row is read, since a single picked image gives one row.
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            String filePath = cursor.getString(column_index);
            cursor.close();

            // DATA can be null when the provider has no file path for the item; then only the URI
            // and column index are logged and nothing is sent.
            if (filePath != null) {
                Log.d("File Path : ", filePath);
                presentor.imageSend(filePath);
            } else {
                Log.d("File Path : ", "NUll found ..." + imageUri.toString() + " " + column_index);

            }
        }

    }
}
