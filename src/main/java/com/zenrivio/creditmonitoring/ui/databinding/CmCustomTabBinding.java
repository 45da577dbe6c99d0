package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.widget.ImageView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Inflates {@link ImageView} and binds views in {@code cm_custom_tab.xml}
 */
public final class CmCustomTabBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tabImage;

  private CmCustomTabBinding(@NonNull ImageView rootView, @NonNull ImageView tabImage) {
    this.rootView = rootView;
    this.tabImage = tabImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * Inflate {@link ImageView} and binds views in {@code cm_custom_tab.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The view group used to attach the layout
   * @param attachToParent true if the inflated views should be attached to the parent view group
   * @return The instance of {@link CmCustomTabBinding} that the views
   * bound to.
   */
  @NonNull
  public static CmCustomTabBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only on request; the parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.cm_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate {@link ImageView} and binds views in {@code cm_custom_tab.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @return The instance of {@link CmCustomTabBinding} that the views
   * bound to.
   */
  @NonNull
  public static CmCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds views in {@code cm_custom_tab.xml}
   *
   * @param rootView The root view of the layout, used to initialize the binding.
   * @return The instance of {@link CmCustomTabBinding} that the views
   * bound to.
   */
  @NonNull
  public static CmCustomTabBinding bind(@NonNull View rootView) {
    // Explicit null check, since there are no child lookups that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is a single ImageView, so tabImage and the root are the same view.
    ImageView tabImage = (ImageView) rootView;

    return new CmCustomTabBinding((ImageView) rootView, tabImage);
  }
}
