/*
 * Binds the views of the fragment_safe_browsing_risk_info layout to typed final fields rooted at a
 * LinearLayoutCompat. Callers either inflate the layout, which then calls bind, or call bind on a
 * tree they already have. bind resolves eight ids one after another, holding each result in a
 * local. It wraps the included toolbar subtree in a PpsToolbarBinding and only then calls the
 * private constructor, so an instance exists only when every required view was found.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class FragmentSafeBrowsingRiskInfoBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; kept separate from actionsContainer, which is looked up
   * as a child.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat actionsContainer;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Nested binding for the included toolbar layout, so the toolbar's own views are fields of
   * PpsToolbarBinding rather than of this class.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentSafeBrowsingRiskInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat actionsContainer, @NonNull MaterialButton continueBtn,
      @NonNull ImageView imageView1, @NonNull ConstraintLayout relativeLayout2,
      @NonNull ScrollView scrollContainer, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.continueBtn = continueBtn;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.scrollContainer = scrollContainer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeBrowsingRiskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeBrowsingRiskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the root take layout params suited to
    // that parent; attachment then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_safe_browsing_risk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeBrowsingRiskInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this exact order and stop at the first failure, so later ids are not
      // checked once one is missing.
      id = R.id.actions_container;
      LinearLayoutCompat actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's inner views; a gap there surfaces from that class
      // rather than from the message below.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Every local is non-null at this point, which is what makes the constructor's NonNull
      // parameters hold; the root cast throws ClassCastException if the layout root is another
      // type.
      return new FragmentSafeBrowsingRiskInfoBinding((LinearLayoutCompat) rootView, actionsContainer,
          continueBtn, imageView1, relativeLayout2, scrollContainer, textView1, textView2,
          binding_toolbar);
    }
    // For example, if continue_btn is missing, id was last set to continue_btn before the break,
    // so the resource name of continue_btn goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
