/*
 * Binds a MenuItem to a single TextView that is also the layout root, copying the item's title
 * into its text and its enabled state onto the view. Setters and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock, and it pushes the item's values only when a relevant bit is set.
 */
package com.lanviza.utao.gecko.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanviza.utao.gecko.adapter.MenuItem;

public class ItemMenuButtonBindingImpl extends ItemMenuButtonBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemMenuButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, and the root TextView lands at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMenuButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.menuButton.setTag(null);

        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit, so the first pass writes
        // both the text and the enabled state.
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
        if (2 == variableId) {
            // Only variable id 2 is accepted; any other id returns false and leaves the binding
            // unchanged.
            setItem((MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any earlier full-refresh bit; right after construction the flags become
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setItem arriving after this point
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemEnabled = false;
        java.lang.String itemTitle = null;
        MenuItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the defaults stay, so the button gets null text and is
                // disabled.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.enabled
                    itemEnabled = item.isEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.menuButton, itemTitle);
            this.menuButton.setEnabled(itemEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
