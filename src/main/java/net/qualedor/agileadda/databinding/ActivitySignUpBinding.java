/*
 * Exposes the sign-up form's nine views as final fields and provides the factories that create or
 * attach such a binding for activity_sign_up. Creation runs through DataBindingUtil and the app
 * mapper, which verify the root tag and construct ActivitySignUpBindingImpl. That subclass reads
 * the views out of the inflated tree and passes them to the protected constructor here, after
 * which the fields never change.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.qualedor.agileadda.R;

/**
 * Typed access to the views with ids in activity_sign_up: the six text inputs and the gender
 * RadioGroup with its two buttons, whose texts are "Male" and "Female". Use inflate to build a
 * new view tree, or bind to wrap one that is already inflated.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etAboutMeSignUp;
    @NonNull
    public final TextInputEditText etEmailSignUp;
    @NonNull
    public final TextInputEditText etFullNameSignUp;
    @NonNull
    public final TextInputEditText etLocationSignUp;
    @NonNull
    public final TextInputEditText etMobileNoSignUp;
    @NonNull
    public final TextInputEditText etPasswordSignUp;
    @NonNull
    public final RadioButton rbFemaleSignUp;
    @NonNull
    public final RadioButton rbMaleSignUp;
    @NonNull
    public final RadioGroup rgGenderSignUp;
    /**
     * The nine view arguments are ordered by field name, etAboutMeSignUp first and rgGenderSignUp
     * last. A new view id means a new parameter here and a matching slot and cast in the
     * implementation.
     */
    protected ActivitySignUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextInputEditText etAboutMeSignUp
        , TextInputEditText etEmailSignUp
        , TextInputEditText etFullNameSignUp
        , TextInputEditText etLocationSignUp
        , TextInputEditText etMobileNoSignUp
        , TextInputEditText etPasswordSignUp
        , RadioButton rbFemaleSignUp
        , RadioButton rbMaleSignUp
        , RadioGroup rgGenderSignUp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etAboutMeSignUp = etAboutMeSignUp;
        this.etEmailSignUp = etEmailSignUp;
        this.etFullNameSignUp = etFullNameSignUp;
        this.etLocationSignUp = etLocationSignUp;
        this.etMobileNoSignUp = etMobileNoSignUp;
        this.etPasswordSignUp = etPasswordSignUp;
        this.rbFemaleSignUp = rbFemaleSignUp;
        this.rbMaleSignUp = rbMaleSignUp;
        this.rgGenderSignUp = rgGenderSignUp;
    }
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the mapper builds ActivitySignUpBindingImpl, a subclass of this
        // type, for R.layout.activity_sign_up. Pairing this layout id with another binding class
        // would make it throw ClassCastException.
        return (ActivitySignUpBinding)DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the ScrollView root comes back detached, and
        // the caller must add it to a window or parent itself.
        return (ActivitySignUpBinding)DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing a view that is not such a root fails in the mapper. A view with no tag throws
     * RuntimeException, and one with a different tag throws IllegalArgumentException.
     */
    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_sign_up.
        return (ActivitySignUpBinding)bind(bindingComponent, view, R.layout.activity_sign_up);
    }
}
