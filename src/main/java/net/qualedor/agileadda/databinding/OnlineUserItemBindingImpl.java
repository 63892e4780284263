/*
 * Builds an OnlineUserItemBinding from an inflated online_user_item row. mapBindings fills four
 * slots, slot 0 for the root and 1 to 3 from sViewsWithIds. The private constructor then casts
 * them into the parent's image, layout, status and name fields. The flag methods track a single
 * pending bit that invalidateAll sets and executeBindings clears, since no variable or observed
 * field drives any view.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.qualedor.agileadda.R;

public class OnlineUserItemBindingImpl extends OnlineUserItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, layoutOUI, which
        // mapBindings finds by its tag, so its id is not in this map. That gives 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImageOUI, 1);
        sViewsWithIds.put(R.id.tvUserNameOUI, 2);
        sViewsWithIds.put(R.id.tvSortStatusOUI, 3);
    }

    public OnlineUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnlineUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the image, layout, sort status, then name, which are slots 1, 0, 3 and
        // 2; the name and status slots are swapped relative to parameter order.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the root's tag, used by mapBindings to find it, then tags the root with this
        // binding.
        this.layoutOUI.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the lock so that hasPendingBindings on another thread sees the new
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, as both the field's start
            // value and 0x1 are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled, with nothing stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed up, no field id arrives here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a later invalidateAll is not lost; it sets the bit
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
