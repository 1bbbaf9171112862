/*
 * Builds the exit dialog binding by scanning the inflated tree into a seven-element array, where
 * slot 0 is the root container and slots 1 to 6 follow the id table. It then passes the cast slots
 * to the parent constructor in that constructor's parameter order. No variables are bound, so
 * executeBindings only clears the dirty flag, and the views are filled by whoever holds the
 * binding.
 */
package com.lanviza.utao.gecko.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.IncludedLayouts;

import com.lanviza.utao.gecko.R;

public class DialogExitNewBindingImpl extends DialogExitNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are dialogBackdrop 1, qrDonate 2, donateText 3, remoteStatusText 4, menuList 5
        // and bottomHint 6. The casts in the private constructor depend on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogBackdrop, 1);
        sViewsWithIds.put(R.id.qrDonate, 2);
        sViewsWithIds.put(R.id.donateText, 3);
        sViewsWithIds.put(R.id.remoteStatusText, 4);
        sViewsWithIds.put(R.id.menuList, 5);
        sViewsWithIds.put(R.id.bottomHint, 6);
    }

    public DialogExitNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogExitNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's parameter order, so slot 6 comes first; the root
        // container is slot 0 and is not looked up by id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.exitDialogContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because nothing but a full invalidation ever marks
                // this binding dirty.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
