/*
 * Binds the views of the wifi landing layout to typed, final fields, with a RelativeLayout root.
 * Two of the fields are nested bindings for included layouts, the error banner and the toolbar,
 * and the rest are plain views. The inflate overloads inflate the layout and pass its root to
 * bind, which checks nine children in a fixed order and throws at the first missing one. As a
 * result, every instance has all of its fields non-null, and the included layouts are already
 * bound when the constructor runs.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class FragmentWifiLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included error banner layout; its children are reached through it, not
   * through this class.
   */
  @NonNull
  public final ErrorBannerLayoutBinding NoWifiErrorContainer;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as ConstraintLayout; the lookup that fills it casts the found view to that type.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final MaterialButton scanNowBtn;

  @NonNull
  public final MaterialButton tellMeMore;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * Nested binding for the included toolbar layout.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvPsSuggestion;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private FragmentWifiLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorBannerLayoutBinding NoWifiErrorContainer, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout relativeLayout, @NonNull MaterialButton scanNowBtn,
      @NonNull MaterialButton tellMeMore, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvPsSuggestion) {
    this.rootView = rootView;
    this.NoWifiErrorContainer = NoWifiErrorContainer;
    this.imageView2 = imageView2;
    this.relativeLayout = relativeLayout;
    this.scanNowBtn = scanNowBtn;
    this.tellMeMore = tellMeMore;
    this.textView = textView;
    this.textView1 = textView1;
    this.toolbar = toolbar;
    this.tvPsSuggestion = tvPsSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind gets the layout's own root. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wifi_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiLandingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that failed. For example, if every view through textView is
    // found but textView1 is not, id is R.id.textView1 and the message names it.
    missingId: {
      id = R.id.NoWifiErrorContainer;
      View NoWifiErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (NoWifiErrorContainer == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so a missing child inside the error banner
      // layout throws from this nested bind before imageView2 is checked.
      ErrorBannerLayoutBinding binding_NoWifiErrorContainer = ErrorBannerLayoutBinding.bind(NoWifiErrorContainer);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // The generic lookup returns the requested type, so a view with this id that is not this
      // ConstraintLayout class fails with ClassCastException, not with the missing-view exception.
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scan_now_btn;
      MaterialButton scanNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanNowBtn == null) {
        break missingId;
      }

      id = R.id.tell_me_more;
      MaterialButton tellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (tellMeMore == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Second nested bind; like the first, it can throw for a child missing from the toolbar
      // layout.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_ps_suggestion;
      TextView tvPsSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPsSuggestion == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other root type throws ClassCastException.
      return new FragmentWifiLandingBinding((RelativeLayout) rootView, binding_NoWifiErrorContainer,
          imageView2, relativeLayout, scanNowBtn, tellMeMore, textView, textView1, binding_toolbar,
          tvPsSuggestion);
    }
    // getResourceName resolves the numeric id of the failed lookup into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
