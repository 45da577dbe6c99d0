/*
 * Binds the support_fragment layout, a LinearLayout root with two buttons and one text view, to
 * typed fields. inflate creates the layout and passes its root to bind. bind checks clear,
 * debug_monitor_help and monitor in that order and throws naming the first one not found, so an
 * instance exists only when all three are present.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final TextView debugMonitorHelp;

  @NonNull
  public final MaterialButton monitor;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private SupportFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton clear,
      @NonNull TextView debugMonitorHelp, @NonNull MaterialButton monitor) {
    this.rootView = rootView;
    this.clear = clear;
    this.debugMonitorHelp = debugMonitorHelp;
    this.monitor = monitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only reads layout params from the parent; the view
    // is added below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported when several are missing: if both clear
    // and monitor are absent, only clear is named.
    missingId: {
      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.debug_monitor_help;
      TextView debugMonitorHelp = ViewBindings.findChildViewById(rootView, id);
      if (debugMonitorHelp == null) {
        break missingId;
      }

      id = R.id.monitor;
      MaterialButton monitor = ViewBindings.findChildViewById(rootView, id);
      if (monitor == null) {
        break missingId;
      }

      // All three children were found here; the cast throws ClassCastException unless the layout's
      // root is a LinearLayout.
      return new SupportFragmentBinding((LinearLayout) rootView, clear, debugMonitorHelp, monitor);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
