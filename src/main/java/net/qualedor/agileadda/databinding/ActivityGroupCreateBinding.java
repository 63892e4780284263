/*
 * Declares typed handles for the activity_group_create layout: group name, description and
 * secret-code inputs, the TextInputLayout around the secret code, a status Switch, and the cancel
 * and create Buttons. Each is a public final field assigned once by the protected constructor,
 * which a subclass calls with views it has already located. The static inflate and bind overloads
 * pass this layout's id to DataBindingUtil or ViewDataBinding.bind. They use the library's default
 * DataBindingComponent when the caller gives none.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import net.qualedor.agileadda.R;

public abstract class ActivityGroupCreateBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancleGroup;
    @NonNull
    public final Button btnCreateGroup;
    @NonNull
    public final TextInputEditText etGroupDiscription;
    @NonNull
    public final TextInputEditText etGroupName;
    @NonNull
    public final TextInputEditText etGroupSecretCode;
    @NonNull
    public final TextInputLayout layoutSecretCode;
    @NonNull
    public final Switch swGroupStatus;
    /**
     * Parameters are in alphabetical order of field name, not layout order. Callers must match
     * views by name, since the three TextInputEditText parameters share a type and a swap would
     * still compile.
     */
    protected ActivityGroupCreateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnCancleGroup
        , Button btnCreateGroup
        , TextInputEditText etGroupDiscription
        , TextInputEditText etGroupName
        , TextInputEditText etGroupSecretCode
        , TextInputLayout layoutSecretCode
        , Switch swGroupStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancleGroup = btnCancleGroup;
        this.btnCreateGroup = btnCreateGroup;
        this.etGroupDiscription = etGroupDiscription;
        this.etGroupName = etGroupName;
        this.etGroupSecretCode = etGroupSecretCode;
        this.layoutSecretCode = layoutSecretCode;
        this.swGroupStatus = swGroupStatus;
    }
    @NonNull
    public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only lends layout parameters and the returned root view is
     * left unattached.
     */
    @NonNull
    public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupCreateBinding)DataBindingUtil.<ActivityGroupCreateBinding>inflate(inflater, R.layout.activity_group_create, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent at all, leaving the caller to attach the root view.
     */
    @NonNull
    public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupCreateBinding)DataBindingUtil.<ActivityGroupCreateBinding>inflate(inflater, R.layout.activity_group_create, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityGroupCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up or creates the binding for a view tree already inflated from activity_group_create.
     */
    @NonNull
    public static ActivityGroupCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupCreateBinding)bind(bindingComponent, view, R.layout.activity_group_create);
    }
}
