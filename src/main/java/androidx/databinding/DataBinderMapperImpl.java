/*
 * Maps a layout resource id and the inflated root view to the generated binding class for that
 * layout. getDataBinder first requires the root to carry a tag, then accepts a layout only when
 * the id and the tag string both match the same entry. This means a view inflated from one layout
 * cannot be bound with another layout's class. Any pairing not listed ends in an
 * IllegalArgumentException that names the id and the tag it received.
 */
package androidx.databinding;

import android.view.View;

import com.lanviza.utao.gecko.R;
import com.lanviza.utao.gecko.databinding.ActivityStartBindingImpl;
import com.lanviza.utao.gecko.databinding.DialogExitNewBindingImpl;
import com.lanviza.utao.gecko.databinding.ItemChannelDualBindingImpl;
import com.lanviza.utao.gecko.databinding.ItemGroupDualBindingImpl;
import com.lanviza.utao.gecko.databinding.ItemMenuButtonBindingImpl;
import com.lanviza.utao.gecko.databinding.ItemMenuDividerBindingImpl;
import com.lanviza.utao.gecko.databinding.ItemMenuHzlistBindingImpl;
import com.lanviza.utao.gecko.databinding.ItemMenuToggleBindingImpl;
import com.lanviza.utao.gecko.databinding.MenuDualColumnBindingImpl;

/**
 * 布局到 Binding 的映射：每个布局的根视图带有 "layout/<布局名>_0" 标签
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Untagged roots are rejected up front with a RuntimeException instead of falling through
        // to the invalid-tag exception at the end.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each branch checks the id and the tag together. For example, a view tagged for the start
        // layout but passed with the exit dialog's id fails every branch and reaches the final
        // throw.
        if (layoutId == R.layout.activity_start && "layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_exit_new && "layout/dialog_exit_new_0".equals(tag)) {
            return new DialogExitNewBindingImpl(component, view);
        } else if (layoutId == R.layout.item_channel_dual && "layout/item_channel_dual_0".equals(tag)) {
            return new ItemChannelDualBindingImpl(component, view);
        } else if (layoutId == R.layout.item_group_dual && "layout/item_group_dual_0".equals(tag)) {
            return new ItemGroupDualBindingImpl(component, view);
        } else if (layoutId == R.layout.item_menu_button && "layout/item_menu_button_0".equals(tag)) {
            return new ItemMenuButtonBindingImpl(component, view);
        } else if (layoutId == R.layout.item_menu_divider && "layout/item_menu_divider_0".equals(tag)) {
            return new ItemMenuDividerBindingImpl(component, view);
        } else if (layoutId == R.layout.item_menu_hzlist && "layout/item_menu_hzlist_0".equals(tag)) {
            return new ItemMenuHzlistBindingImpl(component, view);
        } else if (layoutId == R.layout.item_menu_toggle && "layout/item_menu_toggle_0".equals(tag)) {
            return new ItemMenuToggleBindingImpl(component, view);
        } else if (layoutId == R.layout.menu_dual_column && "layout/menu_dual_column_0".equals(tag)) {
            return new MenuDualColumnBindingImpl(component, view);
        }
        // Reached for an unknown id or for a tag belonging to another layout; the message carries
        // both values so the mismatch shows in the log.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
}
