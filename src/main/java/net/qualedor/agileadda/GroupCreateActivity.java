/*
 * Collects a new group's name, description and optional secret code from a data-bound form and
 * hands them to GroupCreatePresentor. The secret-code field stays hidden until the status switch
 * is on. groupCreateClick runs isValid, which both flags empty fields and copies accepted values
 * into fields, then builds a GroupDetails from those fields. The presenter reports back through
 * onSuccessGroupCreate and onFailedGroupCreate, which only show toasts.
 */
package net.qualedor.agileadda;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import net.qualedor.agileadda.MVP.GroupCreate.GroupCreatePresentor;
import net.qualedor.agileadda.MVP.GroupCreate.GroupCreateView;
import net.qualedor.agileadda.ModelClass.GroupDetails;
import net.qualedor.agileadda.databinding.ActivityGroupCreateBinding;

public class GroupCreateActivity extends AppCompatActivity implements GroupCreateView {

    private ActivityGroupCreateBinding binding;
    private GroupCreatePresentor presentor;
    private String groupName, groupDiscription, groupSecrectCode;
    private boolean isSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_create);
        presentor = new GroupCreatePresentor(this, this, this);
        init();
    }

    private void init() {
        // Starts hidden; the listener below shows it only while the switch is checked.
        binding.layoutSecretCode.setVisibility(View.GONE);
        binding.swGroupStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.layoutSecretCode.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutSecretCode.setVisibility(View.GONE);
                }
            }
        });
    }

    public void groupCreateClick(View view) {

        if (isValid()) {
            GroupDetails groupDetails = new GroupDetails(groupName, groupDiscription, isSecret, groupSecrectCode);
            presentor.createGroup(groupDetails);
        }
    }

    /**
     * Every field is checked rather than stopping at the first error, so all empty fields get
     * their error at once. Values are stored only when valid: a filled name with an empty
     * description stores groupName, marks the description and returns false, so no group is built.
     */
    protected boolean isValid() {
        boolean flag = true;
        if (TextUtils.isEmpty(binding.etGroupName.getText().toString())) {
            binding.etGroupName.setError("Empty Field Found ...");
            flag = false;
        } else {
            groupName = binding.etGroupName.getText().toString();
        }
        if (TextUtils.isEmpty(binding.etGroupDiscription.getText().toString())) {
            binding.etGroupDiscription.setError("Empty Field Found ...");
            flag = false;
        } else {
            groupDiscription = binding.etGroupDiscription.getText().toString();
        }
        if (binding.swGroupStatus.isChecked()) {
            isSecret = true;
            if (TextUtils.isEmpty(binding.etGroupSecretCode.getText().toString())) {
                binding.etGroupSecretCode.setError("Empty Field Found ...");
                flag = false;
            } else {
                groupSecrectCode = binding.etGroupSecretCode.getText().toString();
            }
        } else {
            // With the switch off the code is reset to an empty string, so a code typed before
            // switching off is not sent.
            isSecret = false;
            groupSecrectCode = "";
        }

        return flag;
    }

    @Override
    public void onSuccessGroupCreate() {
        Toast.makeText(this, "Group Create Success ....", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailedGroupCreate() {
        Toast.makeText(this, "Group Create Failed ....", Toast.LENGTH_SHORT).show();
    }
}
