/*
 * Gives typed access to seven views of the exit dialog layout: two LinearLayout containers, a
 * RecyclerView for the menu, an image view and three text views. It also offers the same inflate
 * and bind factories as the other layout bindings. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.dialog_exit_new to ViewDataBinding to create the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanviza.utao.gecko.R;

public abstract class DialogExitNewBinding extends ViewDataBinding {
  public final TextView bottomHint;

  public final LinearLayout dialogBackdrop;

  public final TextView donateText;

  /**
   * This is also the layout's root view, because the concrete binding fills it from slot 0 of the
   * scanned view array.
   */
  public final LinearLayout exitDialogContainer;

  /**
   * Exposed so callers can attach an adapter and a layout manager; this class assigns neither.
   */
  public final RecyclerView menuList;

  public final ImageView qrDonate;

  public final TextView remoteStatusText;

  /**
   * The parameters come in alphabetical field order, not layout order, so the subclass must cast
   * each array slot into the matching position.
   */
  public DialogExitNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomHint, LinearLayout dialogBackdrop, TextView donateText,
      LinearLayout exitDialogContainer, RecyclerView menuList, ImageView qrDonate,
      TextView remoteStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHint = bottomHint;
    this.dialogBackdrop = dialogBackdrop;
    this.donateText = donateText;
    this.exitDialogContainer = exitDialogContainer;
    this.menuList = menuList;
    this.qrDonate = qrDonate;
    this.remoteStatusText = remoteStatusText;
  }

  public static DialogExitNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogExitNewBinding>inflateInternal(inflater, R.layout.dialog_exit_new, root, attachToRoot, component);
  }

  public static DialogExitNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitNewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogExitNewBinding>inflateInternal(inflater, R.layout.dialog_exit_new, null, false, component);
  }

  public static DialogExitNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitNewBinding bind(View view, Object component) {
    // Attaches to a view tree already inflated from dialog_exit_new instead of inflating a new
    // one.
    return ViewDataBinding.<DialogExitNewBinding>bind(component, view, R.layout.dialog_exit_new);
  }
}
