/*
 * Gives typed, non-null access to the views of the fragment_benefits layout. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by ID in a
 * fixed order, wraps the two included layouts in their own binding objects and passes everything
 * to the private constructor. If a lookup returns null, bind stops there and throws an exception
 * naming that ID, so a binding object exists only when every field could be filled.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBenefitsBinding implements ViewBinding {
  /**
   * This is the same view object as benefitsParent, because bind uses the root itself for that
   * field instead of searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout benefitsParent;

  @NonNull
  public final RecyclerView benefitsRV;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds a binding for the included view rather than the view itself; call its getRoot to reach
   * the underlying view.
   */
  @NonNull
  public final HorizontalNavIndicatorBinding horizontalIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final OnboardingBrandingBinding obBranding;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView title;

  private FragmentBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout benefitsParent, @NonNull RecyclerView benefitsRV,
      @NonNull FloatingActionButton fab, @NonNull HorizontalNavIndicatorBinding horizontalIndicator,
      @NonNull ImageView imageView, @NonNull OnboardingBrandingBinding obBranding,
      @NonNull TextView signInText, @NonNull TextView title) {
    this.rootView = rootView;
    this.benefitsParent = benefitsParent;
    this.benefitsRV = benefitsRV;
    this.fab = fab;
    this.horizontalIndicator = horizontalIndicator;
    this.imageView = imageView;
    this.obBranding = obBranding;
    this.signInText = signInText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and added afterwards by hand. Passing
    // true with a null parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break the message below names exactly the
    // view that was missing.
    int id;
    missingId: {
      // There is no lookup here: the root is cast directly, so a root of another type fails with
      // ClassCastException rather than the missing-ID message.
      ConstraintLayout benefitsParent = (ConstraintLayout) rootView;
      id = R.id.benefitsRV;
      RecyclerView benefitsRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (benefitsRV == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.horizontal_indicator;
      View horizontalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalIndicator == null) {
        break missingId;
      }
      // Delegates to the nested binding, which runs its own ID checks and can throw for a child
      // missing inside the included layout.
      HorizontalNavIndicatorBinding binding_horizontalIndicator = HorizontalNavIndicatorBinding.bind(horizontalIndicator);

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ob_branding;
      View obBranding = ViewBindings.findChildViewById(rootView, id);
      if (obBranding == null) {
        break missingId;
      }
      OnboardingBrandingBinding binding_obBranding = OnboardingBrandingBinding.bind(obBranding);

      id = R.id.signInText;
      TextView signInText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBenefitsBinding((ConstraintLayout) rootView, benefitsParent, benefitsRV,
          fab, binding_horizontalIndicator, imageView, binding_obBranding, signInText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the fab lookup returns null, id still holds R.id.fab, getResourceName turns
    // it into its full package:id/name form, and that text ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
