/*
 * Sign-in screen: signInClick checks the email format and a non-empty password before passing both
 * to SIgnInPresentor, which reports back through onSuccessLogIn or onFailedLogIn. On every start,
 * credentials stored in LocalDatabase trigger the same sign-in automatically. A successful sign-in
 * opens MainMenuActivity and finishes this screen.
 */
package net.qualedor.agileadda;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import net.qualedor.agileadda.MVP.SignIn.SIgnInPresentor;
import net.qualedor.agileadda.MVP.SignIn.SignInView;
import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.Utils.LocalDatabase;

public class MainActivity extends AppCompatActivity implements SignInView {

    private TextInputEditText eMail, passWord;
    private SIgnInPresentor presentor;
    private FirebaseUser user;
    private LocalDatabase ldb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        eMail = findViewById(R.id.etEmail);
        passWord = findViewById(R.id.etPassword);
        presentor = new SIgnInPresentor(this, this);
        user = FirebaseAuth.getInstance().getCurrentUser();
        ldb = new LocalDatabase(this);
    }

    public void signInClick(View view) {

        String email = eMail.getText().toString();
        String pass = passWord.getText().toString();
        // The email is checked first, so a password error shows only once the email passes
        // Patterns.EMAIL_ADDRESS; an invalid email marks just the email field.
        if (Valid(email)) {
            if (!pass.equals("")) {
                presentor.signIn(email, pass);
            } else {
                passWord.setError("Please Enter Password ...");
            }
        } else {
            eMail.setError("Enter Valid Email Address ....");
        }


    }

    private boolean Valid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onSuccessLogIn() {
        startActivity(new Intent(this, MainMenuActivity.class));
        Toast.makeText(this, "Log In Success ", Toast.LENGTH_SHORT).show();
        // Finishing removes the sign-in screen from the back stack, so Back from the menu does not
        // return here.
        finish();
    }

    @Override
    public void onFailedLogIn() {
        Toast.makeText(this, "Log in Failed", Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so returning to this screen with saved credentials signs in again
        // without input.
        if (ldb.getUser() != null) {
            UserInfo info = ldb.getUser();
            presentor.signIn(info.geteMail(),info.getPassword());
        }
    }

    public void signUpClick(View view) {
         startActivity(new Intent(this, SignUpActivity.class));
    }
}
