/*
 * Binds the fragment_vpn_setup_progress_screen layout, which is a RelativeLayout root holding an
 * included animation layout and one text view. The inflate overloads feed bind, which looks up the
 * two required IDs in order. It either builds the binding or throws a NullPointerException naming
 * the first absent ID. The included view is kept as an AnimationLayoutBinding rather than as a
 * plain View.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentVpnSetupProgressScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view found under R.id.imgLoadPage, not the view itself.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final TextView textView7;

  private FragmentVpnSetupProgressScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.imgLoadPage = imgLoadPage;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnSetupProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnSetupProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vpn_setup_progress_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnSetupProgressScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.imgLoadPage;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Built before textView7 is checked, so the nested bind runs even if the next lookup then
      // fails.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentVpnSetupProgressScreenBinding((RelativeLayout) rootView,
          binding_imgLoadPage, textView7);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
