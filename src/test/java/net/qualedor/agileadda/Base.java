/*
 * Static helpers for Robolectric tests that create accounts, write and read database data, drive
 * screens and inspect what they show. Firebase calls here run asynchronously, so most helpers call
 * idle() right after, letting queued main-looper work and callbacks run before the helper reads a
 * result. Data goes through account() and is checked through read(), holds() and count(), all
 * under root(). Screens are started with launch() or screen(), then driven with click() and read
 * with text(), toast(), started() and row().
 */
package net.qualedor.agileadda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import net.qualedor.agileadda.ModelClass.UserInfo;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/** What every test needs: fresh accounts, reads of the stand-in's tree, taps by text. */
@RunWith(RobolectricTestRunner.class)
public abstract class Base {
    /**
     * Shared by account() and signIn(), so signIn() works only for accounts made through
     * account().
     */
    static final String PASSWORD = "secret1";

    static DatabaseReference root() {
        return FirebaseDatabase.getInstance().getReference().child("root");
    }

    /**
     * Runs every task queued on the main looper, which is where listener callbacks and finished
     * tasks are delivered.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's drawable once Glide has loaded it, waiting up to five seconds. */
    static Drawable drawn(ImageView view) throws InterruptedException {
        // 50 tries of 100 ms each give the five seconds; if nothing is drawn by then, the result
        // is null.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            idle();
            Thread.sleep(100);
        }
        return view.getDrawable();
    }

    /** A small picture file that Glide draws. */
    static File picture() throws IOException {
        File png = File.createTempFile("pic", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Binds one row to the list's first row, which has a picture, waits for it, then binds it to the
     * second row, which has none, as a scrolled list reuses a row. Gives the resource shown then.
     */
    static int reused(RecyclerView list, int image) throws InterruptedException {
        RecyclerView.Adapter adapter = list.getAdapter();
        // View type 0 is passed, so this assumes the adapter has a single row type.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        ImageView view = row.itemView.findViewById(image);
        // Clearing first makes drawn() wait for the new load instead of returning a leftover
        // drawable.
        view.setImageDrawable(null);
        adapter.bindViewHolder(row, 0);
        drawn(view);
        adapter.bindViewHolder(row, 1);
        // No idle comes after the second bind, so this reads what bindViewHolder set straight
        // away, before any later load could replace it.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Makes a fresh signed-in account; with a name it also writes its record, as sign-up does. */
    static String account(String name, String gender) {
        String email = fresh() + "@test.com";
        // The returned task is not awaited; the idle() below lets it finish so getCurrentUser() is
        // set.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        if (name != null) {
            // The record is stored under the new uid, the same path signIn() reads the email from.
            UserInfo info = new UserInfo(email, uid, false, name, System.currentTimeMillis());
            info.setGender(gender);
            info.setLocation("Dhaka");
            info.setAboutMe("about " + name);
            info.setSortStatus("");
            info.setPhotoUrl("");
            root().child("User Information").child(uid).setValue(info);
        }
        return uid;
    }

    static String fresh() {
        // The first 8 characters of a random UUID, for example "3f2a9c1b", which makes each email
        // unique across tests.
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** Types into the sign-in screen and taps Sign In, as a user does. */
    static MainActivity signInScreen(String email, String password) {
        // Signing out first keeps an account from an earlier step from carrying over into the new
        // screen.
        FirebaseAuth.getInstance().signOut();
        MainActivity activity = launch(MainActivity.class, null);
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        click(activity, R.string.sign_in);
        return activity;
    }

    static void signIn(String uid) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(read("User Information/" + uid, UserInfo.class).geteMail(), PASSWORD);
        idle();
    }

    static <T> T read(String path, final Class<T> type) {
        // A one-element array, because the anonymous listener may only capture effectively final
        // locals.
        final Object[] value = {null};
        root().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Asking for DataSnapshot returns the raw snapshot, which holds() and count()
                // walk; any other type is converted.
                value[0] = type == DataSnapshot.class ? dataSnapshot : dataSnapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        // If the callback has not run, or the path holds no data for a converted type, the result
        // is null.
        return type.cast(value[0]);
    }

    /** Whether a string is among the children at this path. */
    static boolean holds(String path, String value) {
        for (DataSnapshot child : read(path, DataSnapshot.class).getChildren()) {
            // Calling equals on the argument means a child that is not a string, which reads as
            // null, gives false rather than an exception.
            if (value.equals(child.getValue(String.class))) return true;
        }
        return false;
    }

    static boolean subscribed(String topic) {
        // Subscriptions are detected only through log lines under this tag with this exact text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseMessaging")) {
            if (item.msg.equals("Subscribed to topic " + topic)) return true;
        }
        return false;
    }

    static long count(String path) {
        return read(path, DataSnapshot.class).getChildrenCount();
    }

    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return screen(type, intent).get();
    }

    /** Starts the screen and gives its controller, to end it later. */
    static <A extends Activity> ActivityController<A> screen(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the idle.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    static <A extends Activity> A launch(Intent intent) throws ClassNotFoundException {
        // The class named by the intent is trusted to be A; the cast is unchecked.
        return launch((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static View find(View view, String text) {
        // Depth-first search in child order, so the first matching view wins; contentEquals
        // compares any CharSequence, styled text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the button or text that shows this string resource, and lets the results arrive. */
    static void click(Activity activity, int text) {
        // If no view shows the string, find returns null and this call throws.
        find(activity.getWindow().getDecorView(), activity.getString(text)).performClick();
        idle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View row(RecyclerView list, int position) {
        // The list needs a measure and layout pass before findViewByPosition can return rows;
        // positions beyond the 4000-pixel height give null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
