package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for fragment_child_download_link_success: the views its screen reads.
 */
public final class FragmentChildDownloadLinkSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final MaterialButton goToDashboardBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton protectAnotherChild;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private FragmentChildDownloadLinkSuccessBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton backButton, @NonNull TextView desc, @NonNull MaterialButton goToDashboardBtn, @NonNull ImageView image, @NonNull MaterialButton protectAnotherChild, @NonNull ScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.desc = desc;
    this.goToDashboardBtn = goToDashboardBtn;
    this.image = image;
    this.protectAnotherChild = protectAnotherChild;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildDownloadLinkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDownloadLinkSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_download_link_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildDownloadLinkSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }
      id = R.id.goToDashboardBtn;
      MaterialButton goToDashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboardBtn == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.protectAnotherChild;
      MaterialButton protectAnotherChild = ViewBindings.findChildViewById(rootView, id);
      if (protectAnotherChild == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentChildDownloadLinkSuccessBinding((RelativeLayout) rootView, backButton, desc, goToDashboardBtn, image, protectAnotherChild, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
