/*
 * Collects the views of the credit score overview fragment. These are a toolbar and a loading
 * animation, each wrapped in its own nested binding, plus a loading background, loading text, a
 * TabLayout and a ViewPager2. inflate always ends in bind, which looks up each child by id, wraps
 * the included layouts, and only then builds the holder. The root doubles as parentView, so both
 * fields point at the same ConstraintLayout. A missing id ends the lookup with a
 * NullPointerException that names the resource.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.zenrivio.creditmonitoring.ui.R;

public final class CreditScoreOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final LinearLayout loadingBg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances come from bind, which supplies all eight references non-null.
   */
  private CreditScoreOverviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull LinearLayout loadingBg,
      @NonNull TextView loadingText, @NonNull ConstraintLayout parentView,
      @NonNull TabLayout tabLayout, @NonNull PpsToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgLoadPage = imgLoadPage;
    this.loadingBg = loadingBg;
    this.loadingText = loadingText;
    this.parentView = parentView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditScoreOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditScoreOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.credit_score_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditScoreOverviewFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // The found view is wrapped in the included layout's own binding before the remaining
      // children here are checked.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.loadingBg;
      LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // No lookup is needed because parentView is the root itself, so it cannot be missing and no
      // id is recorded for it.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // Some ids use underscores (tab_layout, view_pager) while the fields use camel case, so
      // search by id when editing the layout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and parentView receive the same object.
      return new CreditScoreOverviewFragmentBinding((ConstraintLayout) rootView, binding_imgLoadPage,
          loadingBg, loadingText, parentView, tabLayout, binding_toolbar, viewPager);
    }
    // id holds the last id set before the break; for example, R.id.toolbar if the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
