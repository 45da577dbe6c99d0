/*
 * Binds the fragment_coachmarks_view_pager layout, a RelativeLayout root holding a ViewPager2 with
 * a DotsIndicator, a close image, a button, a NestedScrollView and a ConstraintLayout. Inflating
 * passes the root to bind. It checks six ids in turn and throws a NullPointerException naming the
 * first one absent. One field, parentView, is not looked up by id at all but is the root view
 * itself.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.indicator.DotsIndicator;

public final class FragmentCoachmarksViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ViewPager2 coachMarksListPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final MaterialButton gotItBtn;

  /**
   * Same object as rootView, because bind fills it by casting the root; it gives public access to
   * what getRoot also returns.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout viewPagerLayout;

  private FragmentCoachmarksViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ViewPager2 coachMarksListPager,
      @NonNull DotsIndicator dotsIndicator, @NonNull MaterialButton gotItBtn,
      @NonNull RelativeLayout parentView, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout viewPagerLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.coachMarksListPager = coachMarksListPager;
    this.dotsIndicator = dotsIndicator;
    this.gotItBtn = gotItBtn;
    this.parentView = parentView;
    this.scrollView = scrollView;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachmarksViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachmarksViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, when asked for, happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_coachmarks_view_pager, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachmarksViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.coachMarksListPager;
      ViewPager2 coachMarksListPager = ViewBindings.findChildViewById(rootView, id);
      if (coachMarksListPager == null) {
        break missingId;
      }

      // The resource is dots_indicator while the field is dotsIndicator, so a failed lookup
      // reports dots_indicator.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      // No lookup or null check: the root is this view, and findChildViewById searches the root's
      // children, not the root itself.
      RelativeLayout parentView = (RelativeLayout) rootView;

      // id is set again before this lookup, so the parentView step in between does not change
      // which id an error names.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      ConstraintLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast root fills both the private rootView
      // and the public parentView.
      return new FragmentCoachmarksViewPagerBinding((RelativeLayout) rootView, closeIcon,
          coachMarksListPager, dotsIndicator, gotItBtn, parentView, scrollView, viewPagerLayout);
    }
    // Only a break leads here, so id is the last one assigned, the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
