/*
 * Shows a menu of typed entries, namely buttons, toggles, a horizontal option selector and
 * dividers, each inflated from its own data-binding layout and handled by a matching view holder.
 * setItems keeps only visible entries, so positions and lookups refer to that filtered list.
 * getItemViewType maps each entry's type to one of four view types; any type other than TOGGLE,
 * HZLIST or DIVIDER is shown as a button. Button and toggle rows forward clicks to the shared
 * MenuAction. The selector row handles left and right keys itself, cycling the selected option,
 * redrawing its text and reporting the choice through onHzSelected.
 */
package com.lanviza.utao.gecko.adapter;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviza.utao.gecko.R;
import com.lanviza.utao.gecko.databinding.ItemMenuButtonBinding;
import com.lanviza.utao.gecko.databinding.ItemMenuDividerBinding;
import com.lanviza.utao.gecko.databinding.ItemMenuHzlistBinding;
import com.lanviza.utao.gecko.databinding.ItemMenuToggleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出菜单 DataBinding RecyclerView Adapter
 */
public class ExitMenuAdapter extends RecyclerView.Adapter {

    /**
     * Private view-type codes; getItemViewType and onCreateViewHolder must use the same values.
     */
    private static final int TYPE_BUTTON = 0;
    private static final int TYPE_TOGGLE = 1;
    private static final int TYPE_HZLIST = 2;
    private static final int TYPE_DIVIDER = 3;

    /**
     * Holds only the entries that were visible when setItems ran.
     */
    private List<MenuItem> items = new ArrayList<>();
    /**
     * May be null; every holder checks it before calling.
     */
    private MenuAction menuAction;

    public ExitMenuAdapter(MenuAction menuAction) {
        this.menuAction = menuAction;
    }

    /**
     * Copies the visible entries into the adapter's own list, so a later change to isVisible takes
     * effect only after another setItems call.
     */
    public void setItems(List<MenuItem> menuItems) {
        items.clear();
        for (MenuItem item : menuItems) {
            if (item.isVisible()) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies only the first entry with a matching id; a null id, or an id of a hidden entry,
     * matches nothing.
     */
    public void updateItem(String itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (itemId != null && itemId.equals(items.get(i).getId())) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Returns null for a null id, an unknown id, or a hidden entry.
     */
    public MenuItem getItemById(String itemId) {
        for (MenuItem item : items) {
            if (itemId != null && itemId.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A switch over a null type would throw NullPointerException, so every entry needs a type.
        switch (items.get(position).getType()) {
            case TOGGLE:
                return TYPE_TOGGLE;
            case HZLIST:
                return TYPE_HZLIST;
            case DIVIDER:
                return TYPE_DIVIDER;
            default:
                return TYPE_BUTTON;
        }
    }

    @Override
    public BaseMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_TOGGLE:
                ItemMenuToggleBinding toggleBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_menu_toggle, parent, false);
                return new ToggleViewHolder(toggleBinding);
            case TYPE_HZLIST:
                ItemMenuHzlistBinding hzBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_menu_hzlist, parent, false);
                return new HzListViewHolder(hzBinding);
            case TYPE_DIVIDER:
                ItemMenuDividerBinding divBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_menu_divider, parent, false);
                return new DividerViewHolder(divBinding);
            default:
                ItemMenuButtonBinding btnBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_menu_button, parent, false);
                return new ButtonViewHolder(btnBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw adapter passes a plain ViewHolder; the cast holds because onCreateViewHolder
        // only ever creates BaseMenuViewHolder subclasses.
        onBindViewHolder((BaseMenuViewHolder) holder, position);
    }

    public void onBindViewHolder(BaseMenuViewHolder holder, int position) {
        holder.bind(items.get(position), menuAction);
    }

    // ==================== ViewHolder 基类 ====================

    public abstract static class BaseMenuViewHolder extends RecyclerView.ViewHolder {
        public BaseMenuViewHolder(View itemView) {
            super(itemView);
        }
        /**
         * Called on every bind of a possibly recycled holder, so implementations must reset
         * anything tied to the previous item.
         */
        public abstract void bind(MenuItem item, MenuAction action);
    }

    // ==================== Button ViewHolder ====================

    public static class ButtonViewHolder extends BaseMenuViewHolder {
        private final ItemMenuButtonBinding binding;

        public ButtonViewHolder(ItemMenuButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(MenuItem item, MenuAction action) {
            binding.setItem(item);
            // Re-created on each bind so the click reports this item, not one left over from a
            // recycled position.
            binding.getRoot().setOnClickListener(v -> {
                handleMenuClick(action, item, v);
            });
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }

        /**
         * 菜单项点击处理逻辑
         */
        private static void handleMenuClick(MenuAction action, MenuItem item, View v) {
            if (action != null) {
                action.onMenuClick(item);
            }
        }
    }

    // ==================== Toggle ViewHolder ====================

    public static class ToggleViewHolder extends BaseMenuViewHolder {
        private final ItemMenuToggleBinding binding;

        public ToggleViewHolder(ItemMenuToggleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(MenuItem item, MenuAction action) {
            binding.setItem(item);

            // Same handling as a button; any change to the toggle's state is left to MenuAction.
            binding.getRoot().setOnClickListener(v -> {
                handleMenuClick(action, item, v);
            });
            binding.executePendingBindings();
        }

        private static void handleMenuClick(MenuAction action, MenuItem item, View v) {
            if (action != null) {
                action.onMenuClick(item);
            }
        }
    }

    // ==================== HzList ViewHolder ====================

    public static class HzListViewHolder extends BaseMenuViewHolder {
        private final ItemMenuHzlistBinding binding;
        /**
         * Kept in fields because the key listener is installed once in the constructor and must
         * read whichever item is bound when a key arrives.
         */
        private MenuItem currentItem;
        private MenuAction currentAction;

        public HzListViewHolder(ItemMenuHzlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Installed once per holder rather than on each bind.
            itemView.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                // Without options the keys fall through, so focus can leave the row.
                if (currentItem == null || currentItem.getHzOptions() == null) return false;

                int count = currentItem.getHzOptions().size();
                if (count == 0) return false;

                int currentIdx = currentItem.getSelectedHzIndex();
                int newIdx;

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Left wraps backwards: with 3 options and index 0, (0 - 1 + 3) % 3 = 2.
                    newIdx = (currentIdx - 1 + count) % count;
                    currentItem.setSelectedHzIndex(newIdx);
                    // The text is redrawn before the action is told, so the row shows the new
                    // choice even if the callback is slow or throws.
                    updateHzDisplay();
                    if (currentAction != null) {
                        currentAction.onHzSelected(currentItem,
                                currentItem.getHzOptions().get(newIdx), newIdx);
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Right wraps forwards: with 3 options and index 2, (2 + 1) % 3 = 0.
                    newIdx = (currentIdx + 1) % count;
                    currentItem.setSelectedHzIndex(newIdx);
                    updateHzDisplay();
                    if (currentAction != null) {
                        currentAction.onHzSelected(currentItem,
                                currentItem.getHzOptions().get(newIdx), newIdx);
                    }
                    return true;
                }

                return false;
            });
        }

        /**
         * Builds one line of markers and names; for options A, B, C with index 1 selected, the
         * result is "○A  ●B  ○C".
         */
        private void updateHzDisplay() {
            if (currentItem == null || currentItem.getHzOptions() == null) return;

            StringBuilder sb = new StringBuilder();
            int selectedIdx = currentItem.getSelectedHzIndex();

            for (int i = 0; i < currentItem.getHzOptions().size(); i++) {
                if (i > 0) sb.append("  ");
                if (i == selectedIdx) {
                    // A filled circle marks the selected option and a hollow circle marks the
                    // others.
                    sb.append("\u25CF");
                } else {
                    sb.append("\u25CB");
                }
                sb.append(currentItem.getHzOptions().get(i).getName());
            }
            // Overwrites whatever the binding set on hzText.
            binding.hzText.setText(sb.toString());
        }

        @Override
        public void bind(MenuItem item, MenuAction action) {
            this.currentItem = item;
            this.currentAction = action;
            binding.setItem(item);
            binding.executePendingBindings();
            // Must run after executePendingBindings, or the binding's pending update would
            // overwrite this text.
            updateHzDisplay();
        }
    }

    // ==================== Divider ViewHolder ====================

    public static class DividerViewHolder extends BaseMenuViewHolder {
        public DividerViewHolder(ItemMenuDividerBinding binding) {
            super(binding.getRoot());
            // Not focusable, so D-pad navigation skips the divider.
            itemView.setFocusable(false);
        }

        @Override
        public void bind(MenuItem item, MenuAction action) {
            // 分割线不需要绑定内容
        }
    }
}
