/*
 * Binds one row of the dws_breach_list_item layout and exposes two ImageView fields, three
 * TextView fields, a divider and the root, which doubles as parentView. Both inflate overloads
 * pass the inflated row to bind. bind looks up six children by id in field order and throws,
 * naming the first one that is absent.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

public final class DwsBreachListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView confidence;

  /**
   * The field is typed as com.android.mcafee.widget.View, which the import makes the meaning of
   * View in this file. Platform views are therefore written out as android.view.View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView reportedTime;

  @NonNull
  public final TextView title;

  private DwsBreachListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView confidence, @NonNull View divider,
      @NonNull ImageView icon, @NonNull RelativeLayout parentView,
      @NonNull TextView reportedTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.confidence = confidence;
    this.divider = divider;
    this.icon = icon;
    this.parentView = parentView;
    this.reportedTime = reportedTime;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwsBreachListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwsBreachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The type is fully qualified because the bare name View refers to the widget class here,
    // while the inflater returns a platform view.
    android.view.View root = inflater.inflate(R.layout.dws_breach_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwsBreachListItemBinding bind(@NonNull android.view.View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.confidence;
      TextView confidence = ViewBindings.findChildViewById(rootView, id);
      if (confidence == null) {
        break missingId;
      }

      id = R.id.divider;
      // The result is cast to the widget View, so the layout's divider must be of that class or a
      // subclass.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits after the icon lookup, so a missing arrowRight, confidence, divider or icon
      // is reported before a wrong root type.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.reportedTime;
      TextView reportedTime = ViewBindings.findChildViewById(rootView, id);
      if (reportedTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DwsBreachListItemBinding((RelativeLayout) rootView, arrowRight, confidence,
          divider, icon, parentView, reportedTime, title);
    }
    // For example, with reportedTime and title both absent, the break happens at reportedTime and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
