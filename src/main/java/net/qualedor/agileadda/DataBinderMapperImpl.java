package net.qualedor.agileadda;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import net.qualedor.agileadda.databinding.ActivityGroupChatBindingImpl;
import net.qualedor.agileadda.databinding.ActivityGroupCreateBindingImpl;
import net.qualedor.agileadda.databinding.ActivityGroupInformationBindingImpl;
import net.qualedor.agileadda.databinding.ActivityPrivateMessageBindingImpl;
import net.qualedor.agileadda.databinding.ActivityProfileBindingImpl;
import net.qualedor.agileadda.databinding.ActivitySignUpBindingImpl;
import net.qualedor.agileadda.databinding.GroupMemberItemBindingImpl;
import net.qualedor.agileadda.databinding.JoinRequestItemBindingImpl;
import net.qualedor.agileadda.databinding.MyGroupListItemBindingImpl;
import net.qualedor.agileadda.databinding.OnlineUserItemBindingImpl;
import net.qualedor.agileadda.databinding.UserOnlineItemBindingImpl;

/**
 * The app's own data binding mapper, merged in by android.databinding.DataBinderMapperImpl. It
 * knows the eleven binding layouts: each one's root carries the tag "layout/NAME_0", which
 * getLayoutId turns back into the layout id (DataBindingUtil.bind needs that) and getDataBinder
 * checks before it builds the layout's binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // The three arrays run in parallel: index i is one binding layout. create(i, ...) must build
    // the binding for the same index.
    private static final String[] LAYOUT_NAMES = {
            "activity_group_chat",
            "activity_group_create",
            "activity_group_information",
            "activity_private_message",
            "activity_profile",
            "activity_sign_up",
            "group_member_item",
            "join_request_item",
            "my_group_list_item",
            "online_user_item",
            "user_online_item",
    };
    private static final int[] LAYOUT_IDS = {
            R.layout.activity_group_chat,
            R.layout.activity_group_create,
            R.layout.activity_group_information,
            R.layout.activity_private_message,
            R.layout.activity_profile,
            R.layout.activity_sign_up,
            R.layout.group_member_item,
            R.layout.join_request_item,
            R.layout.my_group_list_item,
            R.layout.online_user_item,
            R.layout.user_online_item,
    };
    private static final String[] LAYOUT_TAGS = new String[LAYOUT_NAMES.length];

    static {
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            LAYOUT_TAGS[i] = "layout/" + LAYOUT_NAMES[i] + "_0";
        }
    }

    private static ViewDataBinding create(int index, DataBindingComponent component, View view) {
        switch (index) {
            case 0: return new ActivityGroupChatBindingImpl(component, view);
            case 1: return new ActivityGroupCreateBindingImpl(component, view);
            case 2: return new ActivityGroupInformationBindingImpl(component, view);
            case 3: return new ActivityPrivateMessageBindingImpl(component, view);
            case 4: return new ActivityProfileBindingImpl(component, view);
            case 5: return new ActivitySignUpBindingImpl(component, view);
            case 6: return new GroupMemberItemBindingImpl(component, view);
            case 7: return new JoinRequestItemBindingImpl(component, view);
            case 8: return new MyGroupListItemBindingImpl(component, view);
            case 9: return new OnlineUserItemBindingImpl(component, view);
            case 10: return new UserOnlineItemBindingImpl(component, view);
            default: return null;
        }
    }

    private static int indexOfLayout(int layoutId) {
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for a layout this mapper does not know, so the merged mapper can ask another.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOfLayout(layoutId);
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!LAYOUT_TAGS[index].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index]
                    + " is invalid. Received: " + tag);
        }
        return create(index, component, view);
    }

    /**
     * No binding layout here has a merge root, so none is bound from several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns the layout id for a root tag such as "layout/join_request_item_0", or 0 if the tag
     * is not one of this app's binding layouts.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        for (int i = 0; i < LAYOUT_TAGS.length; i++) {
            if (LAYOUT_TAGS[i].equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        return 0;
    }

    /**
     * The layouts declare no variables, so the only BR id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
