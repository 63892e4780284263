/*
 * Declares typed view handles for the activity_group_chat layout: app bar, toolbar, conversation
 * container, RecyclerView, bottom card and message EditText. Each is a public final field set once
 * in the constructor. Every static inflate and bind overload ends in DataBindingUtil or
 * ViewDataBinding.bind with this layout's id, so the concrete subclass the data binding library
 * picks supplies the field values. Overloads without a DataBindingComponent pass the library's
 * default component.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.qualedor.agileadda.R;

public abstract class ActivityGroupChatBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarGC;
    @NonNull
    public final EditText etMessageGCA;
    @NonNull
    public final CardView layoutBottomGCA;
    @NonNull
    public final LinearLayout layoutConversationGCA;
    @NonNull
    public final RecyclerView rvConversationGCA;
    @NonNull
    public final Toolbar toolbarGC;
    /**
     * Only subclasses call this, passing views they have already located. localFieldCount tells
     * the base class how many observable fields it tracks.
     */
    protected ActivityGroupChatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarGC
        , EditText etMessageGCA
        , CardView layoutBottomGCA
        , LinearLayout layoutConversationGCA
        , RecyclerView rvConversationGCA
        , Toolbar toolbarGC
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarGC = appBarGC;
        this.etMessageGCA = etMessageGCA;
        this.layoutBottomGCA = layoutBottomGCA;
        this.layoutConversationGCA = layoutConversationGCA;
        this.rvConversationGCA = rvConversationGCA;
        this.toolbarGC = toolbarGC;
    }
    /**
     * Inflates into root when attachToRoot is true; otherwise root only lends layout parameters,
     * as with a plain LayoutInflater.
     */
    @NonNull
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupChatBinding)DataBindingUtil.<ActivityGroupChatBinding>inflate(inflater, R.layout.activity_group_chat, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned binding's
     * root view to a hierarchy itself.
     */
    @NonNull
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupChatBinding)DataBindingUtil.<ActivityGroupChatBinding>inflate(inflater, R.layout.activity_group_chat, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityGroupChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding for a view tree that was already inflated from activity_group_chat.
     */
    @NonNull
    public static ActivityGroupChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupChatBinding)bind(bindingComponent, view, R.layout.activity_group_chat);
    }
}
