/*
 * Binds a channel group item: setItem stores the group, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then rebuilds the group label as the name followed by the number of channels in
 * parentheses. Bit 0x4 marks a full invalidation, and mask 0x5 catches either cause. The presenter
 * variable is stored but never triggers or affects a refresh. The two views carry no ids, so slot
 * 0 of the scanned array is the root and slot 1 the name text.
 */
package com.lanviza.utao.gecko.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.IncludedLayouts;

public class ItemGroupDualBindingImpl extends ItemGroupDualBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemGroupDualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGroupDualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.groupItemRoot.setTag(null);
        this.groupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is outside the item bit but inside mask 0x5, so a full invalidation still
                // rebuilds the label.
                mDirtyFlags = 0x4L;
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
        // variable ids: 2 = item, 3 = itemPresenter
        if (2 == variableId) {
            setItem((com.lanviza.utao.gecko.domain.live.Live) variable);
        }
        else if (3 == variableId) {
            setItemPresenter((com.lanviza.utao.gecko.impl.ItemPresenter) variable);
        }
        else {
            // Any id other than item or itemPresenter is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanviza.utao.gecko.domain.live.Live Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable com.lanviza.utao.gecko.impl.ItemPresenter ItemPresenter) {
        // No dirty bit or rebind here, so a new presenter alone leaves the views as they are.
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets a setItem call that races with this pass
        // schedule another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanviza.utao.gecko.domain.live.Live item = mItem;
        java.util.List<com.lanviza.utao.gecko.domain.live.Vod> itemVods = null;
        java.lang.String itemName = null;
        boolean itemVodsJavaLangObjectNull = false;
        java.lang.String javaLangStringItemNameJavaLangString = null;
        int itemUtilsIsEmptyItemVodsItemVodsSize = 0;
        java.lang.String javaLangStringItemNameJavaLangStringItemVodsItemVodsSizeJavaLangStringJavaLangString = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves both vods and name null, and string concatenation then
                // renders the name as "null".
                if (item != null) {
                    // read item.vods
                    itemVods = item.getVods();
                    // read item.name
                    itemName = item.getName();
                }
                // read item.vods != null
                itemVodsJavaLangObjectNull = (itemVods) != (null);

                // read item.name + "("
                javaLangStringItemNameJavaLangString = itemName + "(";

            if((dirtyFlags & 0x5L) != 0) {
                if(itemVodsJavaLangObjectNull) {
                        // 0x10 is set only in the local copy, as a marker that the list exists so
                        // its size may be read below; 0x8 marks the null case.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // When this is skipped the count stays 0, which is also what the ternary below uses when
        // vods is null.
        if ((dirtyFlags & 0x10L) != 0 && itemVods != null) {
            // read item.vods.size()
            itemUtilsIsEmptyItemVodsItemVodsSize = itemVods.size();
        }
        // Example: a group named News with 3 vods gives "News(3)", and the same group with a null
        // vods list gives "News(0)".
        if ((dirtyFlags & 0x5L) != 0) {
                // read item.name + "(" + (item.vods != null ? item.vods.size() : 0) + ")"
                javaLangStringItemNameJavaLangStringItemVodsItemVodsSizeJavaLangStringJavaLangString = javaLangStringItemNameJavaLangString + (itemVodsJavaLangObjectNull ? itemUtilsIsEmptyItemVodsItemVodsSize : 0) + ")";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, javaLangStringItemNameJavaLangStringItemVodsItemVodsSizeJavaLangStringJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
