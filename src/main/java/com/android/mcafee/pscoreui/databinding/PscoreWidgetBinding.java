/*
 * Binds the views of the pscore_widget layout to typed fields, so callers can reach the container,
 * the Lottie loader and the two text views without looking them up themselves. Both inflate
 * overloads build the layout and hand its root to bind. bind checks each required child and
 * constructs the binding, and it also works on a root inflated elsewhere. The root view serves
 * both as getRoot and as the container field.
 */
package com.android.mcafee.pscoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.pscoreui.R;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class PscoreWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pScoreContainer;

  @NonNull
  public final LottieAnimationView pscoreLoader;

  @NonNull
  public final TextView pscoreStatus;

  @NonNull
  public final TextView pscoreTitle;

  private PscoreWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pScoreContainer, @NonNull LottieAnimationView pscoreLoader,
      @NonNull TextView pscoreStatus, @NonNull TextView pscoreTitle) {
    this.rootView = rootView;
    this.pScoreContainer = pScoreContainer;
    this.pscoreLoader = pscoreLoader;
    this.pscoreStatus = pscoreStatus;
    this.pscoreTitle = pscoreTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PscoreWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PscoreWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit that parent. Passing
    // false delays attaching, so the root is added only through addView below, and only when
    // asked.
    View root = inflater.inflate(R.layout.pscore_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PscoreWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The container is the root itself, so the layout's root must be this RelativeLayout type or
      // the cast fails.
      RelativeLayout pScoreContainer = (RelativeLayout) rootView;

      id = R.id.pscore_loader;
      LottieAnimationView pscoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (pscoreLoader == null) {
        break missingId;
      }

      id = R.id.pscore_status;
      TextView pscoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (pscoreStatus == null) {
        break missingId;
      }

      id = R.id.pscore_title;
      TextView pscoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (pscoreTitle == null) {
        break missingId;
      }

      return new PscoreWidgetBinding((RelativeLayout) rootView, pScoreContainer, pscoreLoader,
          pscoreStatus, pscoreTitle);
    }
    // id still holds the last id tried. For example, when pscore_status is absent, the break
    // leaves id as R.id.pscore_status, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
