/*
 * Binds the views of the VPN setup landing screen layout to typed fields. Both inflate overloads
 * inflate the layout without attaching, optionally add it to the parent, and pass the root to
 * bind. bind looks up each child in a fixed order and throws NullPointerException naming the first
 * missing id. The private constructor therefore only receives views that were found, plus the
 * toolbar wrapped in its own nested binding.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * Holds only final references; every instance comes from bind, either directly or through inflate.
 */
public final class FragmentVpnSetupLandingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView errorLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialButton needToKnowMore;

  @NonNull
  public final MaterialButton protectMeNow;

  /**
   * Typed as ConstraintLayout, so the view with this id must be of that class, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvPsSuggestion;

  private FragmentVpnSetupLandingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView errorLayout, @NonNull ImageView imageView2,
      @NonNull MaterialButton needToKnowMore, @NonNull MaterialButton protectMeNow,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvPsSuggestion) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.imageView2 = imageView2;
    this.needToKnowMore = needToKnowMore;
    this.protectMeNow = protectMeNow;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvPsSuggestion = tvPsSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnSetupLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnSetupLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the inflated root, not the parent, is
    // returned. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vpn_setup_landing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so it stays in the parent even if bind throws.
    return bind(root);
  }

  /**
   * The root must be the layout's RelativeLayout; it is cast without a check when the binding is
   * returned.
   */
  @NonNull
  public static FragmentVpnSetupLandingScreenBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup that returns null ends the block. If error_layout and tv_ps_suggestion
      // were both absent, only error_layout would be named.
      id = R.id.error_layout;
      CardView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.need_to_know_more;
      MaterialButton needToKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (needToKnowMore == null) {
        break missingId;
      }

      id = R.id.protect_me_now;
      MaterialButton protectMeNow = ViewBindings.findChildViewById(rootView, id);
      if (protectMeNow == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Checked as a plain View, then wrapped in a nested binding; a missing toolbar is reported
      // under this id like any other view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_ps_suggestion;
      TextView tvPsSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPsSuggestion == null) {
        break missingId;
      }

      return new FragmentVpnSetupLandingScreenBinding((RelativeLayout) rootView, errorLayout,
          imageView2, needToKnowMore, protectMeNow, relativeLayout, textView, textView1, textView2,
          binding_toolbar, tvPsSuggestion);
    }
    // Only a break reaches here, so id is the missing view's id, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
