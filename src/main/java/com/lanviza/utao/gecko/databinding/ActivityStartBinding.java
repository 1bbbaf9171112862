/*
 * Holds typed references to the retry button, progress bar, status text and version text of the
 * start layout, and provides static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload, which hands R.layout.activity_start
 * to ViewDataBinding so that the concrete binding for that layout is built.
 */
package com.lanviza.utao.gecko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanviza.utao.gecko.R;

public abstract class ActivityStartBinding extends ViewDataBinding {
  public final Button btnRetry;

  public final ProgressBar progressBar;

  public final TextView tvStatus;

  public final TextView tvVersion;

  /**
   * The subclass locates the views and passes them in, and they are stored once in final fields;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, ProgressBar progressBar, TextView tvStatus, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false yields a detached view tree, which the caller must add
    // to a container itself.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(View view, Object component) {
    return ViewDataBinding.<ActivityStartBinding>bind(component, view, R.layout.activity_start);
  }
}
