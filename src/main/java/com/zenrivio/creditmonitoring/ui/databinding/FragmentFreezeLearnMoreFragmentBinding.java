/*
 * Wraps the view tree of the freeze learn-more layout and holds typed references to its text
 * views, its image, its next button, its scroll container and an included toolbar. The inflate
 * methods inflate the layout and hand its root to bind, or a caller can call bind directly on a
 * tree that already exists. bind looks up each required child by id and fails on the first one
 * that is absent. The constructor only stores the results, so every public field is non-null once
 * an instance exists.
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

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentFreezeLearnMoreFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it with the same object it stores
   * as parentView.
   */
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
  public final NestedScrollView nestedView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout parentView;

  /**
   * Nested binding for the included toolbar, built from the view bind finds under R.id.toolbar, so
   * the include is reached through this object rather than as a plain view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvIdentityTheftDesc;

  @NonNull
  public final TextView tvIdentityTheftTitle;

  @NonNull
  public final TextView tvTakeControlDesc;

  @NonNull
  public final TextView tvTakeControlTitle;

  private FragmentFreezeLearnMoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView creditFreezeDesc1,
      @NonNull ImageView creditFreezeImages, @NonNull MaterialButton creditFreezeNext,
      @NonNull TextView creditFreezeTitle, @NonNull NestedScrollView nestedView,
      @NonNull RelativeLayout parentView, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvIdentityTheftDesc, @NonNull TextView tvIdentityTheftTitle,
      @NonNull TextView tvTakeControlDesc, @NonNull TextView tvTakeControlTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.creditFreezeDesc1 = creditFreezeDesc1;
    this.creditFreezeImages = creditFreezeImages;
    this.creditFreezeNext = creditFreezeNext;
    this.creditFreezeTitle = creditFreezeTitle;
    this.nestedView = nestedView;
    this.parentView = parentView;
    this.toolbar = toolbar;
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
  public static FragmentFreezeLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezeLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching happens through addView below.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. A non-null parent still supplies layout params to the root even when
    // it is not attached.
    View root = inflater.inflate(R.layout.fragment_freeze_learn_more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezeLearnMoreFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a failed lookup the code below the labeled block knows
    // which view was missing.
    int id;
    // The lookups below run in a fixed order; the first null breaks out of this block, skipping
    // construction, and later ids are never checked.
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

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; this throws ClassCastException if the layout's root is
      // another type, before the toolbar lookup runs.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding type before it is stored.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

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

      return new FragmentFreezeLearnMoreFragmentBinding((RelativeLayout) rootView, contentView,
          creditFreezeDesc1, creditFreezeImages, creditFreezeNext, creditFreezeTitle, nestedView,
          parentView, binding_toolbar, tvIdentityTheftDesc, tvIdentityTheftTitle, tvTakeControlDesc,
          tvTakeControlTitle);
    }
    // Reached only through a break; turns the failing id into its resource name for the message.
    // Example: if R.id.nestedView is missing, the first five lookups succeed, id holds
    // R.id.nestedView, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
