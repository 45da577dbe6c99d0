/*
 * Binds the threats_list_fragment layout, rooted in a RelativeLayout, to typed fields. Two of
 * those fields are bindings of included layouts rather than views. bind looks up fifteen ids in
 * field order. For loadingDataAnim and toolbar it finds the included view and wraps it with
 * AnimationLayoutBinding.bind or PpsToolbarBinding.bind before moving on to the next id. An absent
 * id ends bind with a NullPointerException naming it, and both inflate methods create the tree and
 * delegate to bind.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

/**
 * Built only by bind through the private constructor. Its final fields fix the views, and the two
 * nested bindings, for the life of the instance.
 */
public final class ThreatsListFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGoToDashboard;

  @NonNull
  public final MaterialButton btnResolveAllThreats;

  @NonNull
  public final MaterialButton btnThreatsResolveLater;

  @NonNull
  public final View divider;

  /**
   * Holds the binding object that wraps the view found under id loadingDataAnim, not that view
   * itself.
   */
  @NonNull
  public final AnimationLayoutBinding loadingDataAnim;

  @NonNull
  public final LinearLayout threatListHeaderContainer;

  @NonNull
  public final LinearLayout threatListTopContainer;

  @NonNull
  public final ImageView threatScreenTopIcon;

  @NonNull
  public final LinearLayout threatsActionContainer;

  @NonNull
  public final RecyclerView threatsList;

  /**
   * Like loadingDataAnim, this is a binding wrapping the included view with id toolbar, built by
   * PpsToolbarBinding.bind.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvHandlingThreatsInfo;

  @NonNull
  public final TextView tvNoThreatsText;

  @NonNull
  public final TextView tvThreatListHeaderDesc;

  @NonNull
  public final TextView tvThreatListScreenHeaderTitle;

  /**
   * Receives the two nested bindings already built, so nothing here touches the view tree.
   */
  private ThreatsListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGoToDashboard, @NonNull MaterialButton btnResolveAllThreats,
      @NonNull MaterialButton btnThreatsResolveLater, @NonNull View divider,
      @NonNull AnimationLayoutBinding loadingDataAnim,
      @NonNull LinearLayout threatListHeaderContainer,
      @NonNull LinearLayout threatListTopContainer, @NonNull ImageView threatScreenTopIcon,
      @NonNull LinearLayout threatsActionContainer, @NonNull RecyclerView threatsList,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvHandlingThreatsInfo,
      @NonNull TextView tvNoThreatsText, @NonNull TextView tvThreatListHeaderDesc,
      @NonNull TextView tvThreatListScreenHeaderTitle) {
    this.rootView = rootView;
    this.btnGoToDashboard = btnGoToDashboard;
    this.btnResolveAllThreats = btnResolveAllThreats;
    this.btnThreatsResolveLater = btnThreatsResolveLater;
    this.divider = divider;
    this.loadingDataAnim = loadingDataAnim;
    this.threatListHeaderContainer = threatListHeaderContainer;
    this.threatListTopContainer = threatListTopContainer;
    this.threatScreenTopIcon = threatScreenTopIcon;
    this.threatsActionContainer = threatsActionContainer;
    this.threatsList = threatsList;
    this.toolbar = toolbar;
    this.tvHandlingThreatsInfo = tvHandlingThreatsInfo;
    this.tvNoThreatsText = tvNoThreatsText;
    this.tvThreatListHeaderDesc = tvThreatListHeaderDesc;
    this.tvThreatListScreenHeaderTitle = tvThreatListScreenHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container and without attaching.
   */
  @NonNull
  public static ThreatsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreatsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the fragment layout's own RelativeLayout, which bind
    // casts. With true, inflate would return the parent, and the cast would not match that
    // layout's root.
    View root = inflater.inflate(R.layout.threats_list_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to RelativeLayout at the end runs only after all fifteen lookups succeed, and throws
   * ClassCastException for a root of another type.
   */
  @NonNull
  public static ThreatsListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the missing
      // view. For example, if btnResolveAllThreats is absent, id holds its value when the block is
      // left.
      id = R.id.btnGoToDashboard;
      MaterialButton btnGoToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDashboard == null) {
        break missingId;
      }

      id = R.id.btnResolveAllThreats;
      MaterialButton btnResolveAllThreats = ViewBindings.findChildViewById(rootView, id);
      if (btnResolveAllThreats == null) {
        break missingId;
      }

      id = R.id.btnThreatsResolveLater;
      MaterialButton btnThreatsResolveLater = ViewBindings.findChildViewById(rootView, id);
      if (btnThreatsResolveLater == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loadingDataAnim;
      // The included layout is found as a plain View, since only its id is needed here before it
      // is handed to the nested binding.
      View loadingDataAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingDataAnim == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, so it is called before
      // threatListHeaderContainer and every later id are looked up.
      AnimationLayoutBinding binding_loadingDataAnim = AnimationLayoutBinding.bind(loadingDataAnim);

      id = R.id.threatListHeaderContainer;
      LinearLayout threatListHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (threatListHeaderContainer == null) {
        break missingId;
      }

      id = R.id.threatListTopContainer;
      LinearLayout threatListTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (threatListTopContainer == null) {
        break missingId;
      }

      id = R.id.threatScreenTopIcon;
      ImageView threatScreenTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (threatScreenTopIcon == null) {
        break missingId;
      }

      id = R.id.threatsActionContainer;
      LinearLayout threatsActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (threatsActionContainer == null) {
        break missingId;
      }

      id = R.id.threatsList;
      RecyclerView threatsList = ViewBindings.findChildViewById(rootView, id);
      if (threatsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View for the same reason as loadingDataAnim, then wrapped below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only when every earlier lookup, including loadingDataAnim, has succeeded.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvHandlingThreatsInfo;
      TextView tvHandlingThreatsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingThreatsInfo == null) {
        break missingId;
      }

      id = R.id.tvNoThreatsText;
      TextView tvNoThreatsText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThreatsText == null) {
        break missingId;
      }

      id = R.id.tvThreatListHeaderDesc;
      TextView tvThreatListHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatListHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvThreatListScreenHeaderTitle;
      TextView tvThreatListScreenHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatListScreenHeaderTitle == null) {
        break missingId;
      }

      return new ThreatsListFragmentBinding((RelativeLayout) rootView, btnGoToDashboard,
          btnResolveAllThreats, btnThreatsResolveLater, divider, binding_loadingDataAnim,
          threatListHeaderContainer, threatListTopContainer, threatScreenTopIcon,
          threatsActionContainer, threatsList, binding_toolbar, tvHandlingThreatsInfo,
          tvNoThreatsText, tvThreatListHeaderDesc, tvThreatListScreenHeaderTitle);
    }
    // Turns the id of the first missing view into its resource name, so the exception message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
