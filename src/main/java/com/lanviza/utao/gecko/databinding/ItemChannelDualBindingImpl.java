/*
 * Binds a channel list item: setItem and setIsPlaying each store a value, set a dirty bit and
 * request a rebind, and executeBindings later reads the bits to refresh only the affected views.
 * Bit 0x1 stands for item, 0x2 for isPlaying and 0x8 for a full invalidation. Mask 0x9 drives the
 * name and favorite icon, and mask 0xa drives the playing mark. The views carry no ids: slot 0 is
 * the root, 1 the playing mark, 2 the name and 3 the favorite icon.
 */
package com.lanviza.utao.gecko.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;

import com.lanviza.utao.gecko.R;

public class ItemChannelDualBindingImpl extends ItemChannelDualBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemChannelDualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChannelDualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.channelItemRoot.setTag(null);
        this.channelName.setTag(null);
        this.favoriteIcon.setTag(null);
        this.playingMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sets neither variable bit but falls inside both masks, 0x9 and 0xa, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x8L;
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
        // variable ids: 1 = isPlaying, 2 = item, 3 = itemPresenter
        if (2 == variableId) {
            setItem((com.lanviza.utao.gecko.domain.live.Vod) variable);
        }
        else if (1 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setItemPresenter((com.lanviza.utao.gecko.impl.ItemPresenter) variable);
        }
        else {
            // An unknown id leaves all state untouched and reports false, so the caller can tell
            // the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanviza.utao.gecko.domain.live.Vod Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change under the same id that setVariable maps to
        // item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable com.lanviza.utao.gecko.impl.ItemPresenter ItemPresenter) {
        // Only stores the presenter, with no dirty bit and no rebind, so setting it alone
        // refreshes nothing.
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // sets a fresh bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanviza.utao.gecko.domain.live.Vod item = mItem;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.String itemName = null;
        android.graphics.drawable.Drawable favoriteIconFavoriteBooleanFavoriteIcFavoriteFilledFavoriteIcFavoriteBorder = null;
        int isPlayingViewGONEViewVISIBLE = 0;
        boolean isPlayingJavaLangBooleanItemIsFavorite = false;

        if ((dirtyFlags & 0x9L) != 0) {

                // With a null item the name stays null and favorite stays false, so the name is
                // cleared and the border icon is shown.
                if (item != null) {
                    // read item.isFavorite
                    isPlayingJavaLangBooleanItemIsFavorite = item.isFavorite();
                    // read item.name
                    itemName = item.getName();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isPlayingJavaLangBooleanItemIsFavorite) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: after setItem with a favorite channel the flags are 0x1. Since 0x1 &
                // 0x9 is nonzero, ic_favorite_filled is loaded; since 0x1 & 0xa is zero, the
                // playing mark keeps its visibility.
                favoriteIconFavoriteBooleanFavoriteIcFavoriteFilledFavoriteIcFavoriteBorder = ViewDataBinding.getDrawableFromResource(favoriteIcon,isPlayingJavaLangBooleanItemIsFavorite ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_border);
        }
        // Example: setIsPlaying(null) or setIsPlaying(false) sets 0x2, so only this block runs and
        // the playing mark becomes GONE; only true makes it VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                // read isPlaying != null
                boolean isPlayingJavaLangObjectNull = (isPlaying) != (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isPlayingJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read isPlaying, a null value counts as false
                boolean isPlayingJavaLangBooleanIsPlayingForIsPlaying = isPlayingJavaLangObjectNull ? isPlaying : false;
                if((dirtyFlags & 0xaL) != 0) {
                    if(isPlayingJavaLangBooleanIsPlayingForIsPlaying) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read isPlaying ? View.VISIBLE : View.GONE
                isPlayingViewGONEViewVISIBLE = ((isPlayingJavaLangBooleanIsPlayingForIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after all values are computed, and each group only when its mask
        // matched, so an isPlaying change never rewrites the name or icon.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, itemName);
            this.favoriteIcon.setImageDrawable(favoriteIconFavoriteBooleanFavoriteIcFavoriteFilledFavoriteIcFavoriteBorder);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.playingMark.setVisibility(isPlayingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
