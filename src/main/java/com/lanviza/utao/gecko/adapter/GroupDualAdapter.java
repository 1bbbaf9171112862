/*
 * Binds group entries for the left column of a two-list layout and manages D-pad focus within it.
 * When a group gains focus, its position is recorded and reported through OnGroupSelectedListener,
 * so the caller can refresh the right-hand channel list; clicks are reported separately. Up on the
 * first row and down on the last wrap around, and right moves focus to the first channel row. Both
 * the group and channel RecyclerViews are injected through setters, and scrolling and focus jumps
 * take effect only once they are set.
 */
package com.lanviza.utao.gecko.adapter;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviza.utao.gecko.R;
import com.lanviza.utao.gecko.databinding.ItemGroupDualBinding;
import com.lanviza.utao.gecko.domain.live.Live;
import com.lanviza.utao.gecko.impl.BaseBindingAdapter;
import com.lanviza.utao.gecko.impl.BaseViewHolder;

import java.util.List;

/**
 * 分组列表 Adapter（双列列表模式）
 * 左边列表（分组列表）选中时右边列表（频道列表）显示对应的频道列表
 * 支持无限循环上下滚动
 */
public class GroupDualAdapter extends BaseBindingAdapter<Live, ItemGroupDualBinding> {
    private static final String TAG = "GroupDualAdapter";
    
    private RecyclerView recyclerView;
    /**
     * Holds the list given to the constructor; updateData clears and refills this same object, so
     * the caller's list changes too.
     */
    private List<Live> dataList;
    /**
     * Updated whenever a row gains focus, and by focusToPosition and setCurrentSelectedPosition.
     */
    private int currentSelectedPosition = 0;
    private RecyclerView channelRecyclerView;  // 右侧频道列表

    /**
     * 回调接口
     */
    public interface OnGroupSelectedListener {
        void onGroupSelected(int position, Live group);
        void onGroupClicked(int position, Live group);
    }

    private OnGroupSelectedListener groupSelectedListener;

    public GroupDualAdapter(List<Live> dataList) {
        super(dataList, R.layout.item_group_dual);
        this.dataList = dataList;
    }

    /**
     * 设置分组列表 RecyclerView（用于滚动到指定位置）
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    
    /**
     * 设置频道列表 RecyclerView（用于焦点移动）
     */
    public void setChannelRecyclerView(RecyclerView channelRecyclerView) {
        this.channelRecyclerView = channelRecyclerView;
    }

    /**
     * 设置回调监听器
     */
    public void setOnGroupSelectedListener(OnGroupSelectedListener listener) {
        this.groupSelectedListener = listener;
    }
    
    /**
     * 获取当前选中位置
     */
    public int getCurrentSelectedPosition() {
        return currentSelectedPosition;
    }
    
    /**
     * 设置当前选中位置
     */
    public void setCurrentSelectedPosition(int position) {
        this.currentSelectedPosition = position;
    }

    /**
     * 聚焦到指定位置（确保焦点和选中状态同步）
     */
    public void focusToPosition(int position) {
        // An out-of-range position falls back to 0, as does any position when the list is empty.
        if (position < 0 || position >= getItemCount()) {
            position = 0;
        }
        
        this.currentSelectedPosition = position;

        // 滚动到选中项
        scrollToPositionAndFocus(position);
    }

    /**
     * 更新数据
     */
    public void updateData(List<Live> newData) {
        // A null argument simply leaves the list empty.
        dataList.clear();
        if (newData != null) {
            dataList.addAll(newData);
        }
        notifyDataSetChanged();
    }
    
    /**
     * 计算滚动偏移量，让选中项尽量显示在列表中间
     * 
     * @param position 选中项位置
     * @return 选中项距列表顶部的偏移像素数
     */
    private int calculateFocusOffset(int position) {
        // Position 0 needs no offset, and an unmeasured list (height 0 before layout) falls back
        // to 0, which puts the row at the top.
        if (recyclerView == null || position <= 0) {
            return 0;
        }
        
        int recyclerHeight = recyclerView.getHeight();
        if (recyclerHeight <= 0) {
            return 0;
        }
        
        // 获取item高度
        int itemHeight = 0;
        // Row height is sampled from the first attached child, so all rows are treated as the same
        // height.
        if (recyclerView.getChildCount() > 0) {
            View firstChild = recyclerView.getChildAt(0);
            if (firstChild != null) {
                itemHeight = firstChild.getHeight();
            }
        }
        // Worked example: list height 600 and row height 100 give (600-100)/2 = 250; position 1
        // yields min(250, 100) = 100, while position 5 yields min(250, 500) = 250 and is centered.
        if (itemHeight <= 0) {
            return 0;
        }
        
        // 居中所需的偏移量，且不超过选中项之前所有项的高度
        return Math.min(Math.max(0, (recyclerHeight - itemHeight) / 2), position * itemHeight);
    }
    
    /**
     * 滚动到指定位置并聚焦（处理RecyclerView内部边界）
     */
    private void scrollToPositionAndFocus(int position) {
        if (recyclerView == null) return;
        
        // 计算偏移量，让选中项居中显示
        int offset = calculateFocusOffset(position);
        
        LinearLayoutManager layoutManager = 
            (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Places the target row offset pixels below the list's top edge.
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
        
        // 等待滚动完成后再聚焦
        recyclerView.post(() -> {
            // Posted because the holder for the target row may not exist until the scroll's layout
            // pass runs; if it is still missing, focus stays put.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.itemView.requestFocus();
            }
        });
    }
    
    /**
     * 焦点移动到频道列表第一项
     */
    private void focusFirstChannelItem() {
        // 滚动到第一项
        channelRecyclerView.scrollToPosition(0);
        
        // 等待滚动完成后聚焦第一项
        channelRecyclerView.post(() -> {
            // Same post-then-lookup pattern as scrollToPositionAndFocus; nothing is focused if row
            // 0 has no view.
            RecyclerView.ViewHolder firstViewHolder = channelRecyclerView.findViewHolderForAdapterPosition(0);
            if (firstViewHolder != null) {
                firstViewHolder.itemView.requestFocus();
                Log.d(TAG, "焦点移动到频道列表第一项");
            }
        });
    }

    @Override
    public void doBindViewHolder(BaseViewHolder<ItemGroupDualBinding> holder, Live item) {
        // This position is captured at bind time and used by the focus and click listeners, while
        // the key listener re-reads the adapter position on each press.
        final int position = holder.getAdapterPosition();
        ViewDataBinding binding = holder.getBinding();
        
        // 绑定数据到布局
        binding.setVariable(2, item);
        // Binding variables are set by their generated numeric ids; the second call sets its
        // variable to null.
        binding.setVariable(3, null);

        View itemView = holder.itemView;

        // 设置焦点监听
        itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Focus, not click, drives selection: moving onto a row records its position,
                // marks the view selected and notifies onGroupSelected.
                currentSelectedPosition = position;
                v.setSelected(true);
                Log.d(TAG, "分组获得焦点: " + item.getName() + ", position=" + position);
                
                if (groupSelectedListener != null) {
                    groupSelectedListener.onGroupSelected(position, item);
                }
            } else {
                v.setSelected(false);
            }
        });
        
        // 设置按键监听，实现无限循环和边界跳转
        itemView.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down is handled, so each press acts once and the matching key-up passes
            // through.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            
            int currentPosition = holder.getAdapterPosition();
            // A holder that is detached or pending removal reports NO_POSITION and is left to the
            // default handling.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            
            // 向上键：如果在第一项，跳到最后一项
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && currentPosition == 0) {
                // Example: with 10 groups, up on row 0 scrolls to and focuses row 9; returning
                // true stops the default focus search.
                scrollToPositionAndFocus(getItemCount() - 1);
                return true;
            }
            
            // 向下键：如果在最后一项，跳到第一项
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && currentPosition == getItemCount() - 1) {
                scrollToPositionAndFocus(0);
                return true;
            }
            
            // 向右键：焦点移动到右侧频道列表
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (channelRecyclerView != null) {
                    // The outer post defers to the next frame, and focusFirstChannelItem then
                    // scrolls and posts its own lookup.
                    channelRecyclerView.post(() -> focusFirstChannelItem());
                }
                // Right is consumed even when no channel list is set, so the default sideways
                // focus search never runs from this column.
                return true;
            }
            
            // Left, center, and up or down away from the edges fall through to the normal focus
            // search.
            return false;  // 其他按键由系统处理
        });

        // 设置点击监听
        itemView.setOnClickListener(v -> {
            if (groupSelectedListener != null) {
                // Clicks report the bind-time position and do not change currentSelectedPosition.
                groupSelectedListener.onGroupClicked(position, item);
            }
        });
    }
}
