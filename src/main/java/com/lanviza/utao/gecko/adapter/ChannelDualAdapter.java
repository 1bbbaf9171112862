/*
 * Binds a list of Vod channels into rows for a TV remote, marking the playing row and each row's
 * favorite state. D-pad keys are routed as follows: up on the first row wraps to the last, down on
 * the last wraps to the first, left moves focus to the selected row of a separate group list, and
 * right toggles the favorite. Clicks and favorite toggles are reported through
 * OnChannelActionListener, and FavoriteChecker refreshes the favorite flags at bind time and after
 * updateData. Focus moves need recyclerView set through setRecyclerView: the target row is first
 * scrolled toward the middle of the list, then focused on a later frame once its view exists.
 */
package com.lanviza.utao.gecko.adapter;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviza.utao.gecko.R;
import com.lanviza.utao.gecko.databinding.ItemChannelDualBinding;
import com.lanviza.utao.gecko.domain.live.Vod;
import com.lanviza.utao.gecko.impl.BaseBindingAdapter;
import com.lanviza.utao.gecko.impl.BaseViewHolder;

import java.util.List;

/**
 * 频道列表适配器
 */
public class ChannelDualAdapter extends BaseBindingAdapter<Vod, ItemChannelDualBinding> {

    private static final String TAG = "ChannelDualAdapter";

    /**
     * The same list reference given to the base adapter; updateData clears and refills it rather
     * than replacing it.
     */
    private List<Vod> dataList;
    /**
     * Compared with each channel's url to mark the playing row; null means none. The setter does
     * not notify, so the highlight changes only when rows are rebound.
     */
    private String currentPlayingUrl;
    private Context context;

    /**
     * Needed for every scroll and focus move; while null, scrollToPositionAndFocus does nothing.
     */
    private RecyclerView recyclerView;
    /**
     * Target of the left key; when null, left is still consumed but focus stays put.
     */
    private RecyclerView groupRecyclerView;
    private OnChannelActionListener channelActionListener;
    /**
     * Optional. When null, bind keeps each Vod's stored flag, and toggleFavorite treats the
     * channel as not yet a favorite.
     */
    private FavoriteChecker favoriteChecker;

    /**
     * For one toggle, onToggleFavorite fires before the local flag flips, and onFavoriteChanged
     * fires after it with the new value.
     */
    public interface OnChannelActionListener {
        void onChannelClicked(int position, Vod channel);
        void onToggleFavorite(int position, Vod channel);
        void onFavoriteChanged(int position, Vod channel, boolean isFavorite);
    }

    /**
     * Queried by channel url.
     */
    public interface FavoriteChecker {
        boolean isFavorite(String url);
    }
    public ChannelDualAdapter(Context context, List<Vod> dataList) {
        super(dataList, R.layout.item_channel_dual);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void doBindViewHolder(BaseViewHolder<ItemChannelDualBinding> holder, Vod channel) {
        // Captured at bind time for the click and favorite-icon listeners; the key listener
        // re-reads the position, because rows may have moved since binding.
        final int pos = holder.getAdapterPosition();
        final ItemChannelDualBinding binding = holder.getBinding();

        if (favoriteChecker != null) {
            // Overwrites the channel's stored flag with the checker's answer on every bind.
            channel.setFavorite(favoriteChecker.isFavorite(channel.getUrl()));
        }

        final boolean isPlaying = currentPlayingUrl != null && currentPlayingUrl.equals(channel.getUrl());

        // 绑定变量：2 = 频道，3 = 适配器，1 = 是否正在播放
        binding.setVariable(2, channel);
        binding.setVariable(3, null);
        binding.setVariable(1, isPlaying);

        View view = holder.itemView;
        // Selected state lets selector drawables highlight the playing row.
        view.setSelected(isPlaying);

        view.setOnFocusChangeListener((v, hasFocus) -> {
            logChannelFocus(channel, pos, v, hasFocus);
        });

        view.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down is handled; key-up returns false and gets the default behavior.
            if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

            int currentPos = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed, so the key goes to the default handling.
            if (currentPos == RecyclerView.NO_POSITION) return false;

            // 向上：首项 → 末项
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && currentPos == 0) {
                // With 10 rows, pressing up on row 0 scrolls to row 9 and focuses it.
                scrollToPositionAndFocus(getItemCount() - 1);
                return true;
            }

            // 向下：末项 → 首项
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && currentPos == getItemCount() - 1) {
                scrollToPositionAndFocus(0);
                return true;
            }

            // 向左：回到分组列表
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (groupRecyclerView != null) {
                    // Falls back to group row 0 when the group list's adapter is not a
                    // GroupDualAdapter.
                    int groupPos = 0;
                    if (groupRecyclerView.getAdapter() instanceof GroupDualAdapter) {
                        groupPos = ((GroupDualAdapter) groupRecyclerView.getAdapter()).getCurrentSelectedPosition();
                    }
                    final int targetPos = groupPos;
                    // Posted, so the focus move runs after this key event has returned.
                    groupRecyclerView.post(() -> focusGroupItem(targetPos));
                }
                // Consumed even without a group list, so the default focus search never moves
                // left.
                return true;
            }

            // 向右：切换收藏
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Always consumed; toggleFavorite returns quietly when no listener is set.
                toggleFavorite(holder, channel, currentPos);
                return true;
            }

            return false;
        });

        view.setOnClickListener(v -> {
            handleChannelClicked(pos, channel, view);
        });

        binding.favoriteIcon.setOnClickListener(v -> {
            toggleFavorite(holder, channel, pos);
        });
    }

    // ─── 收藏逻辑 ───

    private void toggleFavorite(BaseViewHolder<ItemChannelDualBinding> holder, Vod channel, int position) {
        // Without a listener, nothing changes, not even the local flag.
        if (channelActionListener == null) return;

        // Reads the stored state before notifying the listener, then sets the flag to its
        // negation, so the result does not depend on when the listener updates storage. With no
        // checker, currentFav is false and the channel becomes a favorite.
        boolean currentFav = favoriteChecker != null && favoriteChecker.isFavorite(channel.getUrl());
        channelActionListener.onToggleFavorite(position, channel);
        channel.setFavorite(!currentFav);

        ItemChannelDualBinding binding = holder.getBinding();
        // Rebinds just this row's channel and applies it at once, refreshing the icon without
        // notifying the adapter.
        binding.setVariable(2, channel);
        binding.executePendingBindings();

        channelActionListener.onFavoriteChanged(position, channel, channel.isFavorite());

        Log.d(TAG,
                "收藏状态变更: " + channel.getName() + ", isFavorite=" + channel.isFavorite());
    }

    /**
     * Called by updateData before notifyDataSetChanged, so rebound rows show fresh flags.
     */
    private void updateFavoriteStatus() {
        if (dataList == null || favoriteChecker == null) return;

        for (Vod channel : dataList) {
            channel.setFavorite(favoriteChecker.isFavorite(channel.getUrl()));
        }
    }

    // ─── 外部控制 ───

    public void focusToPosition(int position) {
        // Out-of-range positions fall back to 0; with 5 rows, position 7 becomes 0.
        if (position < 0 || position >= getItemCount()) {
            position = 0;
        }
        scrollToPositionAndFocus(position);
    }

    // ─── 数据更新 ───

    public void updateData(List<Vod> newData) {
        // newData must not be this same list object, since it is cleared before being copied in.
        dataList.clear();
        if (newData != null) {
            dataList.addAll(newData);
        }
        updateFavoriteStatus();
        notifyDataSetChanged();
    }

    public void setOnChannelActionListener(OnChannelActionListener listener) {
        this.channelActionListener = listener;
    }

    public void setFavoriteChecker(FavoriteChecker checker) {
        this.favoriteChecker = checker;
    }

    public void setCurrentPlayingUrl(String url) {
        this.currentPlayingUrl = url;
    }

    public void setGroupRecyclerView(RecyclerView groupRecyclerView) {
        this.groupRecyclerView = groupRecyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Returns null rather than throwing for an out-of-range position.
     */
    public Vod getItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    /**
     * Offset that places the row near the vertical middle, assuming rows as tall as the first
     * child. For a 600 px list with 100 px rows, centerOffset is 250, so position 1 gets min(250,
     * 100) = 100 and position 5 gets 250. The method returns 0 before layout or when there are no
     * children.
     */
    private int calculateFocusOffset(int position) {
        if (position <= 0 || recyclerView == null) return 0;
        int listHeight = recyclerView.getHeight();
        if (listHeight <= 0) return 0;

        int itemHeight = 0;
        if (recyclerView.getChildCount() > 0 && recyclerView.getChildAt(0) != null) {
            itemHeight = recyclerView.getChildAt(0).getHeight();
        }
        if (itemHeight <= 0) return 0;

        int centerOffset = (listHeight - itemHeight) / 2;
        centerOffset = Math.max(0, centerOffset);
        // The cap keeps the offset no larger than the height of the rows above, so the top rows
        // are not pushed down below an empty gap.
        int maxOffset = position * itemHeight;
        return Math.min(centerOffset, maxOffset);
    }

    // ─── 私有方法 ───
    private void handleChannelClicked(int position, Vod channel, View view) {
        if (channelActionListener != null) {
            channelActionListener.onChannelClicked(position, channel);
        }
    }
    /**
     * Does nothing if the row is not currently attached.
     */
    private void focusChannel(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }

    private static void logChannelFocus(Vod channel, int position, View v, boolean hasFocus) {
        if (hasFocus) {
            Log.d(TAG, "频道获得焦点: " + channel.getName() + ", position=" + position);
        }
    }


    /**
     * Scrolls first, then focuses in a post, because the target row's holder exists only after the
     * layout triggered by the scroll.
     */
    private void scrollToPositionAndFocus(int position) {
        if (recyclerView == null) return;

        // Assumes a LinearLayoutManager; any other manager makes this cast throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int offset = calculateFocusOffset(position);
            layoutManager.scrollToPositionWithOffset(position, offset);
        }

        recyclerView.post(() -> {
            focusChannel(position);
        });
    }

    /**
     * If the group row is not attached, the list scrolls to it and tries once more in a post;
     * focusGroupAfterScroll gives up silently if it still has no holder.
     */
    private void focusGroupItem(int groupPos) {
        RecyclerView.ViewHolder holder = groupRecyclerView.findViewHolderForAdapterPosition(groupPos);
        if (holder != null) {
            holder.itemView.requestFocus();
            Log.i(TAG, "焦点移动到分组列表, position=" + groupPos);
        } else {
            groupRecyclerView.scrollToPosition(groupPos);
            groupRecyclerView.post(() -> focusGroupAfterScroll(groupPos));
        }
    }

    private void focusGroupAfterScroll(int groupPos) {
        RecyclerView.ViewHolder h = groupRecyclerView.findViewHolderForAdapterPosition(groupPos);
        if (h != null) {
            h.itemView.requestFocus();
            Log.i(TAG, "焦点移动到分组列表(滚动后), position=" + groupPos);
        }
    }

}
