/*
 * Holds typed references to the views of the breaches emails bottom sheet: a title, a RecyclerView
 * of emails, a layout for managing monitored emails, a divider and an image view. inflate creates
 * the layout root, adds it to a parent if asked, and hands it to bind. bind looks up each child by
 * ID, uses the root itself as parentView, and builds one instance that keeps every reference.
 * Callers then work through getRoot and the public fields.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

public final class BreachesEmailsListBottomsheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object stored in parentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breachesEmailListTitle;

  /**
   * The list of emails. Its adapter and layout manager are set by callers, not by this class.
   */
  @NonNull
  public final RecyclerView breachesEmailsList;

  @NonNull
  public final LinearLayout manageMoitoredEmailsLayout;

  @NonNull
  public final LinearLayout parentView;

  /**
   * Typed as the widget View from com.android.mcafee.widget, not android.view.View. That is why
   * this file names android.view.View in full wherever it means the platform type.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView vpnHorizontalView;

  private BreachesEmailsListBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView breachesEmailListTitle, @NonNull RecyclerView breachesEmailsList,
      @NonNull LinearLayout manageMoitoredEmailsLayout, @NonNull LinearLayout parentView,
      @NonNull View topDivider, @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.breachesEmailListTitle = breachesEmailListTitle;
    this.breachesEmailsList = breachesEmailsList;
    this.manageMoitoredEmailsLayout = manageMoitoredEmailsLayout;
    this.parentView = parentView;
    this.topDivider = topDivider;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreachesEmailsListBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreachesEmailsListBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, while a given
    // parent still supplies layout params. If attachToParent is true, parent must not be null.
    android.view.View root = inflater.inflate(R.layout.breaches_emails_list_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreachesEmailsListBottomsheetBinding bind(@NonNull android.view.View rootView) {
    // Any missing child view ends in an exception naming its resource ID.
    int id;
    // id is set before each lookup, so a break reports the first child not found. The order is
    // title, list, manage layout, divider, then image.
    missingId: {
      id = R.id.breaches_email_list_title;
      TextView breachesEmailListTitle = ViewBindings.findChildViewById(rootView, id);
      if (breachesEmailListTitle == null) {
        break missingId;
      }

      id = R.id.breachesEmailsList;
      RecyclerView breachesEmailsList = ViewBindings.findChildViewById(rootView, id);
      if (breachesEmailsList == null) {
        break missingId;
      }

      id = R.id.manageMoitoredEmailsLayout;
      LinearLayout manageMoitoredEmailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageMoitoredEmailsLayout == null) {
        break missingId;
      }

      // parentView is the root itself, so it needs no lookup and cannot be missing. The cast fails
      // if the root is a different class.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // Reached only when all five looked-up children exist.
      return new BreachesEmailsListBottomsheetBinding((LinearLayout) rootView,
          breachesEmailListTitle, breachesEmailsList, manageMoitoredEmailsLayout, parentView,
          topDivider, vpnHorizontalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
