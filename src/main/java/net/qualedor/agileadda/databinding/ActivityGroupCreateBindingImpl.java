/*
 * Concrete binding for activity_group_create. mapBindings walks the root view once and puts each
 * view listed in sViewsWithIds at its index in an 8-slot array, with slot 0 as the root
 * LinearLayout. The private constructor then casts those slots and hands them to the base
 * constructor in its alphabetical parameter order. From then on the views are reached only through
 * the base fields. No variables or observable fields exist, so executeBindings writes nothing and
 * the flag methods only record pending rebinds.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import net.qualedor.agileadda.R;

public class ActivityGroupCreateBindingImpl extends ActivityGroupCreateBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etGroupName, 1);
        sViewsWithIds.put(R.id.etGroupDiscription, 2);
        sViewsWithIds.put(R.id.swGroupStatus, 3);
        sViewsWithIds.put(R.id.layoutSecretCode, 4);
        sViewsWithIds.put(R.id.etGroupSecretCode, 5);
        sViewsWithIds.put(R.id.btnCancleGroup, 6);
        sViewsWithIds.put(R.id.btnCreateGroup, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGroupCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the index mapping: btnCancleGroup is registered at index 6 and etGroupName at
     * index 1, so the first and fourth arguments are bindings[6] and bindings[1]. Changing the
     * table without these casts passes the wrong view or fails the cast.
     */
    private ActivityGroupCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (Switch) bindings[3]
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids are handled; every value is discarded and true is returned.
     */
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
