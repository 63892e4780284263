/*
 * Tests the profile screen, the private message list, the online list, the image viewer and the
 * online members adapter. Data goes in through root() before a screen starts or after it, so later
 * writes check live updates, and writes after screen.destroy() check that a destroyed screen stops
 * listening. shown finds a row by its text and assertOpened checks the next started activity's
 * class and "id" extra.
 */
package net.qualedor.agileadda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.qualedor.agileadda.Adapter.RvUserOnlineAdapter;
import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.ModelClass.OnlineMemberItem;
import net.qualedor.agileadda.ModelClass.OnlineUser;
import net.qualedor.agileadda.ModelClass.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

public class ScreensTest extends Base {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The row of the list that shows this text, or null. */
    private static View shown(RecyclerView list, String text) {
        // A measure spec of 0 is UNSPECIFIED; laying out on a 1000 by 100000 box lets the list
        // make a child for each item before each child is searched with find.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static void assertOpened(Activity from, Class<?> screen, String id) {
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void profileShowsTheRecordAndOffersAMessageOnlyForOthers() {
        String other = account("Faruk", "Male");
        account("Joya", "Female");
        // Without an "id" extra the profile shows the signed-in user, Joya, and hides the Message
        // button.
        ProfileActivity own = launch(ProfileActivity.class, intent(ProfileActivity.class));
        assertEquals(View.GONE, own.findViewById(R.id.btnMessageProfile).getVisibility());
        assertEquals("Joya ( Female )", text(own, R.id.tvFullNameProfile));
        // Location and about text come from the record account() stored.
        assertEquals("Dhaka", text(own, R.id.tvLocationProfile));
        assertEquals("about Joya", text(own, R.id.tvAboutMeProfile));

        // Only created, not started: the first Message click starts nothing, and once the other
        // user's text is shown the button opens the chat with id and name.
        ProfileActivity theirs = Robolectric.buildActivity(ProfileActivity.class, intent(ProfileActivity.class).putExtra("id", other)).create().get();
        click(theirs, R.string.message);
        assertNull(started(theirs));
        assertEquals("Faruk ( Male )", text(theirs, R.id.tvFullNameProfile));
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.btnMessageProfile).getVisibility());
        click(theirs, R.string.message);
        Intent chat = started(theirs);
        assertEquals(PrivateMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other, chat.getStringExtra("id"));
        assertEquals("Faruk", chat.getStringExtra("name"));
    }

    @Test
    public void messagesListsEveryoneWithAPrivateChatAndOpensIt() {
        String first = account("Hasan", "Male");
        String second = account("Rina", "Female");
        String me = account("Ayesha", "Female");
        UserInfo mine = read("User Information/" + me, UserInfo.class);
        for (String them : new String[]{first, second}) {
            // Two conversations exist before the screen opens; a third one for Rina arrives later,
            // yet the count stays 2, one row per partner.
            root().child("Private Conversation").child(me).child(them).push().setValue(new Conversation(mine, "hi", "", 1));
        }
        ActivityController<MessageActivity> screen = screen(MessageActivity.class, intent(MessageActivity.class));
        MessageActivity activity = screen.get();
        root().child("Private Conversation").child(me).child(second).push().setValue(new Conversation(mine, "again", "", 1));
        idle();
        RecyclerView list = activity.findViewById(R.id.rvMessageList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(shown(list, "Rina"));
        shown(list, "Hasan").performClick();
        assertOpened(activity, PrivateMessageActivity.class, first);

        // After destroy, a new partner adds no row.
        screen.destroy();
        root().child("Private Conversation").child(me).child(account("Later", "Male")).push().setValue(new Conversation(mine, "hi", "", 1));
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void onlineListShowsUsersLiveDropsOneWhoLogsOutAndOpensProfiles() throws Exception {
        String boy = account("Online Boy", "Male");
        String girl = account("Online Girl", "Female");
        // The boy has a picture url and is online before the screen starts; the girl joins after
        // it with no picture.
        root().child("Online").child(boy).setValue(new OnlineUser(boy, "Online Boy", "Male", "", Uri.fromFile(picture()).toString()));
        ActivityController<OnlineActivity> screen = screen(OnlineActivity.class, intent(OnlineActivity.class));
        OnlineActivity activity = screen.get();
        root().child("Online").child(girl).setValue(new OnlineUser(girl, "Online Girl", "Female", "", ""));
        idle();
        RecyclerView list = activity.findViewById(R.id.rvOnline);
        // Names carry the gender initial in brackets.
        assertNotNull(shown(list, "Online Boy (M)"));
        assertNotNull(shown(list, "Online Girl (F)"));
        // The image view reported by reused must hold the default avatar.
        assertEquals(R.drawable.avatar, reused(list, R.id.ivImageOUI));

        // Removing the girl's Online node drops her row live.
        root().child("Online").child(girl).removeValue();
        idle();
        assertNull(shown(list, "Online Girl (F)"));
        shown(list, "Online Boy (M)").performClick();
        assertOpened(activity, ProfileActivity.class, boy);

        screen.destroy();
        root().child("Online").child(girl).setValue(new OnlineUser(girl, "Online Girl", "Female", "", ""));
        idle();
        // After destroy, re-adding the girl leaves one item.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void imageViewerLoadsThePicture() throws Exception {
        ImageShow activity = launch(ImageShow.class, intent(ImageShow.class).putExtra("pic", Uri.fromFile(picture()).toString()));
        ImageView preview = activity.findViewById(R.id.imagePreview);
        assertNotNull(drawn(preview));
    }

    @Test
    public void onlineMembersAdapterShowsNameAndLocationAndOpensTheProfile() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One item; view type 0 is passed since the test takes a single layout, and tapping
        // layoutUOI opens the profile for the item's id.
        RvUserOnlineAdapter adapter = new RvUserOnlineAdapter(activity,
                Collections.singletonList(new OnlineMemberItem("uid-7", "Nila", "Sylhet")));
        RvUserOnlineAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Nila", ((TextView) holder.itemView.findViewById(R.id.tvUserNameUOI)).getText().toString());
        assertEquals("Sylhet", ((TextView) holder.itemView.findViewById(R.id.tvLocationUOI)).getText().toString());
        holder.itemView.findViewById(R.id.layoutUOI).performClick();
        assertOpened(activity, ProfileActivity.class, "uid-7");
    }
}
