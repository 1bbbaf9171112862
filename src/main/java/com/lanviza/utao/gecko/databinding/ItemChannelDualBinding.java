/*
 * Exposes the four views of a channel list item and three bound variables: a nullable playing
 * state, the channel (Vod) and an ItemPresenter. Getters return the last value given to the
 * setter. The setters are abstract, so the concrete binding decides which changes schedule a view
 * refresh. The static inflate and bind factories load R.layout.item_channel_dual, using
 * DataBindingUtil's default component when none is passed.
 */
package com.lanviza.utao.gecko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanviza.utao.gecko.R;
import com.lanviza.utao.gecko.domain.live.Vod;
import com.lanviza.utao.gecko.impl.ItemPresenter;

public abstract class ItemChannelDualBinding extends ViewDataBinding {
  public final LinearLayout channelItemRoot;

  public final TextView channelName;

  public final ImageView favoriteIcon;

  /**
   * Shown or hidden according to isPlaying, while the other views show the channel's name and
   * favorite state.
   */
  public final TextView playingMark;

  /**
   * A Boolean object rather than a primitive, so it may be null; the concrete binding treats null
   * as not playing.
   */
  protected Boolean mIsPlaying;

  protected Vod mItem;

  /**
   * Stored for callers of getItemPresenter; the concrete binding neither reads it nor refreshes
   * views when it changes.
   */
  protected ItemPresenter mItemPresenter;

  public ItemChannelDualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout channelItemRoot, TextView channelName, ImageView favoriteIcon,
      TextView playingMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelItemRoot = channelItemRoot;
    this.channelName = channelName;
    this.favoriteIcon = favoriteIcon;
    this.playingMark = playingMark;
  }

  /**
   * For isPlaying and item, callers should go through the setters rather than the fields, so that
   * dirty flags are set and a rebind is requested.
   */
  public abstract void setIsPlaying(Boolean isPlaying);

  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setItem(Vod item);

  public Vod getItem() {
    return mItem;
  }

  public abstract void setItemPresenter(ItemPresenter itemPresenter);

  public ItemPresenter getItemPresenter() {
    return mItemPresenter;
  }

  public static ItemChannelDualBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelDualBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemChannelDualBinding>inflateInternal(inflater, R.layout.item_channel_dual, root, attachToRoot, component);
  }

  public static ItemChannelDualBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelDualBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemChannelDualBinding>inflateInternal(inflater, R.layout.item_channel_dual, null, false, component);
  }

  public static ItemChannelDualBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelDualBinding bind(View view, Object component) {
    return ViewDataBinding.<ItemChannelDualBinding>bind(component, view, R.layout.item_channel_dual);
  }
}
