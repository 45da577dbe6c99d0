/*
 * Binds the views of the fragment_p_score_education_bottom_sheet layout to typed final fields, so
 * callers do not look up ids themselves. The inflate overloads build the view tree and pass it to
 * bind. bind checks each required id in a fixed order, wraps the included widget subtree in its
 * own PscoreWidgetViewBinding, and builds the instance through the private constructor. A missing
 * view ends bind with a NullPointerException that names that id.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class FragmentPScoreEducationBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCheckMyScore;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView, because bind casts the root into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView pscoreCheckTitle;

  /**
   * Nested binding for the included widget layout, so views inside it are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final PscoreWidgetViewBinding pscoreWidgetView;

  @NonNull
  public final ImageView vpnHorizontalView;

  private FragmentPScoreEducationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCheckMyScore, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout parentView, @NonNull TextView pscoreCheckTitle,
      @NonNull PscoreWidgetViewBinding pscoreWidgetView, @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnCheckMyScore = btnCheckMyScore;
    this.linearLayout = linearLayout;
    this.parentView = parentView;
    this.pscoreCheckTitle = pscoreCheckTitle;
    this.pscoreWidgetView = pscoreWidgetView;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPScoreEducationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPScoreEducationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, passing parent only so the root's layout
    // params match it; the addView below does the attaching, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_p_score_education_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPScoreEducationBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_check_my_score;
      MaterialButton btnCheckMyScore = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckMyScore == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Has no null check because the root itself is reused; the cast throws ClassCastException if
      // the layout root is not this LinearLayout type.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.pscore_check_title;
      TextView pscoreCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (pscoreCheckTitle == null) {
        break missingId;
      }

      id = R.id.pscore_widget_view;
      View pscoreWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (pscoreWidgetView == null) {
        break missingId;
      }
      // The nested bind runs its own id checks on the included subtree and can throw for views
      // missing there.
      PscoreWidgetViewBinding binding_pscoreWidgetView = PscoreWidgetViewBinding.bind(pscoreWidgetView);

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      return new FragmentPScoreEducationBottomSheetBinding((LinearLayout) rootView, btnCheckMyScore,
          linearLayout, parentView, pscoreCheckTitle, binding_pscoreWidgetView, vpnHorizontalView);
    }
    // Reached only through a break, with id still holding the id that failed: if both
    // btn_check_my_score and pscore_check_title are absent, the message names btn_check_my_score
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
