/*
 * Finds and holds the views of the fragment_ios_app_filter layout: two included layouts, a frame,
 * four radio buttons and four text views. The inflate methods build the layout and call bind. bind
 * looks up each id below the root in a fixed order and wraps appFilters and toolbar in their own
 * bindings. It builds the instance only when every view is found; otherwise it throws an exception
 * that names the first missing id. The binding only holds references and sets no listeners or
 * checked state.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class FragmentIosAppFilterBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type instead of a RelativeLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Binding for an included layout, built by AppFiltersLayoutBinding.bind from the view found
   * under R.id.appFilters; its inner views are reached through it.
   */
  @NonNull
  public final AppFiltersLayoutBinding appFilters;

  @NonNull
  public final FrameLayout appFiltersParent;

  /**
   * One of four radio buttons, each paired by suffix with a tvVersion text view; this class links
   * none of them to each other, so any grouping or check handling lives elsewhere.
   */
  @NonNull
  public final AppCompatRadioButton rbVersion12;

  @NonNull
  public final AppCompatRadioButton rbVersion17;

  @NonNull
  public final AppCompatRadioButton rbVersion4;

  @NonNull
  public final AppCompatRadioButton rbVersion9;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvVersion12;

  @NonNull
  public final TextView tvVersion17;

  @NonNull
  public final TextView tvVersion4;

  @NonNull
  public final TextView tvVersion9;

  /**
   * Private, so an instance exists only after bind has found all eleven views and built both
   * included bindings.
   */
  private FragmentIosAppFilterBinding(@NonNull LinearLayout root,
      @NonNull AppFiltersLayoutBinding appFilters, @NonNull FrameLayout appFiltersParent,
      @NonNull AppCompatRadioButton rbVersion12, @NonNull AppCompatRadioButton rbVersion17,
      @NonNull AppCompatRadioButton rbVersion4, @NonNull AppCompatRadioButton rbVersion9,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvVersion12,
      @NonNull TextView tvVersion17, @NonNull TextView tvVersion4, @NonNull TextView tvVersion9) {
    this.root = root;
    this.appFilters = appFilters;
    this.appFiltersParent = appFiltersParent;
    this.rbVersion12 = rbVersion12;
    this.rbVersion17 = rbVersion17;
    this.rbVersion4 = rbVersion4;
    this.rbVersion9 = rbVersion9;
    this.toolbar = toolbar;
    this.tvVersion12 = tvVersion12;
    this.tvVersion17 = tvVersion17;
    this.tvVersion4 = tvVersion4;
    this.tvVersion9 = tvVersion9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIosAppFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIosAppFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because with true the inflater returns the parent, while bind needs the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_ios_app_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIosAppFilterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each break leaves this block and skips the return, so the lookups stop at the first missing
    // id, and only that id is reported.
    missingId: {
      id = R.id.appFilters;
      // Looked up first, so if appFilters is missing it is reported ahead of any other absent
      // view.
      View appFilters = ViewBindings.findChildViewById(rootView, id);
      if (appFilters == null) {
        break missingId;
      }
      // Bound right after its null check, before the other lookups; any exception from
      // AppFiltersLayoutBinding.bind leaves this method before the remaining ids are checked.
      AppFiltersLayoutBinding binding_appFilters = AppFiltersLayoutBinding.bind(appFilters);

      id = R.id.appFiltersParent;
      FrameLayout appFiltersParent = ViewBindings.findChildViewById(rootView, id);
      if (appFiltersParent == null) {
        break missingId;
      }

      id = R.id.rbVersion12;
      AppCompatRadioButton rbVersion12 = ViewBindings.findChildViewById(rootView, id);
      if (rbVersion12 == null) {
        break missingId;
      }

      id = R.id.rbVersion17;
      AppCompatRadioButton rbVersion17 = ViewBindings.findChildViewById(rootView, id);
      if (rbVersion17 == null) {
        break missingId;
      }

      id = R.id.rbVersion4;
      AppCompatRadioButton rbVersion4 = ViewBindings.findChildViewById(rootView, id);
      if (rbVersion4 == null) {
        break missingId;
      }

      id = R.id.rbVersion9;
      AppCompatRadioButton rbVersion9 = ViewBindings.findChildViewById(rootView, id);
      if (rbVersion9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, so PpsToolbarBinding.bind runs even if a
      // later tvVersion lookup fails.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvVersion12;
      TextView tvVersion12 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion12 == null) {
        break missingId;
      }

      id = R.id.tvVersion17;
      TextView tvVersion17 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion17 == null) {
        break missingId;
      }

      id = R.id.tvVersion4;
      TextView tvVersion4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion4 == null) {
        break missingId;
      }

      id = R.id.tvVersion9;
      TextView tvVersion9 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion9 == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException if the layout root is not a LinearLayout,
      // and only after all lookups have succeeded.
      return new FragmentIosAppFilterBinding((LinearLayout) rootView, binding_appFilters,
          appFiltersParent, rbVersion12, rbVersion17, rbVersion4, rbVersion9, binding_toolbar,
          tvVersion12, tvVersion17, tvVersion4, tvVersion9);
    }
    // For a missing rbVersion9 the message reads "Missing required view with ID:
    // <package>:id/rbVersion9".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
