/*
 * Binds the ISP verification error layout. inflate produces the view tree, and bind resolves each
 * required child by id before the private constructor stores them as final fields. The root itself
 * doubles as parentView, so that field needs no lookup and can never be reported missing. A
 * missing child makes bind throw with the resource name of its id rather than return a partial
 * binding.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class FragmentVerifyIspErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCloseApp;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView4;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vpnHorizontalView;

  private FragmentVerifyIspErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCloseApp, @NonNull TextView desc, @NonNull ImageView imageView4,
      @NonNull LinearLayout parentView, @NonNull TextView title,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.desc = desc;
    this.imageView4 = imageView4;
    this.parentView = parentView;
    this.title = title;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIspErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIspErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_isp_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIspErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCloseApp;
      MaterialButton btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id search, so id is not updated and this step cannot
      // break out; a root that is not this LinearLayout type throws ClassCastException.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      return new FragmentVerifyIspErrorBinding((LinearLayout) rootView, btnCloseApp, desc,
          imageView4, parentView, title, vpnHorizontalView);
    }
    // id still holds the id of the lookup that failed, e.g. R.id.title if the title is absent, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
