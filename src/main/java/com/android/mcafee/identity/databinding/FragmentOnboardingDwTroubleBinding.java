/*
 * Binds the views of one layout that holds a list, two buttons, texts and a toolbar. It exposes
 * those views as final typed fields, with the toolbar wrapped in its own PpsToolbarBinding.
 * inflate creates the layout and hands its root to bind, which resolves each child by ID in a
 * fixed order. bind returns a binding only when all of them exist and otherwise throws with the
 * first missing ID. getRoot returns the outer RelativeLayout that bind received.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentOnboardingDwTroubleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDwDoItLater;

  @NonNull
  public final ImageView imgDwsVerifyEmailStatus;

  @NonNull
  public final RecyclerView obBDwTroubleList;

  @NonNull
  public final MaterialButton obBDwTroubleNext;

  /**
   * A second RelativeLayout inside the root, distinct from rootView and found by its own ID.
   */
  @NonNull
  public final RelativeLayout obDwTroubleParent;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView troubleDesc;

  @NonNull
  public final TextView troubleTitle;

  /**
   * Private, so a binding cannot be built with unchecked or null views.
   */
  private FragmentOnboardingDwTroubleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDwDoItLater, @NonNull ImageView imgDwsVerifyEmailStatus,
      @NonNull RecyclerView obBDwTroubleList, @NonNull MaterialButton obBDwTroubleNext,
      @NonNull RelativeLayout obDwTroubleParent, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView troubleDesc, @NonNull TextView troubleTitle) {
    this.rootView = rootView;
    this.btnDwDoItLater = btnDwDoItLater;
    this.imgDwsVerifyEmailStatus = imgDwsVerifyEmailStatus;
    this.obBDwTroubleList = obBDwTroubleList;
    this.obBDwTroubleNext = obBDwTroubleNext;
    this.obDwTroubleParent = obDwTroubleParent;
    this.toolbar = toolbar;
    this.troubleDesc = troubleDesc;
    this.troubleTitle = troubleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingDwTroubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDwTroubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root rather than the parent; parent only
    // informs layout params here.
    View root = inflater.inflate(R.layout.fragment_onboarding_dw_trouble, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDwTroubleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported by ID.
    int id;
    // Each lookup overwrites id first, so when the block is left early id identifies the view that
    // was not found.
    missingId: {
      id = R.id.btn_dw_do_it_later;
      MaterialButton btnDwDoItLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDwDoItLater == null) {
        break missingId;
      }

      id = R.id.imgDwsVerifyEmailStatus;
      ImageView imgDwsVerifyEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDwsVerifyEmailStatus == null) {
        break missingId;
      }

      id = R.id.ob_b_dw_trouble_list;
      RecyclerView obBDwTroubleList = ViewBindings.findChildViewById(rootView, id);
      if (obBDwTroubleList == null) {
        break missingId;
      }

      id = R.id.ob_b_dw_trouble_next;
      MaterialButton obBDwTroubleNext = ViewBindings.findChildViewById(rootView, id);
      if (obBDwTroubleNext == null) {
        break missingId;
      }

      id = R.id.ob_dw_trouble_parent;
      RelativeLayout obDwTroubleParent = ViewBindings.findChildViewById(rootView, id);
      if (obDwTroubleParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View; only the PpsToolbarBinding built from it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Created before troubleDesc and troubleTitle are checked, so it is built even when bind
      // later throws for one of them.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.troubleDesc;
      TextView troubleDesc = ViewBindings.findChildViewById(rootView, id);
      if (troubleDesc == null) {
        break missingId;
      }

      id = R.id.troubleTitle;
      TextView troubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (troubleTitle == null) {
        break missingId;
      }

      // Reached only with every child present; the root must also be the custom RelativeLayout for
      // the cast to succeed.
      return new FragmentOnboardingDwTroubleBinding((RelativeLayout) rootView, btnDwDoItLater,
          imgDwsVerifyEmailStatus, obBDwTroubleList, obBDwTroubleNext, obDwTroubleParent,
          binding_toolbar, troubleDesc, troubleTitle);
    }
    // Example: if troubleTitle is the only missing view, id still equals R.id.troubleTitle and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
