/*
 * Holds typed references to the filtering-screen layout: a radio group, four radio buttons and
 * four text views. Both inflate overloads inflate the layout and end in bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves every view before the private constructor
 * runs. It either returns an instance with all fields set or throws, so a half-filled binding
 * never reaches callers.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class IosFilteringScreenBinding implements ViewBinding {
  /**
   * The view getRoot returns. bind casts the given root to ConstraintLayout, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root by cast rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout iosFilteringScreenParent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbVersion12;

  @NonNull
  public final RadioButton rbVersion17;

  @NonNull
  public final RadioButton rbVersion4;

  @NonNull
  public final RadioButton rbVersion9;

  @NonNull
  public final TextView tvVersion12;

  @NonNull
  public final TextView tvVersion17;

  @NonNull
  public final TextView tvVersion4;

  @NonNull
  public final TextView tvVersion9;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private IosFilteringScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iosFilteringScreenParent, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbVersion12, @NonNull RadioButton rbVersion17,
      @NonNull RadioButton rbVersion4, @NonNull RadioButton rbVersion9, @NonNull TextView tvVersion12,
      @NonNull TextView tvVersion17, @NonNull TextView tvVersion4, @NonNull TextView tvVersion9) {
    this.rootView = rootView;
    this.iosFilteringScreenParent = iosFilteringScreenParent;
    this.radioGroup = radioGroup;
    this.rbVersion12 = rbVersion12;
    this.rbVersion17 = rbVersion17;
    this.rbVersion4 = rbVersion4;
    this.rbVersion9 = rbVersion9;
    this.tvVersion12 = tvVersion12;
    this.tvVersion17 = tvVersion17;
    this.tvVersion4 = tvVersion4;
    this.tvVersion9 = tvVersion9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosFilteringScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosFilteringScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; attaching happens below instead.
    View root = inflater.inflate(R.layout.ios_filtering_screen, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosFilteringScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This is the root itself rather than a child, so it needs no lookup and no null check.
      ConstraintLayout iosFilteringScreenParent = (ConstraintLayout) rootView;

      id = R.id.radioGroup;
      // findChildViewById searches the views under rootView. A null result breaks out of the
      // labelled block while id still holds this view's id.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbVersion12;
      RadioButton rbVersion12 = ViewBindings.findChildViewById(rootView, id);
      if (rbVersion12 == null) {
        break missingId;
      }

      id = R.id.rbVersion17;
      RadioButton rbVersion17 = ViewBindings.findChildViewById(rootView, id);
      if (rbVersion17 == null) {
        break missingId;
      }

      id = R.id.rbVersion4;
      RadioButton rbVersion4 = ViewBindings.findChildViewById(rootView, id);
      if (rbVersion4 == null) {
        break missingId;
      }

      id = R.id.rbVersion9;
      RadioButton rbVersion9 = ViewBindings.findChildViewById(rootView, id);
      if (rbVersion9 == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups succeeded; the root is cast again for the private
      // field.
      return new IosFilteringScreenBinding((ConstraintLayout) rootView, iosFilteringScreenParent,
          radioGroup, rbVersion12, rbVersion17, rbVersion4, rbVersion9, tvVersion12, tvVersion17,
          tvVersion4, tvVersion9);
    }
    // Runs only after a break, so id names the first missing view in lookup order. For example, if
    // radioGroup and rbVersion12 are found but rbVersion17 is not, the message carries
    // rbVersion17's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
