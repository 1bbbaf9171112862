/*
 * Exposes the root layout and name text of a channel group list item, along with two bound
 * variables: the group (Live) and an ItemPresenter. Getters return what the setters last stored,
 * and the setters are abstract so the concrete binding controls refreshes. Static inflate and bind
 * factories load R.layout.item_group_dual, taking DataBindingUtil's default component when none is
 * given.
 */
package com.lanviza.utao.gecko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanviza.utao.gecko.R;
import com.lanviza.utao.gecko.domain.live.Live;
import com.lanviza.utao.gecko.impl.ItemPresenter;

public abstract class ItemGroupDualBinding extends ViewDataBinding {
  public final LinearLayout groupItemRoot;

  /**
   * Shows the group name followed by its channel count in parentheses, as composed by the concrete
   * binding.
   */
  public final TextView groupName;

  protected Live mItem;

  /**
   * Only stored; the concrete binding does not read it when updating views.
   */
  protected ItemPresenter mItemPresenter;

  public ItemGroupDualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupItemRoot, TextView groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupItemRoot = groupItemRoot;
    this.groupName = groupName;
  }

  /**
   * Setting a group through this method, not the field, is what marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setItem(Live item);

  public Live getItem() {
    return mItem;
  }

  public abstract void setItemPresenter(ItemPresenter itemPresenter);

  public ItemPresenter getItemPresenter() {
    return mItemPresenter;
  }

  public static ItemGroupDualBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupDualBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemGroupDualBinding>inflateInternal(inflater, R.layout.item_group_dual, root, attachToRoot, component);
  }

  public static ItemGroupDualBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupDualBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemGroupDualBinding>inflateInternal(inflater, R.layout.item_group_dual, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from item_group_dual instead of creating one.
   */
  public static ItemGroupDualBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupDualBinding bind(View view, Object component) {
    return ViewDataBinding.<ItemGroupDualBinding>bind(component, view, R.layout.item_group_dual);
  }
}
