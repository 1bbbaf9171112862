/*
 * Binds a MenuItem to a LinearLayout row that holds a title TextView and a value TextView. The
 * item's enabled flag goes onto the container, and its title and value go into the two texts.
 * setItem marks bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, reads the item once, and writes all three views whenever either bit was set.
 */
package com.lanviza.utao.gecko.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanviza.utao.gecko.adapter.MenuItem;

public class ItemMenuToggleBindingImpl extends ItemMenuToggleBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemMenuToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses three slots: container at 0, title at 1 and value at 2, matching the cast order
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.menuToggleContainer.setTag(null);
        this.menuToggleTitle.setTag(null);
        // Tags are cleared on all three views after mapBindings has used them to fill the slots.
        this.menuToggleValue.setTag(null);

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
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 2 to any registered callbacks, then schedules a rebind; the views
        // change only when executeBindings runs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        boolean itemEnabled = false;
        java.lang.String itemTitle = null;
        MenuItem item = mItem;

        // Both bits share one mask, so a full refresh and an item change take the same path; for
        // example, flags of 0x1 alone still give 0x1 & 0x3 != 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the defaults: both texts are set to null and the container is
                // disabled.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.enabled
                    itemEnabled = item.isEnabled();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.menuToggleContainer.setEnabled(itemEnabled);
            TextViewBindingAdapter.setText(this.menuToggleTitle, itemTitle);
            TextViewBindingAdapter.setText(this.menuToggleValue, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
