/*
 * Gives typed, non-null access to the views of one layout resource. The inflate methods build the
 * view tree from that resource and hand its root to bind. bind finds eight required children by ID
 * in a fixed order and passes them, with the root, to the private constructor. The
 * imgErrorProgress child is wrapped in its own AnimationLayoutBinding, so its inner views are
 * reached through that object. No state is shared between calls: each inflate makes a new tree and
 * each bind a new binding whose fields never change. A missing child makes bind throw a
 * NullPointerException that names its ID.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentEulaCspServicesErrorSupportBinding implements ViewBinding {

  /**
   * The root view bind received, cast to the widget RelativeLayout; it is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final TextView eulaServicesErrorDesc1;

  @NonNull
  public final TextView eulaServicesErrorDesc2;

  @NonNull
  public final TextView eulaServicesErrorTitle;

  /**
   * Holds the binding of the included layout found under imgErrorProgress, not the view itself.
   */
  @NonNull
  public final AnimationLayoutBinding imgErrorProgress;

  @NonNull
  public final ImageView imgErrorSupport;

  @NonNull
  public final RelativeLayout onBoardingErrorContainer;

  @NonNull
  public final RelativeLayout onBoardingErrorSpinnerContainer;

  /**
   * Private, so bind is the only way to get an instance, and each field is assigned once from
   * views that bind has already null-checked.
   */
  private FragmentEulaCspServicesErrorSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull TextView eulaServicesErrorDesc1,
      @NonNull TextView eulaServicesErrorDesc2, @NonNull TextView eulaServicesErrorTitle,
      @NonNull AnimationLayoutBinding imgErrorProgress, @NonNull ImageView imgErrorSupport,
      @NonNull RelativeLayout onBoardingErrorContainer,
      @NonNull RelativeLayout onBoardingErrorSpinnerContainer) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.eulaServicesErrorDesc1 = eulaServicesErrorDesc1;
    this.eulaServicesErrorDesc2 = eulaServicesErrorDesc2;
    this.eulaServicesErrorTitle = eulaServicesErrorTitle;
    this.imgErrorProgress = imgErrorProgress;
    this.imgErrorSupport = imgErrorSupport;
    this.onBoardingErrorContainer = onBoardingErrorContainer;
    this.onBoardingErrorSpinnerContainer = onBoardingErrorSpinnerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEulaCspServicesErrorSupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEulaCspServicesErrorSupportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still makes the inflater create layout
    // parameters that fit it, and addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_eula_csp_services_error_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEulaCspServicesErrorSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.eulaServicesErrorDesc1;
      TextView eulaServicesErrorDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (eulaServicesErrorDesc1 == null) {
        break missingId;
      }

      id = R.id.eulaServicesErrorDesc2;
      TextView eulaServicesErrorDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (eulaServicesErrorDesc2 == null) {
        break missingId;
      }

      id = R.id.eulaServicesErrorTitle;
      TextView eulaServicesErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (eulaServicesErrorTitle == null) {
        break missingId;
      }

      id = R.id.imgErrorProgress;
      View imgErrorProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorProgress == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's binding, and that binding is stored instead
      // of the plain View.
      AnimationLayoutBinding binding_imgErrorProgress = AnimationLayoutBinding.bind(imgErrorProgress);

      id = R.id.img_error_support;
      ImageView imgErrorSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorSupport == null) {
        break missingId;
      }

      id = R.id.onBoardingErrorContainer;
      RelativeLayout onBoardingErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingErrorContainer == null) {
        break missingId;
      }

      id = R.id.onBoardingErrorSpinnerContainer;
      RelativeLayout onBoardingErrorSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingErrorSpinnerContainer == null) {
        break missingId;
      }

      return new FragmentEulaCspServicesErrorSupportBinding((RelativeLayout) rootView, btnTryAgain,
          eulaServicesErrorDesc1, eulaServicesErrorDesc2, eulaServicesErrorTitle,
          binding_imgErrorProgress, imgErrorSupport, onBoardingErrorContainer,
          onBoardingErrorSpinnerContainer);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // the package:id/name form, so a missing button yields a message ending in :id/btnTryAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
