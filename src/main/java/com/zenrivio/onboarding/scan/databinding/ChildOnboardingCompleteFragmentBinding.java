/*
 * Binds the layout for a completion screen. inflate builds the view tree, and bind resolves five
 * required descendants by id into public final fields, keeping the root as the RelativeLayout from
 * the imported widget package. bind either returns an instance with every field set or throws, so
 * callers never see a null field.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class ChildOnboardingCompleteFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton goToDashboardButton;

  @NonNull
  public final ImageView imageView;

  /**
   * This view is found by its own id beneath the root, so it is a separate view from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout obCompleteParent;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores the
   * references and checks nothing.
   */
  private ChildOnboardingCompleteFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull MaterialButton goToDashboardButton,
      @NonNull ImageView imageView, @NonNull RelativeLayout obCompleteParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.goToDashboardButton = goToDashboardButton;
    this.imageView = imageView;
    this.obCompleteParent = obCompleteParent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOnboardingCompleteFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOnboardingCompleteFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. The explicit
    // addView attaches instead, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.child_onboarding_complete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOnboardingCompleteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, which skips the constructor call. Lookups run in field-name order, so if both image_view
    // and title are absent, only image_view is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.go_to_dashboard_button;
      MaterialButton goToDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboardButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ob_complete_parent;
      RelativeLayout obCompleteParent = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another class throws
      // ClassCastException rather than the missing-view error.
      return new ChildOnboardingCompleteFragmentBinding((RelativeLayout) rootView, description,
          goToDashboardButton, imageView, obCompleteParent, title);
    }
    // This turns the numeric id into its resource name, in the form package:id/title when title
    // was the absent view, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
