/*
 * Wraps the inflated location device setting screen, exposing its button, three list items, title,
 * description, container and two included layouts as typed fields. The inflate overloads build the
 * view tree from fragment_location_device_setting_screen and pass its root to bind. bind looks up
 * every required child in a fixed order and builds the binding only when all are present. Two
 * fields, imgLoadProgres and toolbar, are nested bindings rather than views, each bound from the
 * included layout's root. A missing id ends the lookup with a NullPointerException that names it.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

/**
 * Every field is final and assigned once by the private constructor, which only bind calls, and
 * only after all lookups succeed.
 */
public final class FragmentLocationDeviceSettingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton goToSettingBtn;

  @NonNull
  public final TextView howToListItem1;

  @NonNull
  public final TextView howToListItem2;

  @NonNull
  public final TextView howToListItem3;

  /**
   * Holds a nested binding over the included progress layout; that layout's views are reached
   * through this object.
   */
  @NonNull
  public final AnimationProgressbarLayoutBinding imgLoadProgres;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Holds a nested binding over the included toolbar layout rather than a toolbar view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentLocationDeviceSettingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton goToSettingBtn, @NonNull TextView howToListItem1,
      @NonNull TextView howToListItem2, @NonNull TextView howToListItem3,
      @NonNull AnimationProgressbarLayoutBinding imgLoadProgres, @NonNull LinearLayout linearLayout2,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goToSettingBtn = goToSettingBtn;
    this.howToListItem1 = howToListItem1;
    this.howToListItem2 = howToListItem2;
    this.howToListItem3 = howToListItem3;
    this.imgLoadProgres = imgLoadProgres;
    this.linearLayout2 = linearLayout2;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDeviceSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDeviceSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens through addView below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_location_device_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDeviceSettingScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view in this
    // sequence. For example, tv_desc is reported even if tv_title is also absent.
    missingId: {
      id = R.id.go_to_setting_btn;
      MaterialButton goToSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingBtn == null) {
        break missingId;
      }

      id = R.id.howToListItem1;
      TextView howToListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (howToListItem1 == null) {
        break missingId;
      }

      id = R.id.howToListItem2;
      TextView howToListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (howToListItem2 == null) {
        break missingId;
      }

      id = R.id.howToListItem3;
      TextView howToListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (howToListItem3 == null) {
        break missingId;
      }

      id = R.id.imgLoadProgres;
      View imgLoadProgres = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadProgres == null) {
        break missingId;
      }
      // Binding the included progress layout at once means a missing child inside it throws from
      // AnimationProgressbarLayoutBinding.bind before the later lookups run.
      AnimationProgressbarLayoutBinding binding_imgLoadProgres = AnimationProgressbarLayoutBinding.bind(imgLoadProgres);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's root is looked up here; PpsToolbarBinding.bind resolves the views
      // inside it.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be the RelativeLayout widget type; otherwise
      // ClassCastException is thrown here instead of a binding being returned.
      return new FragmentLocationDeviceSettingScreenBinding((RelativeLayout) rootView,
          goToSettingBtn, howToListItem1, howToListItem2, howToListItem3, binding_imgLoadProgres,
          linearLayout2, binding_toolbar, tvDesc, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
