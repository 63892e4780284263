/*
 * Gives typed access to the four views with ids in a group_member_item row and the static
 * factories that build or attach one. The inflate and bind overloads forward to DataBindingUtil
 * and ViewDataBinding.bind with R.layout.group_member_item. There the app mapper checks the root's
 * layout/group_member_item_0 tag and builds GroupMemberItemBindingImpl, which fills the fields
 * through the protected constructor.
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
 * Typed access to the views of one group_member_item row. layoutGMI is the row's root view,
 * so it is the view passed to bind.
 */
public abstract class GroupMemberItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutGMI;
    @NonNull
    public final TextView tvGroupRoleGMI;
    @NonNull
    public final TextView tvMemberAddedBy;
    @NonNull
    public final TextView tvMemberNameGMI;
    /**
     * Arguments arrive ordered by field name: layoutGMI, then the role, added-by and member-name
     * TextViews.
     */
    protected GroupMemberItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout layoutGMI
        , TextView tvGroupRoleGMI
        , TextView tvMemberAddedBy
        , TextView tvMemberNameGMI
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutGMI = layoutGMI;
        this.tvGroupRoleGMI = tvGroupRoleGMI;
        this.tvMemberAddedBy = tvMemberAddedBy;
        this.tvMemberNameGMI = tvMemberNameGMI;
    }
    @NonNull
    public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing the row's future parent with attachToRoot false lets the parent generate layout
     * params for the row without adding it, leaving the caller to add it.
     */
    @NonNull
    public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GroupMemberItemBinding)DataBindingUtil.<GroupMemberItemBinding>inflate(inflater, R.layout.group_member_item, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (GroupMemberItemBinding)DataBindingUtil.<GroupMemberItemBinding>inflate(inflater, R.layout.group_member_item, null, false, bindingComponent);
    }
    @NonNull
    public static GroupMemberItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The mapper rejects a view without a tag with RuntimeException, and one tagged for another
     * layout with IllegalArgumentException, so bind fails at once instead of returning a binding
     * for the wrong layout.
     */
    @NonNull
    public static GroupMemberItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated group_member_item.
        return (GroupMemberItemBinding)bind(bindingComponent, view, R.layout.group_member_item);
    }
}
