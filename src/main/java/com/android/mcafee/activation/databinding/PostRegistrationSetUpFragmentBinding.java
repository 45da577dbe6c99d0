/*
 * Binds the post-registration setup layout, whose two required children, an error-support panel
 * and a loading animation, are included layouts exposed through their own bindings rather than as
 * plain views. bind looks each one up under the root, wraps it with that layout's bind, and reuses
 * the root as postRegistrationSetup. A missing child ends in NullPointerException naming its id.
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
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.FragmentErrorSupportBinding;
import com.android.mcafee.widget.RelativeLayout;

public final class PostRegistrationSetUpFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentErrorSupportBinding errorPage;

  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  /**
   * Same object that getRoot() returns, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout postRegistrationSetup;

  private PostRegistrationSetUpFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentErrorSupportBinding errorPage,
      @NonNull AnimationLayoutBinding imgLoadPage,
      @NonNull RelativeLayout postRegistrationSetup) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.imgLoadPage = imgLoadPage;
    this.postRegistrationSetup = postRegistrationSetup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostRegistrationSetUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRegistrationSetUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_registration_set_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRegistrationSetUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // errorPage is looked up first, so when both included layouts are missing the message names
    // errorPage.
    missingId: {
      id = R.id.errorPage;
      View errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }
      // FragmentErrorSupportBinding.bind checks the included layout's own children, so it can
      // throw before imgLoadPage is even looked up.
      FragmentErrorSupportBinding binding_errorPage = FragmentErrorSupportBinding.bind(errorPage);

      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      // The root is cast rather than looked up; a root of any other type throws
      // ClassCastException.
      RelativeLayout postRegistrationSetup = (RelativeLayout) rootView;

      return new PostRegistrationSetUpFragmentBinding((RelativeLayout) rootView, binding_errorPage,
          binding_imgLoadPage, postRegistrationSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
