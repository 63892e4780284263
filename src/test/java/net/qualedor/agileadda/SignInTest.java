/*
 * Robolectric tests of the sign-in screen, MainActivity, against the in-memory FirebaseAuth and
 * database. Each test makes an account through account and signs in through signInScreen. It then
 * checks field errors, toasts, the intent the activity started, and records read back by a path
 * such as "User Information/<uid>".
 */
package net.qualedor.agileadda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.Utils.LocalDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends Base {

    @Test
    public void signInChecksTheFieldsAndThePassword() {
        String uid = account("Rahim", "Male");
        String email = read("User Information/" + uid, UserInfo.class).geteMail();

        // The address has no @, so the email field gets this error.
        MainActivity activity = signInScreen("rahim.test.com", PASSWORD);
        assertEquals("Enter Valid Email Address ....", ((EditText) activity.findViewById(R.id.etEmail)).getError().toString());
        // A well-formed address with no account passes the field check, and the failed sign-in
        // gives the toast checked next.
        assertNull(((EditText) signInScreen("rahim@test.org", PASSWORD).findViewById(R.id.etEmail)).getError());
        assertEquals("Log in Failed", toast());
        // The empty password must be stopped on the screen, because the in-memory FirebaseAuth
        // throws IllegalArgumentException for empty text rather than failing the task.
        activity = signInScreen(email, "");
        assertEquals("Please Enter Password ...", ((EditText) activity.findViewById(R.id.etPassword)).getError().toString());
        signInScreen(email, "wrong-password");
        assertEquals("Log in Failed", toast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void rightPasswordOpensTheMainMenuAndMarksTheUserOnline() {
        String uid = account("Karim", "Male");
        MainActivity activity = signInScreen(read("User Information/" + uid, UserInfo.class).geteMail(), PASSWORD);
        assertEquals(MainMenuActivity.class.getName(), started(activity).getComponent().getClassName());
        // The expected text ends with a space, and the comparison is exact.
        assertEquals("Log In Success ", toast());
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Karim", read("Online/" + uid + "/userName", String.class));
    }

    @Test
    public void aCachedUserIsSignedInAgainAlsoAfterTheMainMenuRecachedTheRecord() throws Exception {
        String uid = account("Salma", "Female");
        MainActivity activity = signInScreen(read("User Information/" + uid, UserInfo.class).geteMail(), PASSWORD);
        // Runs the main menu from the intent that sign-in started. Afterwards the password must be
        // in the local store but absent from the remote record.
        launch(started(activity));
        assertEquals(PASSWORD, new LocalDatabase(activity).getUser().getPassword());
        assertNull(read("User Information/" + uid + "/password", String.class));

        // With no auth user, the new MainActivity has only the local store to sign in from.
        FirebaseAuth.getInstance().signOut();
        activity = launch(MainActivity.class, null);
        assertEquals(MainMenuActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void aUserWithoutARecordSetsANameAndReachesTheChat() {
        String uid = account(null, null);
        // There is no record to read the email from, so it comes from the auth user still signed
        // in after account.
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        MainActivity activity = signInScreen(email, PASSWORD);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        EditText name = dialog.findViewById(R.id.etSetName);
        dialog.findViewById(R.id.btnSetName).performClick();
        assertEquals("Empty field ....", name.getError().toString());
        name.setText("Nadia");
        dialog.findViewById(R.id.btnSetName).performClick();
        idle();
        assertEquals("Nadia", read("User Information/" + uid, UserInfo.class).getUserName());
        Intent chat = started(activity);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(!dialog.isShowing());
    }
}
