/*
 * View-binding holder for the settings screen: it resolves a root RelativeLayout, an included
 * loading-animation layout, a progress container, the title text, a page container and the
 * settings RecyclerView. inflate builds the tree without attaching it, adds the root to the parent
 * only when asked, then calls bind. bind looks up each required child in turn and throws on the
 * first one that is absent, naming its resource ID.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included loading-animation layout, built from the child view found
   * under that ID.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final LinearLayout settingPageContainer;

  @NonNull
  public final RecyclerView settingsList;

  private SettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull RelativeLayout progressContainer,
      @NonNull TextView screenTitle, @NonNull LinearLayout settingPageContainer,
      @NonNull RecyclerView settingsList) {
    this.rootView = rootView;
    this.imgLoadPage = imgLoadPage;
    this.progressContainer = progressContainer;
    this.screenTitle = screenTitle;
    this.settingPageContainer = settingPageContainer;
    this.settingsList = settingsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params suited to it, while false makes inflate
    // return the layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // The included layout's view is wrapped in its own binding before the remaining lookups run.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.settingPageContainer;
      LinearLayout settingPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingPageContainer == null) {
        break missingId;
      }

      // The resource ID is spelled differently from the field name; the lookup must use the
      // resource's own name.
      id = R.id.settings_List;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout of the app's widget type; any other
      // root type throws ClassCastException.
      return new SettingsFragmentBinding((RelativeLayout) rootView, binding_imgLoadPage,
          progressContainer, screenTitle, settingPageContainer, settingsList);
    }
    // Reached only through a break, so id is the last ID tried; it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
