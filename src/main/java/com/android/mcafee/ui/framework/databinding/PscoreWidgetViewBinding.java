/*
 * Binds the pscore_widget_view layout, whose RelativeLayout root also serves as pScoreContainer,
 * to a loader animation, a status text and a title text. inflate creates the tree, optionally
 * attaches it, and calls bind. bind casts the root and looks up the three children, throwing a
 * NullPointerException that names the first one missing.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class PscoreWidgetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout pScoreContainer;

  @NonNull
  public final LottieAnimationView pscoreLoader;

  @NonNull
  public final TextView pscoreStatus;

  @NonNull
  public final TextView pscoreTitle;

  private PscoreWidgetViewBinding(@NonNull RelativeLayout rootView,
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
  public static PscoreWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PscoreWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pscore_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PscoreWidgetViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be reported missing.
      // findChildViewById searches only below the root.
      RelativeLayout pScoreContainer = (RelativeLayout) rootView;

      // The order of the three lookups decides which id is reported when more than one is absent.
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

      // Passes the root twice, once as rootView for getRoot and once as pScoreContainer.
      return new PscoreWidgetViewBinding((RelativeLayout) rootView, pScoreContainer, pscoreLoader,
          pscoreStatus, pscoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
