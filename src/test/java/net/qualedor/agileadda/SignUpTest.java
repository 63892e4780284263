/*
 * Robolectric tests of SignUpActivity. signUp fills the six fields, optionally ticks the male
 * button and clicks sign-up. The tests then check field errors, toasts, the started intent and the
 * stored record.
 */
package net.qualedor.agileadda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import com.google.firebase.auth.FirebaseAuth;

import net.qualedor.agileadda.ModelClass.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

public class SignUpTest extends Base {
    /**
     * signUp writes values[i] into FIELDS[i], so each value array lists name, email, password,
     * location, about me and mobile number, six entries.
     */
    private static final int[] FIELDS = {R.id.etFullNameSignUp, R.id.etEmailSignUp, R.id.etPasswordSignUp,
            R.id.etLocationSignUp, R.id.etAboutMeSignUp, R.id.etMobileNoSignUp};

    private SignUpActivity signUp(String[] values, boolean male) {
        SignUpActivity activity = launch(SignUpActivity.class, null);
        for (int i = 0; i < FIELDS.length; i++) ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        // With false nothing is ticked here, so the buttons stay as the layout starts them.
        if (male) ((RadioButton) activity.findViewById(R.id.rbMaleSignUp)).setChecked(true);
        click(activity, R.string.sign_up);
        return activity;
    }

    private static String error(SignUpActivity activity, int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        // Gives null for a field without an error, so callers can use assertNull as well as
        // compare text.
        return error == null ? null : error.toString();
    }

    @Test
    public void everyEmptyFieldShowsItsErrorAndNothingIsCreated() {
        // Signing out first lets the final null check show that none of these attempts signed
        // anyone in.
        FirebaseAuth.getInstance().signOut();
        SignUpActivity activity = signUp(new String[]{"", "", "", "", "", ""}, true);
        assertEquals("Empty field Found ....", error(activity, R.id.etFullNameSignUp));
        assertEquals("Empty field Found ....", error(activity, R.id.etEmailSignUp));
        assertEquals("Empty field Found ....", error(activity, R.id.etPasswordSignUp));
        assertEquals("Empty field Found ....", error(activity, R.id.etLocationSignUp));
        assertEquals("Write something about you ....", error(activity, R.id.etAboutMeSignUp));
        assertEquals("Mobile no for verification", error(activity, R.id.etMobileNoSignUp));

        // The address is random because the in-memory FirebaseAuth keeps accounts for the whole
        // process, and a reused address would collide with an earlier test's account.
        String email = UUID.randomUUID() + "@test.com";
        activity = signUp(new String[]{"Rina", email, "12345", "Dhaka", "me", "017"}, true);
        // Five characters, one short of six.
        assertEquals("At last 6 charecter ....", error(activity, R.id.etPasswordSignUp));
        activity = signUp(new String[]{"Rina", email, PASSWORD, "Dhaka", "me", "017"}, false);
        // Every field is valid but no gender is chosen, and that alone must stop the sign-up.
        assertNull(started(activity));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aValidSignUpWritesTheRecordAndTheSameEmailIsRefused() {
        String email = UUID.randomUUID() + "@test.com";
        SignUpActivity activity = signUp(new String[]{"Rafi", email, PASSWORD, "Sylhet", "coder", "018"}, true);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        // Creating the account also signs it in, so its uid locates the record.
        UserInfo info = read("User Information/" + FirebaseAuth.getInstance().getCurrentUser().getUid(), UserInfo.class);
        assertEquals("Rafi", info.getUserName());
        assertEquals(email, info.geteMail());
        assertEquals("Male", info.getGender());
        assertEquals("Sylhet", info.getLocation());
        assertTrue(info.getPhotoUrl().contains("man.png"));

        activity = signUp(new String[]{"Rafi", email, PASSWORD, "Sylhet", "coder", "018"}, true);
        // The repeated email fails with a collision, and the app must show this toast and still
        // move to the sign-in screen.
        assertTrue(ShadowToast.showedToast("You Have Already an Account Please Log in"));
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
