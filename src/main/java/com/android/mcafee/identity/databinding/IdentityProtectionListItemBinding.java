/*
 * Holds typed references to the views of one protection list item, whose root is a CardView.
 * inflate creates the view tree from R.layout.identity_protection_list_item, and bind then finds
 * the icon and four TextViews by id. Lookup stops at the first absent view and throws a
 * NullPointerException with that id's resource name. A binding is returned only when all five
 * views are found.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;

public final class IdentityProtectionListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtMonitored;

  @NonNull
  public final TextView txtMonitoredLabel;

  @NonNull
  public final TextView txtTitle;

  private IdentityProtectionListItemBinding(@NonNull CardView rootView, @NonNull ImageView imgIcon,
      @NonNull TextView txtAdd, @NonNull TextView txtMonitored, @NonNull TextView txtMonitoredLabel,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtAdd = txtAdd;
    this.txtMonitored = txtMonitored;
    this.txtMonitoredLabel = txtMonitoredLabel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityProtectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityProtectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true the view is added
    // below, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.identity_protection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityProtectionListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. After a break, id names the
    // view that was missing.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_monitored;
      TextView txtMonitored = ViewBindings.findChildViewById(rootView, id);
      if (txtMonitored == null) {
        break missingId;
      }

      id = R.id.txt_monitored_label;
      TextView txtMonitoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMonitoredLabel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException if bind is given a view whose type
      // differs from the layout root.
      return new IdentityProtectionListItemBinding((CardView) rootView, imgIcon, txtAdd, txtMonitored,
          txtMonitoredLabel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
