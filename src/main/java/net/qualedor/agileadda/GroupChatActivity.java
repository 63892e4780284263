/*
 * Runs one group's chat screen. It reads the group id from the launching intent and hands it to a
 * ChatGroupPresentor, which sends text and images and streams incoming messages back through
 * getMessage. Incoming messages are prepended to convList, which a reverse-ordered RecyclerView
 * shows with the newest at the bottom. A tap on the message field's right drawable starts an image
 * pick, asking for the storage permission first when needed. onActivityResult turns the chosen
 * image into a file path and passes it to the presenter, while the toolbar's info item opens
 * GroupInformationActivity for the same group id.
 */
package net.qualedor.agileadda;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import net.qualedor.agileadda.Adapter.AdapterMessageList;
import net.qualedor.agileadda.MVP.ChatGroup.ChatGroupPresentor;
import net.qualedor.agileadda.MVP.ChatGroup.ChatGroupView;
import net.qualedor.agileadda.ModelClass.Conversation;

public class GroupChatActivity extends AppCompatActivity implements ChatGroupView {

    private static final String TAG = GroupChatActivity.class.getName();
    /**
     * Request code for the image chooser; onActivityResult acts only on results that carry this
     * value.
     */
    private static final int PICK_IMAGE = 111;
    private Toolbar toolbar;
    private ChatGroupPresentor presentor;
    private String groupName, groupId;
    private AdapterMessageList adapter;
    private List<Conversation> convList;
    private RecyclerView recyclerView;
    private EditText etMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        toolbar = findViewById(R.id.toolbarGC);
        toolbar.inflateMenu(R.menu.group_chat_menu);
        // Only the info item is handled; returning false for any other item leaves that click
        // unhandled here.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.info) {
                    Intent intent = new Intent(GroupChatActivity.this, GroupInformationActivity.class);
                    // The extra key must match the "group_id" key that GroupInformationActivity
                    // reads.
                    intent.putExtra("group_id", groupId);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        // Without extras the screen falls back to the fixed "Common Group" id, so the presenter
        // still gets a non-null id, and the toolbar title is not set.
        if (getIntent().getExtras() != null) {
            groupId = getIntent().getStringExtra("group_id");
            groupName = getIntent().getStringExtra("GroupName");
            toolbar.setTitle(groupName);
        } else {
            groupId = "Common Group";
            Toast.makeText(this, "Failed to load Group ....", Toast.LENGTH_SHORT).show();
        }

        presentor = new ChatGroupPresentor(this, this, groupId);
        presentor.receivedMessage();

        convList = new ArrayList<>();
        recyclerView = findViewById(R.id.rvConversationGCA);
        etMsg = findViewById(R.id.etMessageGCA);
        adapter = new AdapterMessageList(this, convList, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // reverseLayout is true, so adapter position 0 is drawn at the bottom; together with
        // add(0, ...) in getMessage this keeps the newest message at the bottom edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        init();

    }

    private void init() {
        etMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event is tested. The right-drawable hit zone starts at
                // getRight() minus the icon width: with a right edge of 1000 and a 64-pixel icon,
                // any raw x of 936 or more counts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // touch on the right drawable picks an image
                    if (event.getRawX() >= (etMsg.getRight() - etMsg.getCompoundDrawables()[2].getBounds().width())) {

                        // When the permission is still missing, isStoragePermissionGranted has
                        // just asked for it, and the picker is opened later from
                        // onRequestPermissionsResult instead.
                        if (isStoragePermissionGranted()) {
                            Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            pickImageIntent.setType("image/*");
                            startActivityForResult(Intent.createChooser(pickImageIntent, "Select Image"), PICK_IMAGE);
                        }

                        // Returning true even when the picker is not opened consumes the touch, so
                        // it is not passed on to the EditText.
                        return true;
                    } else if (event.getRawX() <= etMsg.getCompoundDrawables()[0].getBounds().width()) {

                        Toast.makeText(GroupChatActivity.this, "Imo", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                }
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void getMessage(Conversation conversation) {
        // Index 0 holds the newest entry, which the reversed layout manager shows at the bottom;
        // the whole data set is refreshed on every message.
        convList.add(0, conversation);
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes a View so it can serve as a layout click handler. Empty text only shows a hint toast;
     * otherwise the field is cleared before the text goes to the presenter.
     */
    public void sendMsgClickGCA(View view) {
        String msg = etMsg.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(this, "Write something ...", Toast.LENGTH_SHORT).show();
        } else {
            etMsg.setText("");
            presentor.sendMessage(msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public boolean isStoragePermissionGranted() {
        // From API 23 storage access is a runtime permission. When it is not held, a request with
        // code 1 is started and false is returned, so the caller does not open the picker yet.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked: any result whose first entry is granted opens the image
        // picker, carrying on from the tap that triggered the request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);

            //resume tasks needing this permission
            Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickImageIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(pickImageIntent, "Select Image"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            // The picked Uri is queried for the MediaStore DATA column to turn it into a file
            // path, since imageSend takes a path string.
            Uri selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
            // A null cursor ends handling silently, with nothing sent.
            if (c == null)
                return;
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            c.close();
            // Only a non-null path is sent; otherwise the Uri and column index are logged and the
            // image is dropped.
            if (picturePath != null) {
                Log.d("File Path : ", picturePath);
                presentor.imageSend(picturePath);
            } else {
                Log.d("File Path : ", "NUll found ..." + selectedImage.toString() + " " + columnIndex);
            }

        }
    }

    @Override
    public void notifyAdapter(List<Conversation> conversationList) {

    }
}
