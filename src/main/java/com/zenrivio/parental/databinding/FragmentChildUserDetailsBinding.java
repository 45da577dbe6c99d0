/*
 * Holds typed references to the views of the child user details layout, so fragment code can reach
 * them without repeated lookups. Callers either call inflate, which inflates the layout and passes
 * the new root to bind, or call bind directly on a view tree that is already inflated. bind looks
 * each id up below the root in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Only when every lookup succeeds does the private constructor run.
 * Two ids point at included layouts and are wrapped in their own binding classes rather than
 * stored as plain views.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

/**
 * Immutable once built: every field is final and set once by the private constructor, which only
 * bind calls, so each instance holds a non-null reference for every field.
 */
public final class FragmentChildUserDetailsBinding implements ViewBinding {
  /**
   * The top of the layout, typed as the custom ConstraintLayout widget; bind casts the view it is
   * given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appCategoryCardView;

  /**
   * A ConstraintLayout helper that positions against the edge of the views it references; it is
   * looked up and kept like any other child.
   */
  @NonNull
  public final Barrier barrierScreenTimeSchedule;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView domainAllowed;

  @NonNull
  public final TextView domainBlocked;

  /**
   * Not a view but the binding of an included layout; its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final ImageView ivAppCategory;

  /**
   * Declared and looked up as a TextView, so code that treats it as an image view will not compile
   * against this field.
   */
  @NonNull
  public final TextView ivProfile;

  @NonNull
  public final ImageView ivProtectAnotherDevice;

  @NonNull
  public final ImageView ivScreenTimeScheduler;

  @NonNull
  public final ImageView ivWebCategory;

  /**
   * This is the platform RelativeLayout, while rlProgressLayout below uses the custom widget class
   * with the same simple name, hence its fully qualified type.
   */
  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final ConstraintLayout profileConstarintLayout;

  @NonNull
  public final CardView protectAnotherDeviceCardView;

  @NonNull
  public final com.android.mcafee.widget.RelativeLayout rlProgressLayout;

  /**
   * The binding only finds this list; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvScreenActiveList;

  @NonNull
  public final CardView screenTimeCardView;

  @NonNull
  public final View screenTimeViewLine;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Binding of the included toolbar layout, built by PpsToolbarBinding.bind from the view found
   * under the toolbar id.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddSchedule;

  @NonNull
  public final TextView tvAllowed;

  @NonNull
  public final TextView tvAppCategoryFilters;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvDownloadLink;

  @NonNull
  public final TextView tvNotSet;

  @NonNull
  public final TextView tvProtectDevice;

  @NonNull
  public final TextView tvSeeDetails;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeSchedule;

  @NonNull
  public final TextView tvViewEditFilters;

  @NonNull
  public final TextView tvWebCategory;

  @NonNull
  public final View viewLine;

  @NonNull
  public final CardView webCategoryCardView;

  @NonNull
  public final View webCategoryViewLine;

  @NonNull
  public final View webViewLine;

  /**
   * Stores the arguments without checking them; the non-null guarantee comes from bind, which
   * rejects any missing view before reaching this call. Argument order must match the call in
   * bind, since many parameters share a type and a swapped pair would still compile.
   */
  private FragmentChildUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView appCategoryCardView, @NonNull Barrier barrierScreenTimeSchedule,
      @NonNull TextView childName, @NonNull TextView domainAllowed, @NonNull TextView domainBlocked,
      @NonNull AnimationLayoutBinding imgProgress, @NonNull ImageView ivAppCategory,
      @NonNull TextView ivProfile, @NonNull ImageView ivProtectAnotherDevice,
      @NonNull ImageView ivScreenTimeScheduler, @NonNull ImageView ivWebCategory,
      @NonNull RelativeLayout layoutBackground, @NonNull ConstraintLayout profileConstarintLayout,
      @NonNull CardView protectAnotherDeviceCardView,
      @NonNull com.android.mcafee.widget.RelativeLayout rlProgressLayout,
      @NonNull RecyclerView rvScreenActiveList, @NonNull CardView screenTimeCardView,
      @NonNull View screenTimeViewLine, @NonNull ScrollView scrollview,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvAddSchedule,
      @NonNull TextView tvAllowed, @NonNull TextView tvAppCategoryFilters,
      @NonNull TextView tvBlocked, @NonNull TextView tvDownloadLink, @NonNull TextView tvNotSet,
      @NonNull TextView tvProtectDevice, @NonNull TextView tvSeeDetails, @NonNull TextView tvSend,
      @NonNull TextView tvText, @NonNull TextView tvTimeSchedule, @NonNull TextView tvViewEditFilters,
      @NonNull TextView tvWebCategory, @NonNull View viewLine, @NonNull CardView webCategoryCardView,
      @NonNull View webCategoryViewLine, @NonNull View webViewLine) {
    this.rootView = rootView;
    this.appCategoryCardView = appCategoryCardView;
    this.barrierScreenTimeSchedule = barrierScreenTimeSchedule;
    this.childName = childName;
    this.domainAllowed = domainAllowed;
    this.domainBlocked = domainBlocked;
    this.imgProgress = imgProgress;
    this.ivAppCategory = ivAppCategory;
    this.ivProfile = ivProfile;
    this.ivProtectAnotherDevice = ivProtectAnotherDevice;
    this.ivScreenTimeScheduler = ivScreenTimeScheduler;
    this.ivWebCategory = ivWebCategory;
    this.layoutBackground = layoutBackground;
    this.profileConstarintLayout = profileConstarintLayout;
    this.protectAnotherDeviceCardView = protectAnotherDeviceCardView;
    this.rlProgressLayout = rlProgressLayout;
    this.rvScreenActiveList = rvScreenActiveList;
    this.screenTimeCardView = screenTimeCardView;
    this.screenTimeViewLine = screenTimeViewLine;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvAddSchedule = tvAddSchedule;
    this.tvAllowed = tvAllowed;
    this.tvAppCategoryFilters = tvAppCategoryFilters;
    this.tvBlocked = tvBlocked;
    this.tvDownloadLink = tvDownloadLink;
    this.tvNotSet = tvNotSet;
    this.tvProtectDevice = tvProtectDevice;
    this.tvSeeDetails = tvSeeDetails;
    this.tvSend = tvSend;
    this.tvText = tvText;
    this.tvTimeSchedule = tvTimeSchedule;
    this.tvViewEditFilters = tvViewEditFilters;
    this.tvWebCategory = tvWebCategory;
    this.viewLine = viewLine;
    this.webCategoryCardView = webCategoryCardView;
    this.webCategoryViewLine = webCategoryViewLine;
    this.webViewLine = webViewLine;
  }

  /**
   * Returns the same view that was passed to bind or produced by inflate, for use as the
   * fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated standalone, so the root's layout parameters
   * from the XML are not resolved against any parent and nothing is attached.
   */
  @NonNull
  public static FragmentChildUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentChildUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent while leaving the actual attach step to the check below.
    View root = inflater.inflate(R.layout.fragment_child_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required id surfaces here as the NullPointerException thrown by bind, after the
    // view was already inflated and possibly attached to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the layout's root ConstraintLayout; a different root type makes the
   * cast at the end throw ClassCastException, and a tree lacking any listed id makes this throw
   * NullPointerException.
   */
  @NonNull
  public static FragmentChildUserDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labelled block knows which one failed.
    int id;
    // Labelled block used as an early exit: each break jumps past the return to the error path
    // with id still holding the failed id. For example, if every view up to tvSeeDetails is found
    // but tvSend is not, the break leaves id as R.id.tvSend and the message names that id.
    missingId: {
      // Lookups follow a fixed order, so when several ids are absent only the first in this order
      // is reported.
      id = R.id.appCategoryCardView;
      CardView appCategoryCardView = ViewBindings.findChildViewById(rootView, id);
      if (appCategoryCardView == null) {
        break missingId;
      }

      id = R.id.barrierScreenTimeSchedule;
      Barrier barrierScreenTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (barrierScreenTimeSchedule == null) {
        break missingId;
      }

      id = R.id.childName;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.domainAllowed;
      TextView domainAllowed = ViewBindings.findChildViewById(rootView, id);
      if (domainAllowed == null) {
        break missingId;
      }

      id = R.id.domainBlocked;
      TextView domainBlocked = ViewBindings.findChildViewById(rootView, id);
      if (domainBlocked == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      // Fetched as a plain View because only the binding of its included layout is kept.
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      // The wrapper is built right away, before later lookups, so the field later receives a
      // binding object rather than the raw view.
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.ivAppCategory;
      ImageView ivAppCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivAppCategory == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      TextView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProtectAnotherDevice;
      ImageView ivProtectAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivProtectAnotherDevice == null) {
        break missingId;
      }

      id = R.id.ivScreenTimeScheduler;
      ImageView ivScreenTimeScheduler = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenTimeScheduler == null) {
        break missingId;
      }

      id = R.id.ivWebCategory;
      ImageView ivWebCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivWebCategory == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.profileConstarintLayout;
      ConstraintLayout profileConstarintLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileConstarintLayout == null) {
        break missingId;
      }

      id = R.id.protectAnotherDeviceCardView;
      CardView protectAnotherDeviceCardView = ViewBindings.findChildViewById(rootView, id);
      if (protectAnotherDeviceCardView == null) {
        break missingId;
      }

      // The resource id here is rl_progress_layout, while the local and the field are named
      // rlProgressLayout.
      id = R.id.rl_progress_layout;
      com.android.mcafee.widget.RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.rvScreenActiveList;
      RecyclerView rvScreenActiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenActiveList == null) {
        break missingId;
      }

      id = R.id.screenTimeCardView;
      CardView screenTimeCardView = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeCardView == null) {
        break missingId;
      }

      id = R.id.screenTimeViewLine;
      View screenTimeViewLine = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeViewLine == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as imgProgress: the raw view found under the toolbar id is replaced by a
      // PpsToolbarBinding wrapping it.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvAddSchedule;
      TextView tvAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSchedule == null) {
        break missingId;
      }

      id = R.id.tvAllowed;
      TextView tvAllowed = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowed == null) {
        break missingId;
      }

      id = R.id.tvAppCategoryFilters;
      TextView tvAppCategoryFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCategoryFilters == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvDownloadLink;
      TextView tvDownloadLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLink == null) {
        break missingId;
      }

      id = R.id.tvNotSet;
      TextView tvNotSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSet == null) {
        break missingId;
      }

      id = R.id.tvProtectDevice;
      TextView tvProtectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectDevice == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      TextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTimeSchedule;
      TextView tvTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSchedule == null) {
        break missingId;
      }

      id = R.id.tvViewEditFilters;
      TextView tvViewEditFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEditFilters == null) {
        break missingId;
      }

      id = R.id.tvWebCategory;
      TextView tvWebCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvWebCategory == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webCategoryCardView;
      CardView webCategoryCardView = ViewBindings.findChildViewById(rootView, id);
      if (webCategoryCardView == null) {
        break missingId;
      }

      id = R.id.webCategoryViewLine;
      View webCategoryViewLine = ViewBindings.findChildViewById(rootView, id);
      if (webCategoryViewLine == null) {
        break missingId;
      }

      id = R.id.webViewLine;
      View webViewLine = ViewBindings.findChildViewById(rootView, id);
      if (webViewLine == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null; the cast of rootView is not checked
      // beforehand.
      return new FragmentChildUserDetailsBinding((ConstraintLayout) rootView, appCategoryCardView,
          barrierScreenTimeSchedule, childName, domainAllowed, domainBlocked, binding_imgProgress,
          ivAppCategory, ivProfile, ivProtectAnotherDevice, ivScreenTimeScheduler, ivWebCategory,
          layoutBackground, profileConstarintLayout, protectAnotherDeviceCardView, rlProgressLayout,
          rvScreenActiveList, screenTimeCardView, screenTimeViewLine, scrollview, binding_toolbar,
          tvAddSchedule, tvAllowed, tvAppCategoryFilters, tvBlocked, tvDownloadLink, tvNotSet,
          tvProtectDevice, tvSeeDetails, tvSend, tvText, tvTimeSchedule, tvViewEditFilters,
          tvWebCategory, viewLine, webCategoryCardView, webCategoryViewLine, webViewLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, for example a name ending in id/tvSend, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a mismatch between this class and the layout
    // as that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
