/*
 * Exercises the group and private chat screens against the database reached through root() and
 * read(). Messages are written under "Group Conversation/<group>" or "Private
 * Conversation/<a>/<b>", and assertions check both the rendered RecyclerView rows and the stored
 * Conversation records. Image sending goes through pickImage, which registers the Gallery provider
 * so the chooser's result resolves to a real file on disk. The last test drives the two chat
 * adapters directly to check that own text, other's text, own image and other's image each inflate
 * their own layout. The sender assertions show that the most recently created account is the
 * signed-in user.
 */
package net.qualedor.agileadda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;

import net.qualedor.agileadda.Adapter.AdapterMessageList;
import net.qualedor.agileadda.Adapter.RvPrivateMessageAdapter;
import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.ModelClass.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ChatTest extends Base {

    /** The gallery answering the picker: any query gives one row whose DATA is the picked file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by pickImage before each pick; it is static because Robolectric builds the provider
         * instance itself from the class, so the test has no instance to configure.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort are ignored, so every query returns the same cursor with
         * one DATA row holding the picked path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        /**
         * Only query matters for a pick; getType and the write methods below are inert stubs.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps the field's right drawable, then picks a small real file in the chooser it starts. */
    private static void pickImage(Activity activity, int field) throws Exception {
        // The path must be set before the provider is registered and queried; picture() supplies a
        // small file on disk.
        Gallery.path = picture().getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        // Storage write permission is granted before the tap, so any permission check on the pick
        // path finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditText et = activity.findViewById(field);
        // An ACTION_UP at x = getRight(), y = 5 falls on the field's right edge, where its right
        // drawable sits; that tap is what starts the chooser.
        et.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, et.getRight(), 5, 0));
        // The chooser has to be started for a result; if nothing was started this way, chooser is
        // null and the next line throws.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Returns RESULT_OK with a content Uri under the Gallery authority, so the activity's
        // lookup yields Gallery.path.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        // Lets queued work, including the database write of the image message, run before callers
        // read it back.
        idle();
    }

    /**
     * Walks every child under path and keeps the last one, which is the newest because push() keys
     * sort by creation time; the result stays null if there are no children.
     */
    private static Conversation newest(String path) {
        Conversation last = null;
        for (DataSnapshot child : read(path, DataSnapshot.class).getChildren()) last = child.getValue(Conversation.class);
        return last;
    }

    /**
     * Posts as the given user by pushing a Conversation that embeds that user's stored UserInfo,
     * an empty image url and the current time, then idles so listeners deliver it.
     */
    private static void say(String path, String uid, String msg) {
        root().child(path).push().setValue(new Conversation(read("User Information/" + uid, UserInfo.class), msg, "", System.currentTimeMillis()));
        idle();
    }

    /**
     * GroupChatActivity is launched here with group_id and GroupName extras; the name is derived
     * from the id only for display.
     */
    private static Intent groupChat(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("group_id", id).putExtra("GroupName", "Team " + id);
    }

    @Test
    public void groupChatShowsMessagesLiveSendsTextAndOpensProfileAndInfo() {
        String other = account("Jamal", "Male");
        account("Rupa", "Female");
        // A pushed key serves as a fresh group id that no other test has used.
        String group = root().push().getKey();
        say("Group Conversation/" + group, other, "first");
        // "first" is stored before launch and "second" after, so one is loaded at start and the
        // other must arrive through a live listener.
        GroupChatActivity activity = launch(GroupChatActivity.class, groupChat(group));
        RecyclerView list = activity.findViewById(R.id.rvConversationGCA);
        say("Group Conversation/" + group, other, "second");
        // Rows are newest first: "second" at position 0 and "first" at 1, both on the left because
        // Jamal is not the signed-in user.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("second", text(row(list, 0), R.id.tvMessageLeft));
        assertEquals("first", text(row(list, 1), R.id.tvMessageLeft));

        // With the field empty, Send only shows a toast.
        click(activity, R.string.send);
        assertEquals("Write something ...", toast());
        ((EditText) activity.findViewById(R.id.etMessageGCA)).setText("hi all");
        click(activity, R.string.send);
        // The own message is shown on the right and, being newest, becomes row 0.
        assertEquals("hi all", text(row(list, 0), R.id.tvMessageRight));
        Conversation sent = newest("Group Conversation/" + group);
        assertEquals("hi all", sent.getMsg());
        // The stored sender is Rupa, the last account made, which is the signed-in user.
        assertEquals("Rupa", sent.getUser().getUserName());

        // After the send, row 1 is "second" from Jamal; tapping his name opens his profile with
        // his uid as the "id" extra.
        row(list, 1).findViewById(R.id.tvUserNameLeft).performClick();
        Intent profile = started(activity);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other, profile.getStringExtra("id"));
        click(activity, R.string.group_info);
        Intent info = started(activity);
        assertEquals(GroupInformationActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(group, info.getStringExtra("group_id"));
    }

    @Test
    public void groupChatSendsAPickedImageAndOpensItInTheViewer() throws Exception {
        account("Tania", "Female");
        String group = root().push().getKey();
        GroupChatActivity activity = launch(GroupChatActivity.class, groupChat(group));
        pickImage(activity, R.id.etMessageGCA);

        Conversation sent = newest("Group Conversation/" + group);
        // An image message carries empty text; its url has the file scheme and must point to a
        // file that exists.
        assertEquals("", sent.getMsg());
        assertTrue(sent.getImageUrl(), sent.getImageUrl().startsWith("file:") && new File(Uri.parse(sent.getImageUrl()).getPath()).isFile());
        ImageView image = row((RecyclerView) activity.findViewById(R.id.rvConversationGCA), 0).findViewById(R.id.ivImageSend);
        assertNotNull(drawn(image));
        image.performClick();
        Intent show = started(activity);
        assertEquals(ImageShow.class.getName(), show.getComponent().getClassName());
        // The viewer receives the exact stored url under the "pic" extra.
        assertEquals(sent.getImageUrl(), show.getStringExtra("pic"));
    }

    private static PrivateMessageActivity privateChat(String to) {
        return launch(PrivateMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PrivateMessageActivity.class).putExtra("id", to).putExtra("name", "Friend"));
    }

    @Test
    public void privateChatStoresTheTextOnBothSidesAndTheOtherUserReceivesIt() {
        String them = account("Babul", "Male");
        String me = account("Mitu", "Female");
        PrivateMessageActivity activity = privateChat(them);
        click(activity, R.string.send);
        assertEquals("Write something ...", toast());
        ((EditText) activity.findViewById(R.id.etMessageMA)).setText("hello Babul");
        click(activity, R.string.send);

        RecyclerView list = activity.findViewById(R.id.rvConversationMA);
        assertEquals("hello Babul", text(row(list, 0), R.id.tvMessageSend));
        // The sender's copy lives under me/them; the receiver's copy uses the same push key under
        // them/me.
        DataSnapshot mine = read("Private Conversation/" + me + "/" + them, DataSnapshot.class);
        assertEquals(1, mine.getChildrenCount());
        String key = mine.getChildren().iterator().next().getKey();
        assertEquals("hello Babul", read("Private Conversation/" + them + "/" + me + "/" + key, Conversation.class).getMsg());

        // Switching the signed-in user to Babul and opening the chat with Mitu must show the same
        // text as a received row.
        signIn(them);
        list = privateChat(me).findViewById(R.id.rvConversationMA);
        assertEquals("hello Babul", text(row(list, 0), R.id.tvMessageReceived));
    }

    @Test
    public void privateChatSendsAPickedImageShownAsAnImageRow() throws Exception {
        String them = account("Sohel", "Male");
        String me = account("Lipi", "Female");
        PrivateMessageActivity activity = privateChat(them);
        pickImage(activity, R.id.etMessageMA);

        // Reads the them/me branch, which is the receiver's copy of the image message.
        Conversation sent = newest("Private Conversation/" + them + "/" + me);
        assertEquals("", sent.getMsg());
        assertTrue(sent.getImageUrl(), sent.getImageUrl().startsWith("file:"));
        row((RecyclerView) activity.findViewById(R.id.rvConversationMA), 0).findViewById(R.id.ivImageMSI).performClick();
        Intent show = started(activity);
        assertEquals(ImageShow.class.getName(), show.getComponent().getClassName());
        assertEquals(sent.getImageUrl(), show.getStringExtra("pic"));
    }

    @Test
    public void chatAdaptersGiveEachOfTheFourRowKindsItsOwnLayout() {
        String other = account("Kamal", "Male");
        String me = account("Shila", "Female");
        UserInfo mine = read("User Information/" + me, UserInfo.class);
        UserInfo theirs = read("User Information/" + other, UserInfo.class);
        // Four rows in order: own text, their text, own image, their image; the times 1 to 4 only
        // keep them distinct.
        List<Conversation> rows = Arrays.asList(new Conversation(mine, "a", "", 1), new Conversation(theirs, "b", "", 2),
                new Conversation(mine, "", "file:/x.png", 3), new Conversation(theirs, "", "file:/y.png", 4));
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        // Only the group adapter is handed an e-mail, mine's; the private adapter is built from
        // the rows alone.
        RecyclerView.Adapter<?> group = new AdapterMessageList(activity, rows, mine.geteMail());
        RecyclerView.Adapter<?> chat = new RvPrivateMessageAdapter(activity, rows);
        // ids[a][i] is the view that adapter a's holder must contain for row i.
        int[][] ids = {{R.id.tvMessageRight, R.id.tvMessageLeft, R.id.ivImageSend, R.id.ivImageReceived},
                {R.id.tvMessageSend, R.id.tvMessageReceived, R.id.ivImageMSI, R.id.ivImageReceivedMRI}};
        RecyclerView.Adapter<?>[] adapters = {group, chat};
        for (int a = 0; a < 2; a++) {
            HashSet<Integer> kinds = new HashSet<>();
            for (int i = 0; i < 4; i++) {
                int kind = adapters[a].getItemViewType(i);
                kinds.add(kind);
                // The view type of each row must inflate a layout containing that row kind's view
                // id.
                assertNotNull("adapter " + a + " row " + i, adapters[a].onCreateViewHolder(parent, kind).itemView.findViewById(ids[a][i]));
            }
            // Four distinct view types per adapter, so no two row kinds share a layout.
            assertEquals(4, kinds.size());
        }
    }
}
