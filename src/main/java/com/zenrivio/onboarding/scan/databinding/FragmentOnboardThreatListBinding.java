/*
 * Binds the fragment_onboard_threat_list layout, a RelativeLayout root holding a header, a scroll
 * container, a RecyclerView for threats, action buttons, text views and an included toolbar.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * root to bind. bind looks up each required child in a fixed order and wraps the toolbar view in
 * its own PpsToolbarBinding. Only when all of them resolve does it build the instance. The first
 * absent id ends binding with a NullPointerException naming it. All fields are final and set once,
 * so the object simply mirrors one view tree.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class FragmentOnboardThreatListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView newThreats;

  @NonNull
  public final MaterialButton resolveLaterThreatsBtn;

  @NonNull
  public final LinearLayout threatListHeaderContainer;

  @NonNull
  public final ImageView threatListScreenTopIcon;

  @NonNull
  public final NestedScrollView threatListTopContainer;

  @NonNull
  public final LinearLayout threatsActionContainer;

  @NonNull
  public final RecyclerView threatsList;

  /**
   * A nested binding rather than a view. It is built by PpsToolbarBinding.bind from the child with
   * id toolbar, so the toolbar's inner views are reached through it.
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
  public final TextView tvThreatListHeaderTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked to be non-null.
   */
  private FragmentOnboardThreatListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView newThreats, @NonNull MaterialButton resolveLaterThreatsBtn,
      @NonNull LinearLayout threatListHeaderContainer, @NonNull ImageView threatListScreenTopIcon,
      @NonNull NestedScrollView threatListTopContainer,
      @NonNull LinearLayout threatsActionContainer, @NonNull RecyclerView threatsList,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvHandlingThreatsInfo,
      @NonNull TextView tvNoThreatsText, @NonNull TextView tvThreatListHeaderDesc,
      @NonNull TextView tvThreatListHeaderTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.newThreats = newThreats;
    this.resolveLaterThreatsBtn = resolveLaterThreatsBtn;
    this.threatListHeaderContainer = threatListHeaderContainer;
    this.threatListScreenTopIcon = threatListScreenTopIcon;
    this.threatListTopContainer = threatListTopContainer;
    this.threatsActionContainer = threatsActionContainer;
    this.threatsList = threatsList;
    this.toolbar = toolbar;
    this.tvHandlingThreatsInfo = tvHandlingThreatsInfo;
    this.tvNoThreatsText = tvNoThreatsText;
    this.tvThreatListHeaderDesc = tvThreatListHeaderDesc;
    this.tvThreatListHeaderTitle = tvThreatListHeaderTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so the root can be used without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. No layout parameters are created for the root,
   * so the caller must provide them when adding the view to a container.
   */
  @NonNull
  public static FragmentOnboardThreatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardThreatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call and done manually below. Passing true would
    // make the inflater return the parent, not the layout root that bind must receive.
    View root = inflater.inflate(R.layout.fragment_onboard_threat_list, parent, false);
    // parent is required to be non-null in this branch; with a null parent and attachToParent
    // true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardThreatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Lookups run in a fixed order and each one overwrites id first. The id left after a break is
    // therefore the first one that was missing, even if later views are absent too.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.newThreats;
      TextView newThreats = ViewBindings.findChildViewById(rootView, id);
      if (newThreats == null) {
        break missingId;
      }

      id = R.id.resolveLaterThreatsBtn;
      MaterialButton resolveLaterThreatsBtn = ViewBindings.findChildViewById(rootView, id);
      if (resolveLaterThreatsBtn == null) {
        break missingId;
      }

      id = R.id.threatListHeaderContainer;
      LinearLayout threatListHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (threatListHeaderContainer == null) {
        break missingId;
      }

      id = R.id.threatListScreenTopIcon;
      ImageView threatListScreenTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (threatListScreenTopIcon == null) {
        break missingId;
      }

      id = R.id.threatListTopContainer;
      NestedScrollView threatListTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (threatListTopContainer == null) {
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
      // The included toolbar is found as a plain View. If the include itself is missing, the error
      // reports the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from PpsToolbarBinding.bind leaves this method at this point, before the ids
      // after toolbar are checked. A fault inside the toolbar therefore surfaces ahead of a
      // missing view later in the list.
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

      id = R.id.tvThreatListHeaderTitle;
      TextView tvThreatListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatListHeaderTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root of another type fails here with a
      // ClassCastException, not with the missing-view message.
      return new FragmentOnboardThreatListBinding((RelativeLayout) rootView, divider, newThreats,
          resolveLaterThreatsBtn, threatListHeaderContainer, threatListScreenTopIcon,
          threatListTopContainer, threatsActionContainer, threatsList, binding_toolbar,
          tvHandlingThreatsInfo, tvNoThreatsText, tvThreatListHeaderDesc, tvThreatListHeaderTitle);
    }
    // getResourceName gives the package:type/entry form of the id. For example, without a
    // threatsList view the message ends in the package name followed by :id/threatsList.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so callers of bind and inflate
    // never receive a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
