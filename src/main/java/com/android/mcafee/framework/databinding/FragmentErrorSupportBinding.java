/*
 * Binds the fragment_error_support layout, whose views include two buttons, three text views, an
 * image and a nested toolbar layout. inflate hands the new tree to bind, and bind resolves each
 * child in order. For the toolbar it delegates to PpsToolbarBinding.bind, so the nested views are
 * reachable as the toolbar field's own fields. Any missing view stops binding with an exception
 * that names it.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentErrorSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGoBack;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorDescDetail;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView imgErrorSupport;

  /**
   * A nested binding, not a view; its getRoot() returns the toolbar view found under this layout.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentErrorSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGoBack, @NonNull MaterialButton btnTryAgain,
      @NonNull TextView errorDesc, @NonNull TextView errorDescDetail, @NonNull TextView errorTitle,
      @NonNull ImageView imgErrorSupport, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnTryAgain = btnTryAgain;
    this.errorDesc = errorDesc;
    this.errorDescDetail = errorDescDetail;
    this.errorTitle = errorTitle;
    this.imgErrorSupport = imgErrorSupport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorSupportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.errorDesc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.errorDescDetail;
      TextView errorDescDetail = ViewBindings.findChildViewById(rootView, id);
      if (errorDescDetail == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The resource id uses an underscored name while the field is camel case, so a failure here
      // names img_error_support in the message.
      id = R.id.img_error_support;
      ImageView imgErrorSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorSupport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its typed wrapper is built from it on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A child missing inside the toolbar is reported by PpsToolbarBinding.bind's own exception
      // with that child's id. It does not go through this method's break, because this call runs
      // after the last id here is set.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root must be this RelativeLayout type, or the cast throws ClassCastException before
      // any binding is returned.
      return new FragmentErrorSupportBinding((RelativeLayout) rootView, btnGoBack, btnTryAgain,
          errorDesc, errorDescDetail, errorTitle, imgErrorSupport, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
