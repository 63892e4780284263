/*
 * Tests the main menu reached through the sign-in screen: user cache, device token and topics on
 * start, log out, the create group and secret code dialogs, and the three public chat buttons.
 * mainMenu signs in through MainActivity and launches MainMenuActivity with the intent that screen
 * started. created is shared with GroupTest to check every record a new group leaves for its
 * creator. Dialogs are taken as the latest one shown, so the click that opens a dialog must come
 * right before it is read.
 */
package net.qualedor.agileadda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.iid.FirebaseInstanceId;

import net.qualedor.agileadda.ModelClass.Conversation;
import net.qualedor.agileadda.ModelClass.GroupDetails;
import net.qualedor.agileadda.ModelClass.GroupMember;
import net.qualedor.agileadda.ModelClass.JoinRequest;
import net.qualedor.agileadda.ModelClass.UserGroup;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.Service.SubscribeToTopicService;
import net.qualedor.agileadda.Utils.LocalDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuTest extends Base {

    /**
     * Signs in with the stored e-mail and the shared PASSWORD.
     */
    private MainActivity signInScreen(String uid) {
        return signInScreen(read("User Information/" + uid, UserInfo.class).geteMail(), PASSWORD);
    }

    private MainMenuActivity mainMenu(String uid) {
        return launch(MainMenuActivity.class, started(signInScreen(uid)));
    }

    /** Checks the records a new group leaves for its creator and returns the group's id. */
    static String created(String uid, String name) {
        DataSnapshot mine = read("User Group/" + uid, DataSnapshot.class);
        assertEquals(1, mine.getChildrenCount());
        UserGroup entry = mine.getChildren().iterator().next().getValue(UserGroup.class);
        assertEquals("Super Admin", entry.getGroupRole());
        GroupDetails group = read("Group Information/" + entry.getGroupId(), GroupDetails.class);
        assertEquals(name, group.getGroupName());
        assertEquals(uid, group.getGroupCreatorId());
        assertEquals("Super Admin", read("Group Member Info/" + entry.getGroupId() + "/" + uid, GroupMember.class).getGroupRole());
        assertTrue(holds("Topic/" + uid, group.getGroupTopicId()));
        assertTrue(subscribed(group.getGroupTopicId()));
        return entry.getGroupId();
    }

    @Test
    public void theMainMenuCachesTheUserStoresTheTokenAndSubscribesItsTopics() {
        String uid = account("Admin", "Male");
        String topic = "topic" + fresh();
        // A topic is pushed into the user's Topic list before sign-in.
        root().child("Topic/" + uid).push().setValue(topic);
        Intent start = started(signInScreen(uid));
        // First launch with appAdmin unset must not subscribe to AdminNotice.
        launch(MainMenuActivity.class, start);
        assertFalse(subscribed("AdminNotice"));
        // The flag is set in the database and the same intent relaunched, so the menu must read
        // the record again on start.
        root().child("User Information/" + uid + "/appAdmin").setValue(true);
        MainMenuActivity menu = launch(MainMenuActivity.class, start);

        assertTrue(new LocalDatabase(menu).getUser().isAppAdmin());
        // The current instance token must be stored as the user's deviceId.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), read("User Information/" + uid + "/deviceId", String.class));
        assertTrue(subscribed("AdminNotice"));
        assertEquals("Admin", read("Online/" + uid + "/userName", String.class));

        // The menu started a service carrying the uid, but the topic is only subscribed once that
        // service runs; create plus startCommand runs it here.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(uid, service.getStringExtra("userID"));
        assertFalse(subscribed(topic));
        Robolectric.buildService(SubscribeToTopicService.class, service).create().startCommand(0, 1);
        idle();
        assertTrue(subscribed(topic));
    }

    @Test
    public void logOutSignsOutClearsTheCacheAndLeavesOnline() {
        String uid = account("Leaver", "Female");
        MainMenuActivity menu = mainMenu(uid);
        ((Toolbar) menu.findViewById(R.id.toolbarMainMenuActivity)).getMenu().performIdentifierAction(R.id.menu_logout, 0);
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(new LocalDatabase(menu).getUser());
        assertNull(read("Online/" + uid, Object.class));
        assertEquals(MainActivity.class.getName(), started(menu).getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theCreateGroupDialogChecksItsFieldsAndCreatesTheGroup() {
        String uid = account("Creator", "Male");
        MainMenuActivity menu = mainMenu(uid);
        click(menu, R.string.create_group);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etGroupName);
        EditText about = dialog.findViewById(R.id.etGroupDiscription);
        dialog.findViewById(R.id.btnCreateGroup).performClick();
        idle();
        // The two fields carry different error texts.
        assertEquals("Empty Found ...", name.getError().toString());
        assertEquals("Empty Field Found ....", about.getError().toString());
        assertEquals(0, count("User Group/" + uid));

        name.setText("Dev Team");
        about.setText("we build");
        dialog.findViewById(R.id.btnCreateGroup).performClick();
        idle();
        // Record checks come before the toast check, since created also runs assertions that must
        // pass first.
        created(uid, "Dev Team");
        assertEquals("Group Create Success ....", toast());
        assertFalse(dialog.isShowing());
    }

    /**
     * Opens a new find dialog, types the code and presses join, then idles so the lookup finishes
     * before the caller checks the toast.
     */
    private Dialog find(MainMenuActivity menu, String code) {
        click(menu, R.string.find_secret_group);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCodeDialog)).setText(code);
        dialog.findViewById(R.id.btnJoinRequestDialog).performClick();
        idle();
        return dialog;
    }

    @Test
    public void aSecretCodeFindsTheGroupAndSendsOneJoinRequest() {
        String code = fresh();
        GroupDetails group = new GroupDetails("Hidden", "secret", true, code);
        group.setGroupId("g" + code);
        // The group is stored with id "g" plus code and marked secret.
        root().child("Group Information/g" + code).setValue(group);
        String uid = account("Seeker", "Female");
        MainMenuActivity menu = mainMenu(uid);

        // An empty code sets an error on the field instead of searching.
        assertEquals("Empty found ....", ((EditText) find(menu, "").findViewById(R.id.etCodeDialog)).getError().toString());
        // Prefixing x gives a code that matches no group.
        find(menu, "x" + code);
        assertEquals("No Group Found ....", toast());
        Dialog dialog = find(menu, code);
        assertEquals("Join Request send ....", toast());
        assertFalse(dialog.isShowing());
        DataSnapshot requests = read("join request/g" + code, DataSnapshot.class);
        assertEquals(1, requests.getChildrenCount());
        DataSnapshot request = requests.getChildren().iterator().next();
        assertEquals(uid, request.getValue(JoinRequest.class).getUserId());
        assertEquals(request.getKey(), request.getValue(JoinRequest.class).getRequestId());

        // A second request from the same user is refused and the count stays 1.
        find(menu, code);
        assertEquals("All ready Request Send .....", toast());
        assertEquals(1, count("join request/g" + code));
        // Once the seeker is a member, the reply changes to the member message.
        root().child("Group Member Info/g" + code + "/" + uid).setValue(new GroupMember(uid, "Member", uid, 1));
        find(menu, code);
        assertEquals("Already Member in this group ... ", toast());
    }

    @Test
    public void thePublicChatButtonsOpenTheirGroupChats() {
        MainMenuActivity menu = mainMenu(account("Talker", "Male"));
        // Each button's string is used as both the group id and the group name.
        int[] buttons = {R.string.agile_group, R.string.freelancer_discussion, R.string.general_group};
        for (int button : buttons) {
            String name = menu.getString(button);
            click(menu, button);
            Intent intent = started(menu);
            assertEquals(name, intent.getStringExtra("group_id"));
            assertEquals(name, intent.getStringExtra("GroupName"));
            GroupChatActivity chat = launch(GroupChatActivity.class, intent);
            String msg = "hello " + fresh();
            ((EditText) chat.findViewById(R.id.etMessageGCA)).setText(msg);
            click(chat, R.string.send);
            boolean found = false;
            for (DataSnapshot sent : read("Group Conversation/" + name, DataSnapshot.class).getChildren()) {
                found |= msg.equals(sent.getValue(Conversation.class).getMsg());
            }
            assertTrue(name, found);
            click(chat, R.string.group_info);
            // No Group Information record is written for these ids, and the info screen finishes
            // with a failure toast.
            assertTrue(name, launch(GroupInformationActivity.class, started(chat)).isFinishing());
            assertEquals("Failed to load Group ....", toast());
        }
    }
}
