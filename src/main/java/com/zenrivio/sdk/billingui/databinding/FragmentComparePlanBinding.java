/*
 * Binds the fragment_compare_plan layout, whose root must be a RelativeLayout, to twenty-two
 * required children found by id. Two of these, imgLoadPage and toolbar, are included layouts and
 * are kept as nested AnimationLayoutBinding and PpsToolbarBinding objects instead of raw views.
 * inflate builds the tree and calls bind. bind looks up each id in a fixed order, wraps the two
 * included roots as it meets them, and passes all results to the private constructor. If any
 * lookup returns null, binding stops at that point with a NullPointerException naming the missing
 * id, and later ids are never checked.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class FragmentComparePlanBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; comparePage and gotItButtonPanel are also RelativeLayouts but
   * are children found by id, separate from this root cast.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout advancedPlan;

  /**
   * Typed as the platform RadioButton, as are restoreProgressBar and rvComparePlan from their
   * platform and library classes; most other view fields use the imported widget subclasses, and
   * bind must match these exact types.
   */
  @NonNull
  public final RadioButton advancedRb;

  @NonNull
  public final TextView advancedTitle;

  @NonNull
  public final LinearLayout basicPlan;

  @NonNull
  public final RadioButton basicRb;

  @NonNull
  public final TextView basicTitle;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final RelativeLayout comparePage;

  @NonNull
  public final FrameLayout flSubscribeYear;

  @NonNull
  public final RelativeLayout gotItButtonPanel;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final ImageView imgDown;

  /**
   * A nested binding whose root is the view under R.id.imgLoadPage; its own fields reach that
   * included layout's children.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final ProgressBar restoreProgressBar;

  @NonNull
  public final RecyclerView rvComparePlan;

  @NonNull
  public final TextView textBestOffer;

  @NonNull
  public final TextView textSubscribeMonth;

  @NonNull
  public final TextView textSubscribeYear;

  /**
   * A nested binding wrapping the view under R.id.toolbar, built the same way as imgLoadPage.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView txtApplyPromo;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtRestorePurchase;

  /**
   * Private, so instances come only from bind. The twenty-three parameters follow field order, and
   * the single call in bind passes the nested bindings at the imgLoadPage and toolbar positions.
   */
  private FragmentComparePlanBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout advancedPlan, @NonNull RadioButton advancedRb,
      @NonNull TextView advancedTitle, @NonNull LinearLayout basicPlan,
      @NonNull RadioButton basicRb, @NonNull TextView basicTitle,
      @NonNull LinearLayout bottomPanel, @NonNull RelativeLayout comparePage,
      @NonNull FrameLayout flSubscribeYear, @NonNull RelativeLayout gotItButtonPanel,
      @NonNull RelativeLayout headerPanel, @NonNull ImageView imgDown,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull ProgressBar restoreProgressBar,
      @NonNull RecyclerView rvComparePlan, @NonNull TextView textBestOffer,
      @NonNull TextView textSubscribeMonth, @NonNull TextView textSubscribeYear,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView txtApplyPromo,
      @NonNull TextView txtDivider, @NonNull TextView txtRestorePurchase) {
    this.root = root;
    this.advancedPlan = advancedPlan;
    this.advancedRb = advancedRb;
    this.advancedTitle = advancedTitle;
    this.basicPlan = basicPlan;
    this.basicRb = basicRb;
    this.basicTitle = basicTitle;
    this.bottomPanel = bottomPanel;
    this.comparePage = comparePage;
    this.flSubscribeYear = flSubscribeYear;
    this.gotItButtonPanel = gotItButtonPanel;
    this.headerPanel = headerPanel;
    this.imgDown = imgDown;
    this.imgLoadPage = imgLoadPage;
    this.restoreProgressBar = restoreProgressBar;
    this.rvComparePlan = rvComparePlan;
    this.textBestOffer = textBestOffer;
    this.textSubscribeMonth = textSubscribeMonth;
    this.textSubscribeYear = textSubscribeYear;
    this.toolbar = toolbar;
    this.txtApplyPromo = txtApplyPromo;
    this.txtDivider = txtDivider;
    this.txtRestorePurchase = txtRestorePurchase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentComparePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComparePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned for bind rather than parent;
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_compare_plan, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComparePlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // The order of these lookups decides which id is reported: when several views are missing,
    // only the earliest in this sequence appears in the exception.
    missingId: {
      id = R.id.advanced_plan;
      LinearLayout advancedPlan = ViewBindings.findChildViewById(rootView, id);
      if (advancedPlan == null) {
        break missingId;
      }

      id = R.id.advanced_rb;
      RadioButton advancedRb = ViewBindings.findChildViewById(rootView, id);
      if (advancedRb == null) {
        break missingId;
      }

      id = R.id.advanced_title;
      TextView advancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedTitle == null) {
        break missingId;
      }

      id = R.id.basic_plan;
      LinearLayout basicPlan = ViewBindings.findChildViewById(rootView, id);
      if (basicPlan == null) {
        break missingId;
      }

      id = R.id.basic_rb;
      RadioButton basicRb = ViewBindings.findChildViewById(rootView, id);
      if (basicRb == null) {
        break missingId;
      }

      id = R.id.basic_title;
      TextView basicTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicTitle == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.compare_page;
      RelativeLayout comparePage = ViewBindings.findChildViewById(rootView, id);
      if (comparePage == null) {
        break missingId;
      }

      id = R.id.fl_subscribe_year;
      FrameLayout flSubscribeYear = ViewBindings.findChildViewById(rootView, id);
      if (flSubscribeYear == null) {
        break missingId;
      }

      id = R.id.gotItButtonPanel;
      RelativeLayout gotItButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (gotItButtonPanel == null) {
        break missingId;
      }

      id = R.id.header_panel;
      RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      // Found as a plain View because AnimationLayoutBinding.bind, not this class, deals with the
      // included layout's own root type.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Binds the included layout before the remaining lookups, so any exception it raises comes
      // ahead of a report for restore_progress_bar or any later id.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.restore_progress_bar;
      ProgressBar restoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (restoreProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_compare_plan;
      RecyclerView rvComparePlan = ViewBindings.findChildViewById(rootView, id);
      if (rvComparePlan == null) {
        break missingId;
      }

      id = R.id.text_best_offer;
      TextView textBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (textBestOffer == null) {
        break missingId;
      }

      id = R.id.text_subscribe_month;
      TextView textSubscribeMonth = ViewBindings.findChildViewById(rootView, id);
      if (textSubscribeMonth == null) {
        break missingId;
      }

      id = R.id.text_subscribe_year;
      TextView textSubscribeYear = ViewBindings.findChildViewById(rootView, id);
      if (textSubscribeYear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as imgLoadPage: a null check on the included root, then PpsToolbarBinding
      // wraps it before txt_apply_promo is looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.txt_apply_promo;
      TextView txtApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyPromo == null) {
        break missingId;
      }

      id = R.id.txt_divider;
      TextView txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txt_restore_purchase;
      TextView txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchase == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several neighbours share a type, such as
      // textSubscribeMonth and textSubscribeYear, so swapping them would still compile but bind
      // the wrong views. The root cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new FragmentComparePlanBinding((RelativeLayout) rootView, advancedPlan, advancedRb,
          advancedTitle, basicPlan, basicRb, basicTitle, bottomPanel, comparePage, flSubscribeYear,
          gotItButtonPanel, headerPanel, imgDown, binding_imgLoadPage, restoreProgressBar,
          rvComparePlan, textBestOffer, textSubscribeMonth, textSubscribeYear, binding_toolbar,
          txtApplyPromo, txtDivider, txtRestorePurchase);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if the first eight
    // views are found but fl_subscribe_year is not, id equals R.id.fl_subscribe_year, the message
    // names it, and the thirteen ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
