/*
 * Binds the credit freeze learn-more bottom sheet layout to typed, final fields. inflate creates
 * the layout and passes its root to bind, which looks up each required view beneath the root and
 * feeds them to the private constructor. The first missing view stops binding with a
 * NullPointerException naming its resource. Unlike the other views, parentView is not looked up
 * but is the root itself, so parentView and getRoot() return the same object.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentFreezeLearnMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView creditFreezeDesc1;

  @NonNull
  public final ImageView creditFreezeImages;

  @NonNull
  public final MaterialButton creditFreezeNext;

  @NonNull
  public final TextView creditFreezeTitle;

  @NonNull
  public final ImageView horizontalView;

  @NonNull
  public final NestedScrollView nestedView;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching by ID.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView tvIdentityTheftDesc;

  @NonNull
  public final TextView tvIdentityTheftTitle;

  @NonNull
  public final TextView tvTakeControlDesc;

  @NonNull
  public final TextView tvTakeControlTitle;

  /**
   * Private; only bind constructs instances, and only after every lookup has succeeded.
   */
  private FragmentFreezeLearnMoreBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView creditFreezeDesc1,
      @NonNull ImageView creditFreezeImages, @NonNull MaterialButton creditFreezeNext,
      @NonNull TextView creditFreezeTitle, @NonNull ImageView horizontalView,
      @NonNull NestedScrollView nestedView, @NonNull RelativeLayout parentView,
      @NonNull TextView tvIdentityTheftDesc, @NonNull TextView tvIdentityTheftTitle,
      @NonNull TextView tvTakeControlDesc, @NonNull TextView tvTakeControlTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.creditFreezeDesc1 = creditFreezeDesc1;
    this.creditFreezeImages = creditFreezeImages;
    this.creditFreezeNext = creditFreezeNext;
    this.creditFreezeTitle = creditFreezeTitle;
    this.horizontalView = horizontalView;
    this.nestedView = nestedView;
    this.parentView = parentView;
    this.tvIdentityTheftDesc = tvIdentityTheftDesc;
    this.tvIdentityTheftTitle = tvIdentityTheftTitle;
    this.tvTakeControlDesc = tvTakeControlDesc;
    this.tvTakeControlTitle = tvTakeControlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezeLearnMoreBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezeLearnMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so the binding
    // sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_freeze_learn_more_bottom_sheet, parent, false);
    // Passing true for attachToParent with a null parent fails at addView, so that flag must be
    // paired with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout holding every listed child ID; otherwise this throws.
   */
  @NonNull
  public static FragmentFreezeLearnMoreBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and each one sets id first, so a break leaves id at the
    // missing view's resource.
    missingId: {
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.credit_freeze_desc1;
      TextView creditFreezeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeDesc1 == null) {
        break missingId;
      }

      id = R.id.creditFreezeImages;
      ImageView creditFreezeImages = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeImages == null) {
        break missingId;
      }

      id = R.id.creditFreezeNext;
      MaterialButton creditFreezeNext = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeNext == null) {
        break missingId;
      }

      id = R.id.credit_freeze_title;
      TextView creditFreezeTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is taken directly. This cast
      // runs mid-sequence, so a root that is not a RelativeLayout fails here with a
      // ClassCastException before tvIdentityTheftDesc and later views are checked.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.tvIdentityTheftDesc;
      TextView tvIdentityTheftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTheftDesc == null) {
        break missingId;
      }

      id = R.id.tvIdentityTheftTitle;
      TextView tvIdentityTheftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTheftTitle == null) {
        break missingId;
      }

      id = R.id.tvTakeControlDesc;
      TextView tvTakeControlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeControlDesc == null) {
        break missingId;
      }

      id = R.id.tvTakeControlTitle;
      TextView tvTakeControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeControlTitle == null) {
        break missingId;
      }

      // This cast repeats the one above; both refer to the same root object.
      return new FragmentFreezeLearnMoreBottomSheetBinding((RelativeLayout) rootView, contentView,
          creditFreezeDesc1, creditFreezeImages, creditFreezeNext, creditFreezeTitle,
          horizontalView, nestedView, parentView, tvIdentityTheftDesc, tvIdentityTheftTitle,
          tvTakeControlDesc, tvTakeControlTitle);
    }
    // Example: a layout that lacks tvTakeControlTitle passes every earlier check, breaks with id
    // set to R.id.tvTakeControlTitle, and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
