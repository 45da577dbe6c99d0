/*
 * Binds the views of the zero-state layout resource to typed fields so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each required child by ID and builds the
 * binding only when all of them are found; otherwise it throws an exception naming the first ID it
 * could not find. The binding only holds references and never changes the views it wraps.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class ZeroStateLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as zeroStateLayout, because bind casts the one
   * root view for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton connectRouterButton;

  @NonNull
  public final ImageView ivHomeProtection;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvHomeProtectionDesc;

  @NonNull
  public final TextView tvHomeProtectionSubTitle;

  @NonNull
  public final TextView tvHomeProtectionTitle;

  @NonNull
  public final TextView tvTellMore;

  /**
   * Not a looked-up child: bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout zeroStateLayout;

  /**
   * Private, so instances come only from bind, which has already checked every child reference for
   * null.
   */
  private ZeroStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton connectRouterButton, @NonNull ImageView ivHomeProtection,
      @NonNull ScrollView scrollView1, @NonNull TextView tvHomeProtectionDesc,
      @NonNull TextView tvHomeProtectionSubTitle, @NonNull TextView tvHomeProtectionTitle,
      @NonNull TextView tvTellMore, @NonNull ConstraintLayout zeroStateLayout) {
    this.rootView = rootView;
    this.connectRouterButton = connectRouterButton;
    this.ivHomeProtection = ivHomeProtection;
    this.scrollView1 = scrollView1;
    this.tvHomeProtectionDesc = tvHomeProtectionDesc;
    this.tvHomeProtectionSubTitle = tvHomeProtectionSubTitle;
    this.tvHomeProtectionTitle = tvHomeProtectionTitle;
    this.tvTellMore = tvTellMore;
    this.zeroStateLayout = zeroStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens once, explicitly, below;
    // with attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.zero_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed; lookups run in
    // declaration order, so only the first missing view is reported.
    missingId: {
      id = R.id.connectRouterButton;
      MaterialButton connectRouterButton = ViewBindings.findChildViewById(rootView, id);
      if (connectRouterButton == null) {
        break missingId;
      }

      id = R.id.ivHomeProtection;
      ImageView ivHomeProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeProtection == null) {
        break missingId;
      }

      id = R.id.scroll_view_1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tvHomeProtectionDesc;
      TextView tvHomeProtectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtectionDesc == null) {
        break missingId;
      }

      id = R.id.tvHomeProtectionSubTitle;
      TextView tvHomeProtectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtectionSubTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeProtectionTitle;
      TextView tvHomeProtectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTellMore;
      TextView tvTellMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTellMore == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout zeroStateLayout = (ConstraintLayout) rootView;

      return new ZeroStateLayoutBinding((ConstraintLayout) rootView, connectRouterButton,
          ivHomeProtection, scrollView1, tvHomeProtectionDesc, tvHomeProtectionSubTitle,
          tvHomeProtectionTitle, tvTellMore, zeroStateLayout);
    }
    // Turns the numeric ID into its readable resource name for the message, e.g. a missing
    // tvTellMore is reported by that name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
