/*
 * Binds the views of the fragment_identity_breach_group layout to final fields: a recycler view,
 * heading and date texts, an icon, a divider and a toolbar. Either inflate overload leads to bind.
 * bind looks up each view by id in a fixed order and builds the binding only if every one is
 * present. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentIdentityBreachGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgBreachIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAllBreachAddressed;

  /**
   * Built in bind by passing the found toolbar view to PpsToolbarBinding.bind.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtReportedOn;

  private FragmentIdentityBreachGroupBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imgBreachIcon, @NonNull RecyclerView recyclerView,
      @NonNull TextView textAllBreachAddressed, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView txtHeading, @NonNull TextView txtReportedOn) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgBreachIcon = imgBreachIcon;
    this.recyclerView = recyclerView;
    this.textAllBreachAddressed = textAllBreachAddressed;
    this.toolbar = toolbar;
    this.txtHeading = txtHeading;
    this.txtReportedOn = txtReportedOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityBreachGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityBreachGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attachment happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_identity_breach_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityBreachGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A null lookup breaks here with id set to that view's resource. Lookups stop at the first
    // failure, so later ids are never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_breach_icon;
      ImageView imgBreachIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBreachIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_all_breach_addressed;
      TextView textAllBreachAddressed = ViewBindings.findChildViewById(rootView, id);
      if (textAllBreachAddressed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before txt_heading and txt_reported_on are looked up, so it is called even if one of
      // those later lookups fails and bind then throws.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.txt_heading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_reported_on;
      TextView txtReportedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtReportedOn == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout of this widget package. Any other root class
      // throws ClassCastException here, after all lookups have succeeded.
      return new FragmentIdentityBreachGroupBinding((RelativeLayout) rootView, divider,
          imgBreachIcon, recyclerView, textAllBreachAddressed, binding_toolbar, txtHeading,
          txtReportedOn);
    }
    // id holds the resource of the failed lookup, and getResourceName turns it into its name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
