/*
 * Gives typed, non-null access to the views of the fragment_create_account layout, including its
 * WebView and an animation layout bound through a binding class from another module. inflate
 * produces the view tree and passes its root to bind. bind checks six child IDs in order, wraps
 * imgLoadPage in its own binding, and builds the object only when all of them are present;
 * otherwise it throws naming the first absent ID.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * Also stored as createAccountLayout, since bind treats the root itself as that view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout createAccountLayout;

  @NonNull
  public final LinearLayout createAccountPage;

  @NonNull
  public final RelativeLayout createPageHeader;

  @NonNull
  public final ImageView imgBack;

  /**
   * This field is a binding, not a view; use its getRoot to reach the underlying view.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final WebView wvRegistration;

  private FragmentCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout createAccountLayout, @NonNull LinearLayout createAccountPage,
      @NonNull RelativeLayout createPageHeader, @NonNull ImageView imgBack,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull TextView tvBack,
      @NonNull WebView wvRegistration) {
    this.rootView = rootView;
    this.createAccountLayout = createAccountLayout;
    this.createAccountPage = createAccountPage;
    this.createPageHeader = createPageHeader;
    this.imgBack = imgBack;
    this.imgLoadPage = imgLoadPage;
    this.tvBack = tvBack;
    this.wvRegistration = wvRegistration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    // Attachment is done here instead of by the inflater. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labelled block knows which ID failed.
    int id;
    missingId: {
      // This is a cast, not a lookup: a root of another type raises ClassCastException, not the
      // missing-view error.
      RelativeLayout createAccountLayout = (RelativeLayout) rootView;

      id = R.id.create_account_page;
      LinearLayout createAccountPage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createAccountPage == null) {
        break missingId;
      }

      id = R.id.create_page_header;
      RelativeLayout createPageHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (createPageHeader == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a child missing inside this included layout throws
      // from there, with that layout's missing ID.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.tvBack;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.wv_registration;
      WebView wvRegistration = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvRegistration == null) {
        break missingId;
      }

      return new FragmentCreateAccountBinding((RelativeLayout) rootView, createAccountLayout,
          createAccountPage, createPageHeader, imgBack, binding_imgLoadPage, tvBack,
          wvRegistration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. For example, if wv_registration is absent, id equals
    // R.id.wv_registration and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
