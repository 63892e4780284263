/*
 * Gives typed references to the Accept button, Deny button and name text of a join_request_item
 * row, plus static ways to obtain one. Both inflate routes and both bind routes end in the data
 * binding library with R.layout.join_request_item. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The views arrive through the protected constructor and
 * stay fixed in final fields, so a subclass must supply all three at construction.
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

import net.qualedor.agileadda.R;

/**
 * Typed access to the views of one join_request_item row: the requester's name and the Accept
 * and Deny buttons.
 */
public abstract class JoinRequestItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccept;
    @NonNull
    public final Button btnDeny;
    @NonNull
    public final TextView tvUserNameJRI;
    protected JoinRequestItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnAccept
        , Button btnDeny
        , TextView tvUserNameJRI
    ) {
        // The base class keeps root and the component; the three view fields are assigned only
        // here and never change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.btnAccept = btnAccept;
        this.btnDeny = btnDeny;
        this.tvUserNameJRI = tvUserNameJRI;
    }
    @NonNull
    public static JoinRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read on each call, so one set through DataBindingUtil before
        // this call is the one used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JoinRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root only supplies layout params unless attachToRoot is true, in which case the inflated
        // row is also added to root.
        return (JoinRequestItemBinding)DataBindingUtil.<JoinRequestItemBinding>inflate(inflater, R.layout.join_request_item, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static JoinRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JoinRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give a detached row with no parent layout params; the caller
        // must add it to a view group itself.
        return (JoinRequestItemBinding)DataBindingUtil.<JoinRequestItemBinding>inflate(inflater, R.layout.join_request_item, null, false, bindingComponent);
    }
    @NonNull
    public static JoinRequestItemBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JoinRequestItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated join_request_item.
        return (JoinRequestItemBinding)bind(bindingComponent, view, R.layout.join_request_item);
    }
}
