/*
 * Gives access to two RecyclerViews, a FrameLayout and the LinearLayout root of the dual-column
 * menu without binding any data. There is no variable, and executeBindings only clears the dirty
 * flag. The views are located once in the constructor through mapBindings and exposed as final
 * fields.
 */
package com.lanviza.utao.gecko.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviza.utao.gecko.R;

public class MenuDualColumnBindingImpl extends MenuDualColumnBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupList, 1);
        sViewsWithIds.put(R.id.dualChannelList, 2);
        // Each id gets its own slot after the root at 0, so mapBindings is sized 4.
        sViewsWithIds.put(R.id.menuBlankArea, 3);
    }

    public MenuDualColumnBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuDualColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow base-constructor order, not slot order: dualChannelList is slot 2 while
        // groupList is slot 1, and swapping them would hand each field the other list.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[0]
            );
        this.menuDualContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since nothing is bound; it only marks that a pass is pending.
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
    public boolean setVariable(int variableId, Object variable)  {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
