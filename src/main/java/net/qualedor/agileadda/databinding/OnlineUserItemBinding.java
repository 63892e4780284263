/*
 * Gives typed references to the image, root layout, sort-status text and user-name text of an
 * online_user_item row. It offers static inflate and bind factories that all resolve to
 * R.layout.online_user_item through the data binding library. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(). A subclass supplies the four views once through
 * the protected constructor, and they stay in final fields.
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
 * Typed access to the views of one online_user_item row. layoutOUI is the row's root view, so
 * it is the view passed to bind.
 */
public abstract class OnlineUserItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivImageOUI;
    @NonNull
    public final LinearLayout layoutOUI;
    @NonNull
    public final TextView tvSortStatusOUI;
    @NonNull
    public final TextView tvUserNameOUI;
    protected OnlineUserItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleImageView ivImageOUI
        , LinearLayout layoutOUI
        , TextView tvSortStatusOUI
        , TextView tvUserNameOUI
    ) {
        // Only the base class keeps root; this class stores the child views it exposes.
        super(bindingComponent, root, localFieldCount);
        this.ivImageOUI = ivImageOUI;
        this.layoutOUI = layoutOUI;
        this.tvSortStatusOUI = tvSortStatusOUI;
        this.tvUserNameOUI = tvUserNameOUI;
    }
    @NonNull
    public static OnlineUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component, then the same path as the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnlineUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true the row is added to root; otherwise root only
        // gives layout params.
        return (OnlineUserItemBinding)DataBindingUtil.<OnlineUserItemBinding>inflate(inflater, R.layout.online_user_item, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static OnlineUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnlineUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // null and false mean the caller owns attaching the returned row to a parent.
        return (OnlineUserItemBinding)DataBindingUtil.<OnlineUserItemBinding>inflate(inflater, R.layout.online_user_item, null, false, bindingComponent);
    }
    @NonNull
    public static OnlineUserItemBinding bind(@NonNull View view) {
        // Fills in the default component before binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnlineUserItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated online_user_item.
        return (OnlineUserItemBinding)bind(bindingComponent, view, R.layout.online_user_item);
    }
}
