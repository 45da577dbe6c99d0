/*
 * Declares the data-binding base for a bottom-sheet alert type row, exposing its container, title
 * and count views and no bindable variables. All inflate overloads reach
 * ViewDataBinding.inflateInternal with the bottomsheet_alert_type_row_item layout. The bind
 * overloads reach ViewDataBinding.bind with the same id. Overloads that omit a component use
 * DataBindingUtil.getDefaultComponent(). Nothing in the binding writes to the title or count, so
 * callers set their content through these public fields.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public abstract class BottomsheetAlertTypeRowItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemTitle;

  /**
   * The subclass supplies the three views in this order. itemTitle and itemCount come from its id
   * table, and itemContainer is the layout root.
   */
  protected BottomsheetAlertTypeRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemContainer, TextView itemCount, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemCount = itemCount;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static BottomsheetAlertTypeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetAlertTypeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes attachToRoot through, so with true the row is added to root as well as returned.
   */
  @Deprecated
  @NonNull
  public static BottomsheetAlertTypeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_alert_type_row_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomsheetAlertTypeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_alert_type_row_item, null, false, component);
  }

  public static BottomsheetAlertTypeRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetAlertTypeRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomsheetAlertTypeRowItemBinding)bind(component, view, R.layout.bottomsheet_alert_type_row_item);
  }
}
