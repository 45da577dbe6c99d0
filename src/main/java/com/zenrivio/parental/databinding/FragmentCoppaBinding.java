/*
 * Finds and holds the views of the fragment_coppa layout: a button, a scroll view, four text views
 * and the included toolbar. The inflate methods build the layout and call bind. bind looks up each
 * id below the root in a fixed order and builds the instance only if all are present; otherwise it
 * throws an exception that names the first missing id.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class FragmentCoppaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final ScrollView coppaScrollView;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvCoppaText2;

  @NonNull
  public final TextView tvCoppaText4;

  @NonNull
  public final TextView tvCoppaText5;

  /**
   * Private, so instances come only from bind once all seven views have been found; the toolbar
   * arrives already wrapped in its own binding.
   */
  private FragmentCoppaBinding(@NonNull RelativeLayout root, @NonNull MaterialButton agreeButton,
      @NonNull ScrollView coppaScrollView, @NonNull TextView subText1,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvCoppaText2,
      @NonNull TextView tvCoppaText4, @NonNull TextView tvCoppaText5) {
    this.root = root;
    this.agreeButton = agreeButton;
    this.coppaScrollView = coppaScrollView;
    this.subText1 = subText1;
    this.toolbar = toolbar;
    this.tvCoppaText2 = tvCoppaText2;
    this.tvCoppaText4 = tvCoppaText4;
    this.tvCoppaText5 = tvCoppaText5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCoppaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoppaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because with true the inflater would return the parent, not the layout root
    // that bind casts; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_coppa, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoppaBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A break skips the return below, so the lookups stop at the first missing id, and only that
    // id appears in the exception.
    missingId: {
      id = R.id.agree_button;
      MaterialButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.coppa_scroll_view;
      ScrollView coppaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (coppaScrollView == null) {
        break missingId;
      }

      id = R.id.sub_text_1;
      TextView subText1 = ViewBindings.findChildViewById(rootView, id);
      if (subText1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its null check, and PpsToolbarBinding.bind handles
      // the views inside the included toolbar.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_coppa_text2;
      TextView tvCoppaText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoppaText2 == null) {
        break missingId;
      }

      id = R.id.tv_coppa_text4;
      TextView tvCoppaText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoppaText4 == null) {
        break missingId;
      }

      id = R.id.tv_coppa_text5;
      TextView tvCoppaText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoppaText5 == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException if the layout root is not the imported
      // RelativeLayout.
      return new FragmentCoppaBinding((RelativeLayout) rootView, agreeButton, coppaScrollView,
          subText1, binding_toolbar, tvCoppaText2, tvCoppaText4, tvCoppaText5);
    }
    // For a missing agree_button the message reads "Missing required view with ID:
    // <package>:id/agree_button"; an id with no resource name makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
