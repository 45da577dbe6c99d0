package com.zenrivio.parental.databinding;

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
import com.zenrivio.parental.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for fragment_child_download_link_error: the views its screen reads.
 */
public final class FragmentChildDownloadLinkErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ImageView imgErrorSupport;

  private FragmentChildDownloadLinkErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorTitle, @NonNull MaterialButton gotItBtn, @NonNull ImageView imgErrorSupport) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.gotItBtn = gotItBtn;
    this.imgErrorSupport = imgErrorSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildDownloadLinkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDownloadLinkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_download_link_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildDownloadLinkErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }
      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }
      id = R.id.imgErrorSupport;
      ImageView imgErrorSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorSupport == null) {
        break missingId;
      }

      return new FragmentChildDownloadLinkErrorBinding((RelativeLayout) rootView, errorTitle, gotItBtn, imgErrorSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
