/*
 * Binds the fragment_scan_location_request layout, a RelativeLayout root with a scroll container,
 * a title and two description texts, two buttons, an error card and an included progress layout.
 * bind resolves twelve children by id in a fixed order. It wraps the imgLoadProgress view in an
 * AnimationProgressbarLayoutBinding along the way, then builds the instance through the private
 * constructor. The two inflate overloads only inflate the layout and delegate to bind. The first
 * missing id produces a NullPointerException naming it. Every field is final, so a binding belongs
 * to one view tree for its whole life.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class FragmentScanLocationRequestBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ConstraintLayout constraintLL;

  @NonNull
  public final CardView errorLayout;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final ImageView imageView3;

  /**
   * A nested binding for the included progress layout rather than a view. It is created in bind
   * from the child with id imgLoadProgress.
   */
  @NonNull
  public final AnimationProgressbarLayoutBinding imgLoadProgress;

  /**
   * Uses the platform android.widget.ScrollView, unlike most other fields here, which use the
   * project's own widget classes.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final MaterialButton tellmemoreBtn;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialButton turnonBtn;

  @NonNull
  public final TextView viewPermissionDesc1;

  @NonNull
  public final TextView viewPermissionDesc2;

  /**
   * Private, so instances exist only after bind has confirmed that every child, and the nested
   * progress binding, is present.
   */
  private FragmentScanLocationRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull ConstraintLayout constraintLL,
      @NonNull CardView errorLayout, @NonNull RelativeLayout errorRl,
      @NonNull ImageView imageView3, @NonNull AnimationProgressbarLayoutBinding imgLoadProgress,
      @NonNull ScrollView scrollContainer, @NonNull MaterialButton tellmemoreBtn,
      @NonNull TextView textViewTitle, @NonNull MaterialButton turnonBtn,
      @NonNull TextView viewPermissionDesc1, @NonNull TextView viewPermissionDesc2) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.constraintLL = constraintLL;
    this.errorLayout = errorLayout;
    this.errorRl = errorRl;
    this.imageView3 = imageView3;
    this.imgLoadProgress = imgLoadProgress;
    this.scrollContainer = scrollContainer;
    this.tellmemoreBtn = tellmemoreBtn;
    this.textViewTitle = textViewTitle;
    this.turnonBtn = turnonBtn;
    this.viewPermissionDesc1 = viewPermissionDesc1;
    this.viewPermissionDesc2 = viewPermissionDesc2;
  }

  /**
   * Returns the root as a RelativeLayout, so callers need no cast for layout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no layout parameters are made for the root until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentScanLocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanLocationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below. With true, the inflater would
    // return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_scan_location_request, parent, false);
    // A null parent here with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanLocationRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break it names the first absent view. For
    // example, if both error_rl and turnon_btn are missing, the message names error_rl.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.constraintLL;
      ConstraintLayout constraintLL = ViewBindings.findChildViewById(rootView, id);
      if (constraintLL == null) {
        break missingId;
      }

      id = R.id.error_layout;
      CardView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_rl;
      RelativeLayout errorRl = ViewBindings.findChildViewById(rootView, id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgLoadProgress;
      // The include is looked up as a plain View. A missing include reports the imgLoadProgress
      // id.
      View imgLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadProgress == null) {
        break missingId;
      }
      // Anything thrown by AnimationProgressbarLayoutBinding.bind escapes from this line, before
      // scrollContainer and the later ids are checked.
      AnimationProgressbarLayoutBinding binding_imgLoadProgress = AnimationProgressbarLayoutBinding.bind(imgLoadProgress);

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tellmemore_btn;
      MaterialButton tellmemoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (tellmemoreBtn == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.turnon_btn;
      MaterialButton turnonBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnonBtn == null) {
        break missingId;
      }

      id = R.id.viewPermissionDesc1;
      TextView viewPermissionDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionDesc1 == null) {
        break missingId;
      }

      id = R.id.viewPermissionDesc2;
      TextView viewPermissionDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionDesc2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups pass. A root of another type fails
      // with a ClassCastException instead of the missing-view message.
      return new FragmentScanLocationRequestBinding((RelativeLayout) rootView, actionsContainer,
          constraintLL, errorLayout, errorRl, imageView3, binding_imgLoadProgress, scrollContainer,
          tellmemoreBtn, textViewTitle, turnonBtn, viewPermissionDesc1, viewPermissionDesc2);
    }
    // getResourceName renders the id as package:type/entry. A missing tellmemore_btn, for
    // instance, yields a message ending in :id/tellmemore_btn after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
