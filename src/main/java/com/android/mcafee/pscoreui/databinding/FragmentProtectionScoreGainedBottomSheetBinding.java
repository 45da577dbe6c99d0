/*
 * Holds typed references to the views of the points-gained bottom sheet layout. inflate() creates
 * the view tree and passes it to bind(). bind() looks up each required child by ID, wraps the
 * nested animation layout in its own binding, and throws if any child is absent. The resulting
 * object gives direct field access to the three children instead of repeated view lookups.
 */
package com.android.mcafee.pscoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.pscoreui.R;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentProtectionScoreGainedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimationLayoutBinding pbsPointsAnim;

  @NonNull
  public final TextView pbsPointsGained;

  @NonNull
  public final TextView pbsPointsTitle;

  private FragmentProtectionScoreGainedBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationLayoutBinding pbsPointsAnim, @NonNull TextView pbsPointsGained,
      @NonNull TextView pbsPointsTitle) {
    this.rootView = rootView;
    this.pbsPointsAnim = pbsPointsAnim;
    this.pbsPointsGained = pbsPointsGained;
    this.pbsPointsTitle = pbsPointsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtectionScoreGainedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtectionScoreGainedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so bind()
    // always receives the layout's own root rather than the parent. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_protection_score_gained_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtectionScoreGainedBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup breaks out on a null result while id still holds the
    // failing ID, so the code after the block can report which view was missing.
    missingId: {
      id = R.id.pbsPointsAnim;
      View pbsPointsAnim = ViewBindings.findChildViewById(rootView, id);
      if (pbsPointsAnim == null) {
        break missingId;
      }
      // The animation child is an included layout, so it is bound through AnimationLayoutBinding
      // rather than kept as a plain View.
      AnimationLayoutBinding binding_pbsPointsAnim = AnimationLayoutBinding.bind(pbsPointsAnim);

      id = R.id.pbs_points_gained;
      TextView pbsPointsGained = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pbsPointsGained == null) {
        break missingId;
      }

      id = R.id.pbs_points_title;
      TextView pbsPointsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pbsPointsTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is the imported RelativeLayout widget; a root of any
      // other type would raise a ClassCastException.
      return new FragmentProtectionScoreGainedBottomSheetBinding((RelativeLayout) rootView, binding_pbsPointsAnim,
          pbsPointsGained, pbsPointsTitle);
    }
    // Example: if pbs_points_title is absent, id still equals R.id.pbs_points_title here, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
