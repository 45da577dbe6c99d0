/*
 * Binds a list-row layout, giving typed access to a name text view and a Lottie toggle animation.
 * Both inflate overloads end in bind, which looks up the two views in turn and builds the instance
 * only when both exist, otherwise throwing with the missing id's name.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ScreenTimeActiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LottieAnimationView screenTimeToggle;

  private ScreenTimeActiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull LottieAnimationView screenTimeToggle) {
    this.rootView = rootView;
    this.name = name;
    this.screenTimeToggle = screenTimeToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTimeActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; the next lines decide attachment.
    View root = inflater.inflate(R.layout.screen_time_active_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeActiveItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The name view is checked first, so if both views are missing, the error names R.id.name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.screen_time_toggle;
      LottieAnimationView screenTimeToggle = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeToggle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; casting the root to ConstraintLayout throws
      // ClassCastException for another root type.
      return new ScreenTimeActiveItemBinding((ConstraintLayout) rootView, name, screenTimeToggle);
    }
    // Only reached by a break; id then holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
