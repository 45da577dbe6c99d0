/*
 * Binds the device_list_header_item layout, whose root is its only bound view: a single TextView
 * that serves as both the root and tvHeaderName. inflate creates the view detached, attaches it
 * when asked, and bind wraps it.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class DeviceListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeaderName;

  private DeviceListHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListHeaderItemBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only failure checked here, reported
    // with the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView tvHeaderName = (TextView) rootView;

    // Both constructor arguments are the same TextView, so getRoot and tvHeaderName return one
    // object.
    return new DeviceListHeaderItemBinding((TextView) rootView, tvHeaderName);
  }
}
