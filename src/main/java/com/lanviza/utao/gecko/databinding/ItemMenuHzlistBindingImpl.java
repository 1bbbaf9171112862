package com.lanviza.utao.gecko.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.f_2;
import androidx.databinding.s_2;
import androidx.databinding.x_2;

import com.lanviza.utao.gecko.C_2;
import com.lanviza.utao.gecko.adapter.MenuItem;

public class ItemMenuHzlistBindingImpl extends ItemMenuHzlistBinding {

    private static final s_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // hzText takes slot 1. The count of 2 given to mapBindings is that highest slot plus one,
        // with slot 0 for the root.
        sViewsWithIds.put(C_2.hzText, 1);
    }

    public ItemMenuHzlistBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, x_2.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMenuHzlistBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Only the root tag is cleared, because hzText is listed in sViewsWithIds.
        this.menuHzContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 2 is the item variable and any other id returns false. A value that is not a MenuItem
        // throws ClassCastException.
        if (2 == variableId) {
            setItem((MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(MenuItem Item) {
        // This only stores the item. No flag is set and no rebind is requested, and
        // executeBindings reads nothing from it, so a new item changes no view.
        this.mItem = Item;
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
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
