/*
 * Binds the credit report pager layout, which holds a tab layout, a view pager, a loading
 * background and two included layouts: the loading animation and the toolbar. bind finds each
 * child by id in a fixed order, and it finds the two includes as plain views before wrapping them
 * in their own binding classes. The first missing id ends the labeled block and is reported by
 * name in a NullPointerException. inflate always inflates unattached and adds the root to the
 * parent itself when asked.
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
import com.google.android.material.tabs.TabLayout;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentCreditReportViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding around the included loading animation's root, not a view.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final LinearLayout loadingBg;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCreditReportViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull LinearLayout loadingBg,
      @NonNull ConstraintLayout parentView, @NonNull TabLayout tabLayout,
      @NonNull PpsToolbarBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgLoadPage = imgLoadPage;
    this.loadingBg = loadingBg;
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
  public static FragmentCreditReportViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditReportViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_credit_report_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditReportViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLoadPage;
      // Found as a plain View because it is the root of an included layout. It is wrapped only
      // after the null check, so AnimationLayoutBinding.bind never receives null.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.loadingBg;
      LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id check.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported. If tab_layout and view_pager were both
      // missing, the message would name tab_layout.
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
      // Wrapped the same way as imgLoadPage, after its null check.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCreditReportViewPagerBinding((ConstraintLayout) rootView,
          binding_imgLoadPage, loadingBg, parentView, tabLayout, binding_toolbar, viewPager);
    }
    // The message holds the full resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
