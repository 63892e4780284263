/*
 * Builds the sign-up binding from an inflated activity_sign_up whose root is a ScrollView.
 * mapBindings searches the tree for the nine ids in sViewsWithIds and stores each view found at
 * its slot. The private constructor then casts each slot to its superclass field, clears the
 * root's tag and registers this binding on the root. Later passes only reset the dirty flag, since
 * the layout declares no variables.
 */
package net.qualedor.agileadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import net.qualedor.agileadda.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root ScrollView, so
        // mapBindings gets 10 slots: the root plus 9 ids. Adding an id means raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFullNameSignUp, 1);
        sViewsWithIds.put(R.id.etEmailSignUp, 2);
        sViewsWithIds.put(R.id.etPasswordSignUp, 3);
        sViewsWithIds.put(R.id.etLocationSignUp, 4);
        sViewsWithIds.put(R.id.etAboutMeSignUp, 5);
        sViewsWithIds.put(R.id.etMobileNoSignUp, 6);
        sViewsWithIds.put(R.id.rgGenderSignUp, 7);
        sViewsWithIds.put(R.id.rbMaleSignUp, 8);
        sViewsWithIds.put(R.id.rbFemaleSignUp, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot order: the first argument, etAboutMeSignUp, is bindings[5] because
        // R.id.etAboutMeSignUp was put at 5, while etFullNameSignUp, slot 1, goes third. Swapping
        // two casts of the same type would compile and bind the wrong fields.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[3]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[7]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the scheduled pass sees a fully built binding.
        // It also replaces the all-ones initial flag with 0x1.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and the value ignored, since the layout declares none.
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
