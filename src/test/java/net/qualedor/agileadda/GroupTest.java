/*
 * Tests group creation, the My Groups list and the group information screen, including join
 * requests, who may accept them, and the member row's menu. Fixtures write straight to the
 * database: crew builds an owner's group through CreateGroupDialog and adds a hand-written Member
 * entry, and request pushes a JoinRequest whose id equals its push key. Checks then read "Group
 * Information", "Group Member Info", "User Group", "join request" and "Topic" to confirm what the
 * screens wrote. Since group, info and screen sign the given user in first, each call changes who
 * the app runs as.
 */
package net.qualedor.agileadda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.google.firebase.database.DataSnapshot;

import net.qualedor.agileadda.CustomView.CreateGroupDialog;
import net.qualedor.agileadda.ModelClass.GroupDetails;
import net.qualedor.agileadda.ModelClass.GroupMember;
import net.qualedor.agileadda.ModelClass.JoinRequest;
import net.qualedor.agileadda.ModelClass.UserGroup;
import net.qualedor.agileadda.ModelClass.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class GroupTest extends Base {

    /** Signs the owner in and makes the group through the app's own CreateGroupDialog. */
    private static String group(String owner, String name, boolean secret, String code) {
        // The dialog is built with the owner's stored UserInfo, so the owner is signed in first;
        // launch gives it a live host activity.
        signIn(owner);
        GroupDetails details = new GroupDetails(name, "about " + name, secret, code);
        new CreateGroupDialog(launch(GroupCreateActivity.class, null), read("User Information/" + owner, UserInfo.class)).createGroup(details);
        idle();
        // createGroup fills the id into the same details object, which is why it is read back from
        // details.
        return details.getGroupId();
    }

    /** A fresh owner with a group and one Member: {owner, group, member}. */
    private static String[] crew(String code) {
        String owner = account("Boss", "Male");
        // A null code makes an open group with an empty code; any other code makes a secret group
        // with that code.
        String g = group(owner, "Crew", code != null, code == null ? "" : code);
        String mate = account("Mate", "Female");
        // Written straight under Group Member Info, so Mate gets no User Group entry or topic from
        // this fixture; tests that need one add it.
        GroupMember member = new GroupMember(mate, "Member", owner, 1);
        member.setUserName("Mate");
        root().child("Group Member Info/" + g + "/" + mate).setValue(member);
        return new String[]{owner, g, mate};
    }

    private static void request(String g, String uid) {
        // The display name is "Asker " plus the uid, which tests match on; the request id is set
        // to the push key so the node can be addressed by it.
        JoinRequest request = new JoinRequest(uid, "Asker " + uid, "", 1);
        request.setRequestId(root().child("join request/" + g).push().getKey());
        root().child("join request/" + g + "/" + request.getRequestId()).setValue(request);
    }

    /**
     * Returns the activity only; use screen when the test must destroy it later.
     */
    private static GroupInformationActivity info(String uid, String g) {
        return screen(uid, g).get();
    }

    private static ActivityController<GroupInformationActivity> screen(String uid, String g) {
        signIn(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInformationActivity.class);
        return screen(GroupInformationActivity.class, intent.putExtra("group_id", g));
    }

    private static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /**
     * Called first so the list has laid out its children; then only the children present are
     * scanned by name, and null comes back if none matches.
     */
    private static View member(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rvMemberList);
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tvMemberNameGMI))) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theGroupCreateScreenChecksItsFieldsAndCreatesTheGroup() {
        String uid = account("Maker", "Female");
        GroupCreateActivity screen = launch(GroupCreateActivity.class, null);
        EditText name = screen.findViewById(R.id.etGroupName);
        EditText about = screen.findViewById(R.id.etGroupDiscription);
        EditText code = screen.findViewById(R.id.etGroupSecretCode);
        // An empty submit flags both name and description.
        click(screen, R.string.create);
        assertEquals("Empty Field Found ...", name.getError().toString());
        assertEquals("Empty Field Found ...", about.getError().toString());
        name.setText("Makers");
        about.setText("we make");
        // Turning the switch on reveals the secret code box, which then becomes required.
        screen.findViewById(R.id.swGroupStatus).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutSecretCode).getVisibility());
        click(screen, R.string.create);
        assertEquals("Empty Field Found ...", code.getError().toString());
        // None of the failed tries left a group for the user.
        assertEquals(0, count("User Group/" + uid));

        // fresh() gives a unique code, so the stored code can only match this group.
        String secret = fresh();
        code.setText(secret);
        click(screen, R.string.create);
        assertEquals("Group Create Success ....", toast());
        // The failure toast must not have shown at all, not merely be absent as the latest toast.
        assertFalse(ShadowToast.showedToast("Group Create Failed ...."));
        // Reuses MainMenuTest.created, which checks every record a new group leaves for its
        // creator.
        String g = MainMenuTest.created(uid, "Makers");
        assertEquals(secret, read("Group Information/" + g, GroupDetails.class).getGroupSecretCode());
    }

    @Test
    public void myGroupsListsTheGroupsWithTheirRolesAndOpensTheirChat() throws Exception {
        String[] crew = crew(null);
        // Mate gets two hand-written User Group entries, Crew with a picture url and Plain with an
        // empty one, then a third through group(), which also signs Mate in as its creator.
        root().child("User Group/" + crew[2]).push().setValue(new UserGroup(crew[2], crew[1], "Crew", "Member", Uri.fromFile(picture()).toString()));
        root().child("User Group/" + crew[2]).push().setValue(new UserGroup(crew[2], "g", "Plain", "Member", ""));
        String own = group(crew[2], "Mine", false, "");
        MyGroupActivity screen = launch(MyGroupActivity.class, null);
        // Rows follow insertion order: Crew, Plain, Mine.
        assertEquals("Crew", text(row(screen, R.id.rvMyGroup, 0), R.id.tvGroupNameGLI));
        assertEquals("Member", text(row(screen, R.id.rvMyGroup, 0), R.id.tvGroupRoleGLI));
        assertEquals("Mine", text(row(screen, R.id.rvMyGroup, 2), R.id.tvGroupNameGLI));
        // Mine shows Super Admin because Mate created it.
        assertEquals("Super Admin", text(row(screen, R.id.rvMyGroup, 2), R.id.tvGroupRoleGLI));
        // Crew has a picture and Plain has none; the photo view reported by reused must hold the
        // default group drawable.
        assertEquals(R.drawable.group, reused((RecyclerView) screen.findViewById(R.id.rvMyGroup), R.id.ivGroupPhotoGLI));

        row(screen, R.id.rvMyGroup, 2).performClick();
        Intent chat = started(screen);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(own, chat.getStringExtra("group_id"));
        assertEquals("Mine", chat.getStringExtra("GroupName"));
    }

    @Test
    public void groupInformationShowsTheGroupAndTheRequestsToTheSuperAdminOnly() {
        String code = fresh();
        String[] crew = crew(code);
        String asker = account("Asker", "Male");
        request(crew[1], asker);
        GroupInformationActivity info = info(crew[0], crew[1]);
        assertEquals("Crew", text(info, R.id.tvGroupNameGI));
        assertEquals("about Crew", text(info, R.id.tvGroupDiscriptionGI));
        // For the super admin, a secret group shows its code in this exact format.
        assertEquals("Secret Group ( " + code + " )", text(info, R.id.tvGroupStatusGI));
        // Two members: Boss from creation and Mate from the fixture.
        assertEquals("2", text(info, R.id.tvMemberCountGI));
        assertEquals("Super Admin", text(member(info, "Boss"), R.id.tvGroupRoleGMI));
        assertEquals("Member", text(member(info, "Mate"), R.id.tvGroupRoleGMI));
        assertEquals("1", text(info, R.id.tvJoinRequestCountGI));
        View requests = info.findViewById(R.id.rvJoinRequest);
        assertEquals(View.VISIBLE, info.findViewById(R.id.layoutJoinRequest).getVisibility());
        // The request list starts hidden under a visible header; each header tap toggles it.
        assertEquals(View.GONE, requests.getVisibility());
        info.findViewById(R.id.layoutJoinRequest).performClick();
        assertEquals(View.VISIBLE, requests.getVisibility());
        assertEquals("Asker " + asker, text(row(info, R.id.rvJoinRequest, 0), R.id.tvUserNameJRI));
        info.findViewById(R.id.layoutJoinRequest).performClick();
        assertEquals(View.GONE, requests.getVisibility());
        // Deleting the request node must empty the adapter through the live listener.
        root().child("join request/" + crew[1]).removeValue();
        idle();
        assertEquals(0, ((RecyclerView) requests).getAdapter().getItemCount());

        // As Mate, whose role is Member, the code is hidden and the join request section is gone.
        info = info(crew[2], crew[1]);
        assertEquals("Secret Group ", text(info, R.id.tvGroupStatusGI));
        assertEquals(View.GONE, info.findViewById(R.id.layoutJoinRequest).getVisibility());
        // group() signs Mate in and makes an open group, so its creator sees "Open Group".
        info = info(crew[2], group(crew[2], "Open", false, ""));
        assertEquals("Open Group", text(info, R.id.tvGroupStatusGI));
    }

    @Test
    public void onlyANonMemberRoleAcceptsARequestAndDenyDropsIt() {
        String[] crew = crew(fresh());
        String g = crew[1], asker = account("Asker", "Male");
        // Denied is pushed first and asker second, so in push order row 0 is Denied and row 1 is
        // asker.
        request(g, account("Denied", "Female"));
        request(g, asker);
        // Mate holds only the Member role, so accepting is refused with a toast and no membership
        // is written.
        GroupInformationActivity info = info(crew[2], g);
        row(info, R.id.rvJoinRequest, 1).findViewById(R.id.btnAccept).performClick();
        idle();
        assertEquals("You Cant accept request ", toast());
        assertNull(read("Group Member Info/" + g + "/" + asker, GroupMember.class));

        // As Boss, accept row 1 (asker) and deny row 0 (Denied); the controller is kept so the
        // screen can be destroyed later.
        ActivityController<GroupInformationActivity> screen = screen(crew[0], g);
        info = screen.get();
        row(info, R.id.rvJoinRequest, 1).findViewById(R.id.btnAccept).performClick();
        row(info, R.id.rvJoinRequest, 0).findViewById(R.id.btnDeny).performClick();
        idle();
        // Acceptance writes a Member entry, exactly one User Group entry and the group's topic id
        // into the asker's Topic list.
        assertEquals("Member", read("Group Member Info/" + g + "/" + asker, GroupMember.class).getGroupRole());
        DataSnapshot groups = read("User Group/" + asker, DataSnapshot.class);
        assertEquals(1, groups.getChildrenCount());
        assertEquals(g, groups.getChildren().iterator().next().getValue(UserGroup.class).getGroupId());
        assertTrue(holds("Topic/" + asker, read("Group Information/" + g, GroupDetails.class).getGroupTopicId()));
        // Both requests are gone, the accepted and the denied one, and the shown count follows.
        assertEquals(0, count("join request/" + g));
        assertEquals("0", text(info, R.id.tvJoinRequestCountGI));

        // After destroy, a new request leaves the count at 0, so the destroyed screen no longer
        // listens.
        screen.destroy();
        request(g, account("Later", "Male"));
        idle();
        assertEquals("0", text(info, R.id.tvJoinRequestCountGI));
    }

    @Test
    public void aMemberRowOpensTheProfileAndOffersRemove() {
        String[] crew = crew(null);
        GroupInformationActivity info = info(crew[0], crew[1]);
        View mate = member(info, "Mate");
        // Tapping a member row opens that member's profile by uid.
        mate.performClick();
        Intent profile = started(info);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(crew[2], profile.getStringExtra("id"));

        // Builds the row's context menu by hand; its first item is Remove, and choosing it only
        // shows a toast.
        ContextMenuBuilder menu = new ContextMenuBuilder(info);
        mate.createContextMenu(menu);
        assertEquals("Remove", menu.getItem(0).getTitle().toString());
        menu.performItemAction(menu.getItem(0), 0);
        assertEquals("Remove on next Update ...", toast());
    }
}
