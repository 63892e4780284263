/*
 * Gives typed references to the photo, root layout, name and role views of a my_group_list_item
 * row, along with static factories. The inflate overloads inflate R.layout.my_group_list_item
 * through DataBindingUtil, and the bind overloads wrap an already inflated row. Each overload
 * without a component argument uses DataBindingUtil.getDefaultComponent(). The constructor is
 * protected and the class abstract, so instances come from a subclass that passes in all four
 * views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.qualedor.agileadda.R;

/**
 * Typed access to the views of one my_group_list_item row. layoutView is the row's root view,
 * so it is the view passed to bind.
 */
public abstract class MyGroupListItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivGroupPhotoGLI;
    @NonNull
    public final LinearLayout layoutView;
    @NonNull
    public final TextView tvGroupNameGLI;
    @NonNull
    public final TextView tvGroupRoleGLI;
    protected MyGroupListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleImageView ivGroupPhotoGLI
        , LinearLayout layoutView
        , TextView tvGroupNameGLI
        , TextView tvGroupRoleGLI
    ) {
        // Fields are final and set once, so replacing a view in the row means building a new
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.ivGroupPhotoGLI = ivGroupPhotoGLI;
        this.layoutView = layoutView;
        this.tvGroupNameGLI = tvGroupNameGLI;
        this.tvGroupRoleGLI = tvGroupRoleGLI;
    }
    @NonNull
    public static MyGroupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyGroupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is used only for layout params and the returned row is
        // not yet in the hierarchy.
        return (MyGroupListItemBinding)DataBindingUtil.<MyGroupListItemBinding>inflate(inflater, R.layout.my_group_list_item, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static MyGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form with the default component, so the row comes back
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyGroupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the row has no parent layout params until it is added somewhere.
        return (MyGroupListItemBinding)DataBindingUtil.<MyGroupListItemBinding>inflate(inflater, R.layout.my_group_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static MyGroupListItemBinding bind(@NonNull View view) {
        // Forwards with the default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyGroupListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated my_group_list_item.
        return (MyGroupListItemBinding)bind(bindingComponent, view, R.layout.my_group_list_item);
    }
}
