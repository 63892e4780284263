/*
 * Builds a dialog that asks for a display name and, on a non-empty entry, writes the signed-in
 * user's record and opens GroupChatActivity. The constructor builds the dialog immediately, but
 * nothing appears until show is called. The entered name is kept in the static userName field, so
 * it can still be read after the dialog closes.
 */
package net.qualedor.agileadda;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import net.qualedor.agileadda.ModelClass.UserInfo;

/**
 * Dialog that can't be cancelled. It asks for a display name, then writes the user's record and
 * opens the group chat.
 */
public class SetNameDialog {
    private Context context;
    private Dialog dialog;
    /**
     * Static, so it is shared by every instance and overwritten on each button press, including
     * presses with an empty entry.
     */
    public static String userName;

    public SetNameDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        createDialog();
    }

    private void createDialog() {
       // Inflated with a null parent because the dialog window has no parent view to size the
       // layout against.
       final View view = LayoutInflater.from(context).inflate(R.layout.set_name_dialog,null);


        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        // Looked up through the dialog, which finds the view only after setContentView above.
        final TextInputEditText name = dialog.findViewById(R.id.etSetName);
        AppCompatButton button = dialog.findViewById(R.id.btnSetName);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userName = name.getText().toString();

                // TextUtils.isEmpty rejects only an empty entry, so a name made only of spaces
                // passes.
                if (TextUtils.isEmpty(userName)){
                    name.setError("Empty field ....");
                }else {
                    // setUserInfo writes the record and starts the chat before the dialog is
                    // dismissed.
                    setUserInfo();
                    dialog.dismiss();
                }
            }
        });
    }

    private void setUserInfo() {
        //database reference
        DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().
                child("root").child("User Information");
        //firebaseAuth
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();


        //UserInfo
        UserInfo info = new UserInfo(firebaseUser.getEmail(), firebaseUser.getUid(),
                firebaseUser.isEmailVerified(), userName, firebaseUser.
                getMetadata().getCreationTimestamp());

        // setValue replaces the whole record at this uid, so any field not set in info is not
        // kept.
        dbRef.child(firebaseUser.getUid()).setValue(info);

        context.startActivity(new Intent(context, GroupChatActivity.class));
    }

    public void show(){
        dialog.show();
    }
}
