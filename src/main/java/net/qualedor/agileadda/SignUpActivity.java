/*
 * Registers an account with Firebase email-and-password sign-in, then stores a profile record for
 * it. signUpClick checks every form field and marks each failing one, rather than stopping at the
 * first. Only when all checks pass does it create the account. On success, saveDataToDatabase
 * writes the record under User Information, keyed by the new uid, and MainActivity starts. An
 * existing account also leads to MainActivity with a notice, and other failures show the error
 * text.
 */
package net.qualedor.agileadda;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.databinding.ActivitySignUpBinding;

public class SignUpActivity extends AppCompatActivity {

    private ActivitySignUpBinding binding;
    /**
     * Points at root / User Information, the node ProfileActivity reads from.
     */
    private DatabaseReference dbRef;
    private FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        //database reference
        dbRef = FirebaseDatabase.getInstance().getReference().child("root").child("User Information");

        //FireBase Authentication Instance
        auth = FirebaseAuth.getInstance();

    }

    public void signUpClick(View view) {

        // Cleared by any failed check, while every check still runs, so all bad fields are marked
        // in one press.
        boolean valid = true;
        // full Name Validation ......
        if (TextUtils.isEmpty(binding.etFullNameSignUp.getText().toString())){
            binding.etFullNameSignUp.setError("Empty field Found ....");
            valid = false;
        }

        // email Validation ......
        if (TextUtils.isEmpty(binding.etEmailSignUp.getText().toString())){
            binding.etEmailSignUp.setError("Empty field Found ....");
            valid = false;
        }


        // password Validation ......
        if (TextUtils.isEmpty(binding.etPasswordSignUp.getText().toString())){
            binding.etPasswordSignUp.setError("Empty field Found ....");
            valid = false;
        }else if (binding.etPasswordSignUp.getText().toString().length()<6){
            binding.etPasswordSignUp.setError("At last 6 charecter ....");
            valid = false;
        }

        // location Validation ......
        if (TextUtils.isEmpty(binding.etLocationSignUp.getText().toString())){
            binding.etLocationSignUp.setError("Empty field Found ....");
            valid = false;
        }

        // about me Validation ......
        if (TextUtils.isEmpty(binding.etAboutMeSignUp.getText().toString())){
            binding.etAboutMeSignUp.setError("Write something about you ....");
            valid = false;
        }

        // Mobile number Validation ......
        if (TextUtils.isEmpty(binding.etMobileNoSignUp.getText().toString())){
            binding.etMobileNoSignUp.setError("Mobile no for verification");
            valid = false;
        }

        // gender Validation ......
        RadioButton radioButton = findViewById(binding.rgGenderSignUp.getCheckedRadioButtonId());
        // Declared final so the completion listener below can pass it to saveDataToDatabase.
        final String gender = radioButton != null ? radioButton.getText().toString() : "";
        if (TextUtils.isEmpty(gender)){
            valid = false;
        }


        if (valid){
            String email = binding.etEmailSignUp.getText().toString();
            String pass = binding.etPasswordSignUp.getText().toString();

            // Runs asynchronously, so its callbacks fire on the main thread after signUpClick has
            // already returned.
            auth.createUserWithEmailAndPassword(email, pass).
                    addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {

                            if (task.isSuccessful()){

                                // saveDataToDatabase reads the form fields as they stand when the
                                // result arrives, not when the button was pressed.
                                saveDataToDatabase(task.getResult().getUser(), gender);
                                Toast.makeText(SignUpActivity.this, "Sign Up Success ....", Toast.LENGTH_SHORT).show();

                                startActivity(new Intent(SignUpActivity.this, MainActivity.class));

                            }else if (!task.isSuccessful()){
                                // Only a collision gets its own toast and navigation here. A
                                // failed task also reaches the failure listener below, so a
                                // collision shows two messages.
                                if(task.getException() instanceof FirebaseAuthUserCollisionException){
                                    Toast.makeText(SignUpActivity.this, "You Have Already an Account Please Log in", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(SignUpActivity.this, MainActivity.class));
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Prefixing an empty string turns a null message into the text null
                            // instead of passing null to the toast.
                            Toast.makeText(SignUpActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

        }

        // Shown on every click, valid or not, and before the sign-up result arrives.
        Toast.makeText(this, "SignUp Click .....", Toast.LENGTH_SHORT).show();

    }

    private void saveDataToDatabase(FirebaseUser user, String gender) {

        // The creation time comes from the device clock at save, in milliseconds.
        UserInfo info = new UserInfo(user.getEmail(), user.getUid(), user.isEmailVerified(),
                binding.etFullNameSignUp.getText().toString(), System.currentTimeMillis());

        info.setGender(gender);
        info.setLocation(binding.etLocationSignUp.getText().toString());
        info.setAboutMe(binding.etAboutMeSignUp.getText().toString());
        info.setPrivacy(false);
        info.setVerefied(false);
        info.setMobileNo(binding.etMobileNoSignUp.getText().toString());
        // getToken can return null before the instance id is ready, in which case null is stored.
        info.setDeviceId(FirebaseInstanceId.getInstance().getToken());
        info.setSortStatus("");


        // default profile picture by gender
        if (gender.equals("Male")){
            info.setPhotoUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Asset%2Fman.png?alt=media&token=YOUR_TOKEN");
        }else if (gender.equals("Female")){
            info.setPhotoUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Asset%2Fpeople.png?alt=media&token=YOUR_TOKEN");
        }else {
            info.setPhotoUrl("");
        }

        // setValue replaces any data already stored at this uid.
        dbRef.child(user.getUid()).setValue(info);

    }
}
