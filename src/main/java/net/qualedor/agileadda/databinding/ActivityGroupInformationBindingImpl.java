/*
 * Concrete binding for activity_group_information. sViewsWithIds gives the thirteen named views
 * indexes 1 to 13, and mapBindings fills a 14-slot array by walking the root once. The private
 * constructor casts each slot and passes it to the base class in alphabetical parameter order.
 * Slot 0 holds the root LinearLayout, whose tag is cleared before setRootTag ties this binding to
 * the root view. With no variables or observable fields, the binding writes nothing to its views,
 * and its dirty flag only records whether a rebind is pending.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.qualedor.agileadda.R;

public class ActivityGroupInformationBindingImpl extends ActivityGroupInformationBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGroupCoverGI, 1);
        sViewsWithIds.put(R.id.ivGroupPhotoGI, 2);
        sViewsWithIds.put(R.id.tvGroupNameGI, 3);
        sViewsWithIds.put(R.id.tvGroupStatusGI, 4);
        sViewsWithIds.put(R.id.tvGroupDiscriptionGI, 5);
        sViewsWithIds.put(R.id.layoutJoinRequest, 6);
        sViewsWithIds.put(R.id.tvJoinRequestCountGI, 7);
        sViewsWithIds.put(R.id.ivImageIndicatorJR, 8);
        sViewsWithIds.put(R.id.rvJoinRequest, 9);
        sViewsWithIds.put(R.id.layoutMemberList, 10);
        sViewsWithIds.put(R.id.tvMemberCountGI, 11);
        sViewsWithIds.put(R.id.ivImageIndicatorML, 12);
        sViewsWithIds.put(R.id.rvMemberList, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGroupInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root slot plus the thirteen indexed views; an index at or above it would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: ivGroupPhotoGI is index 2, so bindings[2] is cast to CircleImageView. The two
        // RecyclerViews come from slots 9 and 13; because they share a type, swapped indexes would
        // still run but give each field the other list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flags, including right after construction,
     * when invalidateAll has set bit 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
