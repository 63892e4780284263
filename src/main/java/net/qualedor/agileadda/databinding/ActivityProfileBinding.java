/*
 * Holds the profile screen's five view references and the static factories that produce them from
 * activity_profile. The inflate overloads differ only in whether a parent, attachment and
 * component are given, and all pass R.layout.activity_profile to DataBindingUtil.inflate. The bind
 * overloads hand an existing root to ViewDataBinding.bind. The instance that comes back is built
 * by ActivityProfileBindingImpl, which supplies the views to the protected constructor.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.qualedor.agileadda.R;

/**
 * Typed access to the views with ids in activity_profile: the photo, the name, location and
 * about-me texts, and the message button. ivProfileImageProfile is a CircleImageView from the
 * hdodenhof library, so that type must stay in the layout.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnMessageProfile;
    @NonNull
    public final CircleImageView ivProfileImageProfile;
    @NonNull
    public final TextView tvAboutMeProfile;
    @NonNull
    public final TextView tvFullNameProfile;
    @NonNull
    public final TextView tvLocationProfile;
    /**
     * Parameters follow the alphabetical order of the field names, so btnMessageProfile comes
     * first even though the implementation finds it in the last slot, 5.
     */
    protected ActivityProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnMessageProfile
        , CircleImageView ivProfileImageProfile
        , TextView tvAboutMeProfile
        , TextView tvFullNameProfile
        , TextView tvLocationProfile
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnMessageProfile = btnMessageProfile;
        this.ivProfileImageProfile = ivProfileImageProfile;
        this.tvAboutMeProfile = tvAboutMeProfile;
        this.tvFullNameProfile = tvFullNameProfile;
        this.tvLocationProfile = tvLocationProfile;
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the new tree is added to root before binding. When it is
        // false, root only supplies the layout params.
        return (ActivityProfileBinding)DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProfileBinding)DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binding goes through the app mapper. A view with no tag throws RuntimeException, and a tag
     * other than layout/activity_profile_0 throws IllegalArgumentException, before any profile
     * view is looked up.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_profile.
        return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
    }
}
