/*
 * Signs the user in through Firebase Authentication, then reads the user's record once to finish.
 * signIn runs first and, only on success, calls getUserInfo with the uid and the password it was
 * given. A failed sign-in or a cancelled read calls onFailedLogIn. A successful sign-in with no
 * stored record opens SetNameDialog and calls neither view callback.
 */
package net.qualedor.agileadda.MVP.SignIn;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import net.qualedor.agileadda.ModelClass.OnlineUser;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.SetNameDialog;
import net.qualedor.agileadda.Utils.Config;
import net.qualedor.agileadda.Utils.LocalDatabase;

/**
 * Signs in with email and password. A user without a record is asked for a name; one with a record
 * is cached with the password, so MainActivity can sign in again, and marked online.
 */
public class SIgnInPresentor {

    private Context context;
    private SignInView view;
    private DatabaseReference rootRef;

    public SIgnInPresentor(Context context, SignInView view) {
        this.context = context;
        this.view = view;
        rootRef = FirebaseDatabase.getInstance().getReference().child(Config.ROOT);
    }

    /**
     * password is final because the anonymous completion callback carries it on to getUserInfo.
     */
    public void signIn(String email, final String password) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            getUserInfo(task.getResult().getUser().getUid(), password);
                        } else {
                            view.onFailedLogIn();
                        }
                    }
                });
    }

    private void getUserInfo(String uid, final String password) {
        rootRef.child(Config.USER_INFORMATION).child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                UserInfo info = dataSnapshot.getValue(UserInfo.class);
                if (info == null) {
                    new SetNameDialog(context).show();
                    return;
                }
                // setPassword runs before setUser, so the copy handed to LocalDatabase includes
                // the password.
                info.setPassword(password);
                new LocalDatabase(context).setUser(info);
                // The online entry is keyed by the record's own userId and copies five of its
                // fields. Gender and photo URL come through as empty strings when the record lacks
                // them, from UserInfo's defaults.
                rootRef.child(Config.ONLINE).child(info.getUserId()).setValue(new OnlineUser(info.getUserId(),
                        info.getUserName(), info.getGender(), info.getSortStatus(), info.getPhotoUrl()));
                // Success is reported once the cache and online writes have been started, not
                // after the database write finishes.
                view.onSuccessLogIn();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                view.onFailedLogIn();
            }
        });
    }
}
