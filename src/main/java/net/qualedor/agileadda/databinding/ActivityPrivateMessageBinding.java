/*
 * Declares the typed handle on an inflated activity_private_message tree and the static ways to
 * obtain one. Every inflate overload ends in DataBindingUtil.inflate with this layout's id, and
 * every bind overload ends in ViewDataBinding.bind. Either route reaches the app's mapper, which
 * checks the root tag and constructs ActivityPrivateMessageBindingImpl. That subclass fills the
 * three final view fields through the protected constructor.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.qualedor.agileadda.R;

/**
 * Typed access to the views with ids in activity_private_message: the toolbar, the conversation
 * list and the message field. The send button has no id; it calls sendMsgClickMA through
 * android:onClick.
 */
public abstract class ActivityPrivateMessageBinding extends ViewDataBinding {
    @NonNull
    public final EditText etMessageMA;
    @NonNull
    public final RecyclerView rvConversationMA;
    @NonNull
    public final Toolbar toolBarMessage;
    /**
     * localFieldCount is handed to ViewDataBinding as the number of observed fields. The view
     * arguments arrive in alphabetical order of their field names, not in layout order.
     */
    protected ActivityPrivateMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etMessageMA
        , RecyclerView rvConversationMA
        , Toolbar toolBarMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etMessageMA = etMessageMA;
        this.rvConversationMA = rvConversationMA;
        this.toolBarMessage = toolBarMessage;
    }
    @NonNull
    public static ActivityPrivateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use whatever DataBindingUtil currently holds as its
        // default component, so they behave like the component-taking versions called with that
        // value.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPrivateMessageBinding)DataBindingUtil.<ActivityPrivateMessageBinding>inflate(inflater, R.layout.activity_private_message, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes that depend
        // on a parent are not turned into layout params.
        return (ActivityPrivateMessageBinding)DataBindingUtil.<ActivityPrivateMessageBinding>inflate(inflater, R.layout.activity_private_message, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPrivateMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivateMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_private_message.
        return (ActivityPrivateMessageBinding)bind(bindingComponent, view, R.layout.activity_private_message);
    }
}
