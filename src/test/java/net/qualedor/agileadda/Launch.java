/*
 * Resolves the manifest's launcher activity through the package manager, starts it with
 * Robolectric using the same intent, and walks the window's view tree to print each visible
 * TextView with its text and hint.
 */
package net.qualedor.agileadda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, from the manifest's launcher entry, and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity returns null when no launcher entry matches, and this line then throws.
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        // An explicit class name plus NEW_TASK mirrors how a launcher starts the app.
        Intent intent = new Intent(launcher).setClassName(info.packageName, info.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Started " + info.name);
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth first; a view that is not VISIBLE is skipped with its whole subtree, and since buttons
     * and edit fields extend TextView they print too, with a hint only when one is set.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            String hint = t.getHint() == null ? "" : " hint \"" + t.getHint() + "\"";
            System.out.println(view.getClass().getSimpleName() + " \"" + t.getText() + "\"" + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
