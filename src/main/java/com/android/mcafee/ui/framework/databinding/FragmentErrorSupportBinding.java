/*
 * Binds the fragment_error_support layout: a RelativeLayout root with three MaterialButtons, three
 * TextViews, an image, a RelativeLayout grouping and an included toolbar. bind looks up each child
 * by id in field order and stops with a NullPointerException naming the first id not found. The
 * toolbar is found as a plain View and handed to PpsToolbarBinding.bind, so this binding carries a
 * nested binding for that included layout rather than a single view.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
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
  public final MaterialButton btnSendLogs;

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

  @NonNull
  public final RelativeLayout rlBtnGrouping;

  /**
   * A nested binding, not a view; views inside the toolbar are reached through this object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentErrorSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGoBack, @NonNull MaterialButton btnSendLogs,
      @NonNull MaterialButton btnTryAgain, @NonNull TextView errorDesc,
      @NonNull TextView errorDescDetail, @NonNull TextView errorTitle,
      @NonNull ImageView imgErrorSupport, @NonNull RelativeLayout rlBtnGrouping,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnSendLogs = btnSendLogs;
    this.btnTryAgain = btnTryAgain;
    this.errorDesc = errorDesc;
    this.errorDescDetail = errorDescDetail;
    this.errorTitle = errorTitle;
    this.imgErrorSupport = imgErrorSupport;
    this.rlBtnGrouping = rlBtnGrouping;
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
    // Inflated against parent without attaching, so the root's layout params fit parent while
    // adding it stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_error_support, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Nine ids are checked in turn, from btnGoBack to toolbar; a layout lacking errorTitle fails
      // naming errorTitle even if later views are also absent.
      id = R.id.btnGoBack;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnSendLogs;
      MaterialButton btnSendLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLogs == null) {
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

      id = R.id.img_error_support;
      ImageView imgErrorSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorSupport == null) {
        break missingId;
      }

      id = R.id.rl_btn_grouping;
      RelativeLayout rlBtnGrouping = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnGrouping == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as a plain View because only the nested binding reads its contents; this null check
      // covers the included layout's root alone.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything PpsToolbarBinding.bind throws passes straight out of this method, because the
      // labeled block only handles break.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The nested toolbar binding, not the raw toolbar view, goes into the constructor.
      return new FragmentErrorSupportBinding((RelativeLayout) rootView, btnGoBack, btnSendLogs,
          btnTryAgain, errorDesc, errorDescDetail, errorTitle, imgErrorSupport, rlBtnGrouping,
          binding_toolbar);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
