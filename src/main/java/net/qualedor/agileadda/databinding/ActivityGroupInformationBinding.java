/*
 * Declares typed handles for the activity_group_information layout. These are the cover and photo
 * images; the name, status and description texts; the member-list and join-request containers,
 * RecyclerViews and count TextViews; and two indicator ImageViews. The photo is a CircleImageView
 * from the hdodenhof library rather than a plain ImageView. All thirteen handles are public final
 * fields set once by the protected constructor, which a subclass calls after locating the views.
 * The static inflate and bind overloads route through DataBindingUtil or ViewDataBinding.bind with
 * this layout's id, and use the default DataBindingComponent when none is passed.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.qualedor.agileadda.R;

public abstract class ActivityGroupInformationBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order of name, not in the order the views appear in the
     * layout.
     */
    @NonNull
    public final ImageView ivGroupCoverGI;
    @NonNull
    public final CircleImageView ivGroupPhotoGI;
    @NonNull
    public final ImageView ivImageIndicatorJR;
    @NonNull
    public final ImageView ivImageIndicatorML;
    @NonNull
    public final LinearLayout layoutJoinRequest;
    @NonNull
    public final LinearLayout layoutMemberList;
    @NonNull
    public final RecyclerView rvJoinRequest;
    @NonNull
    public final RecyclerView rvMemberList;
    @NonNull
    public final TextView tvGroupDiscriptionGI;
    @NonNull
    public final TextView tvGroupNameGI;
    @NonNull
    public final TextView tvGroupStatusGI;
    @NonNull
    public final TextView tvJoinRequestCountGI;
    @NonNull
    public final TextView tvMemberCountGI;
    /**
     * Thirteen views are passed in alphabetical order of field name. Several share a type, such as
     * the five TextViews and two RecyclerViews, so a subclass that swaps two of them still
     * compiles but wires the wrong view.
     */
    protected ActivityGroupInformationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivGroupCoverGI
        , CircleImageView ivGroupPhotoGI
        , ImageView ivImageIndicatorJR
        , ImageView ivImageIndicatorML
        , LinearLayout layoutJoinRequest
        , LinearLayout layoutMemberList
        , RecyclerView rvJoinRequest
        , RecyclerView rvMemberList
        , TextView tvGroupDiscriptionGI
        , TextView tvGroupNameGI
        , TextView tvGroupStatusGI
        , TextView tvJoinRequestCountGI
        , TextView tvMemberCountGI
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivGroupCoverGI = ivGroupCoverGI;
        this.ivGroupPhotoGI = ivGroupPhotoGI;
        this.ivImageIndicatorJR = ivImageIndicatorJR;
        this.ivImageIndicatorML = ivImageIndicatorML;
        this.layoutJoinRequest = layoutJoinRequest;
        this.layoutMemberList = layoutMemberList;
        this.rvJoinRequest = rvJoinRequest;
        this.rvMemberList = rvMemberList;
        this.tvGroupDiscriptionGI = tvGroupDiscriptionGI;
        this.tvGroupNameGI = tvGroupNameGI;
        this.tvGroupStatusGI = tvGroupStatusGI;
        this.tvJoinRequestCountGI = tvJoinRequestCountGI;
        this.tvMemberCountGI = tvMemberCountGI;
    }
    @NonNull
    public static ActivityGroupInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to root only when attachToRoot is true; otherwise root just lends layout
     * parameters.
     */
    @NonNull
    public static ActivityGroupInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupInformationBinding)DataBindingUtil.<ActivityGroupInformationBinding>inflate(inflater, R.layout.activity_group_information, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityGroupInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent; the caller must attach the returned root view.
     */
    @NonNull
    public static ActivityGroupInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupInformationBinding)DataBindingUtil.<ActivityGroupInformationBinding>inflate(inflater, R.layout.activity_group_information, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityGroupInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding for a view tree already inflated from activity_group_information.
     */
    @NonNull
    public static ActivityGroupInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupInformationBinding)bind(bindingComponent, view, R.layout.activity_group_information);
    }
}
