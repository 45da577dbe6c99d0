/*
 * View-binding holder for the pii_item row layout. inflate inflates the layout and calls bind,
 * which finds the text view and the two image views beneath the root LinearLayout. bind then
 * stores them with the root in final fields. A missing child stops bind with a
 * NullPointerException naming the first id not found.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class PiiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView piiData;

  @NonNull
  public final ImageView piiIcon;

  @NonNull
  public final ImageView pwdIcon;

  private PiiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView piiData,
      @NonNull ImageView piiIcon, @NonNull ImageView pwdIcon) {
    this.rootView = rootView;
    this.piiData = piiData;
    this.piiIcon = piiIcon;
    this.pwdIcon = pwdIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PiiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PiiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pii_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.piiData;
      TextView piiData = ViewBindings.findChildViewById(rootView, id);
      if (piiData == null) {
        break missingId;
      }

      id = R.id.piiIcon;
      ImageView piiIcon = ViewBindings.findChildViewById(rootView, id);
      if (piiIcon == null) {
        break missingId;
      }

      id = R.id.pwdIcon;
      ImageView pwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root isn't this LinearLayout
      // type throws ClassCastException.
      return new PiiItemBinding((LinearLayout) rootView, piiData, piiIcon, pwdIcon);
    }
    // id keeps the last id tried, for example R.id.pwdIcon when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
