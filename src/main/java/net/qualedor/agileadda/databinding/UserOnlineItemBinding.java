/*
 * Gives typed references to the root layout, location text and user-name text of a
 * user_online_item row, plus static inflate and bind factories. Every factory ends in the data
 * binding library with R.layout.user_online_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The three views are fixed in final fields by the
 * protected constructor, so a subclass must pass them all in.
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

import net.qualedor.agileadda.R;

/**
 * Typed access to the views of one user_online_item row. layoutUOI is the row's root view, so
 * it is the view passed to bind.
 */
public abstract class UserOnlineItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutUOI;
    @NonNull
    public final TextView tvLocationUOI;
    @NonNull
    public final TextView tvUserNameUOI;
    protected UserOnlineItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout layoutUOI
        , TextView tvLocationUOI
        , TextView tvUserNameUOI
    ) {
        // The base class receives the root and component; the three view fields are assigned here
        // only.
        super(bindingComponent, root, localFieldCount);
        this.layoutUOI = layoutUOI;
        this.tvLocationUOI = tvLocationUOI;
        this.tvUserNameUOI = tvUserNameUOI;
    }
    @NonNull
    public static UserOnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserOnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the row is added to root; root still gives layout params
        // either way when it is non-null.
        return (UserOnlineItemBinding)DataBindingUtil.<UserOnlineItemBinding>inflate(inflater, R.layout.user_online_item, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static UserOnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, so the row is inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserOnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is returned unattached and without parent layout params.
        return (UserOnlineItemBinding)DataBindingUtil.<UserOnlineItemBinding>inflate(inflater, R.layout.user_online_item, null, false, bindingComponent);
    }
    @NonNull
    public static UserOnlineItemBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserOnlineItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated user_online_item.
        return (UserOnlineItemBinding)bind(bindingComponent, view, R.layout.user_online_item);
    }
}
