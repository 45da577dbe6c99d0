/*
 * Binds the views of the fragment_dws_learnmore layout to final fields, so code holding the
 * binding reaches the next button, the pager, the dots indicator, the images and the texts
 * directly. Either inflate overload leads to bind. bind looks up each required view by id and
 * calls the private constructor only after all of them are found, so a returned binding never has
 * a null field. A missing view ends bind with a NullPointerException naming that view's resource.
 * Instances hold only these final references and do not change after construction.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.indicator.DotsIndicator;

public final class FragmentDwsLearnmoreBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the root to this package's
   * RelativeLayout, so a root of any other class makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView dwsCancelImage;

  @NonNull
  public final DotsIndicator dwsDotsIndicator;

  @NonNull
  public final ImageView dwsImages;

  @NonNull
  public final RelativeLayout dwsInfoContainer;

  @NonNull
  public final TextView dwsInfoDesc1;

  @NonNull
  public final TextView dwsInfoDesc2;

  @NonNull
  public final TextView dwsInfoDesc3;

  @NonNull
  public final TextView dwsTitle;

  /**
   * Refers to the same object as rootView, because bind gets it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only through bind, after every lookup has returned non-null; it stores the references
   * without checking them again.
   */
  private FragmentDwsLearnmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull RelativeLayout contentView,
      @NonNull ImageView dwsCancelImage, @NonNull DotsIndicator dwsDotsIndicator,
      @NonNull ImageView dwsImages, @NonNull RelativeLayout dwsInfoContainer,
      @NonNull TextView dwsInfoDesc1, @NonNull TextView dwsInfoDesc2,
      @NonNull TextView dwsInfoDesc3, @NonNull TextView dwsTitle, @NonNull RelativeLayout parentView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.contentView = contentView;
    this.dwsCancelImage = dwsCancelImage;
    this.dwsDotsIndicator = dwsDotsIndicator;
    this.dwsImages = dwsImages;
    this.dwsInfoContainer = dwsInfoContainer;
    this.dwsInfoDesc1 = dwsInfoDesc1;
    this.dwsInfoDesc2 = dwsInfoDesc2;
    this.dwsInfoDesc3 = dwsInfoDesc3;
    this.dwsTitle = dwsTitle;
    this.parentView = parentView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDwsLearnmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDwsLearnmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater build layout params from parent without
    // adding the view. The optional add follows, so a binding is created either way. Passing true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dws_learnmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDwsLearnmoreBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor. Lookups run in a fixed order, so if both dws_title and viewPager are absent,
    // the message names dws_title because it is checked first.
    missingId: {
      id = R.id.buttonNext;
      // findChildViewById searches only the descendants of rootView, so a view is found here only
      // if it sits below the root.
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dws_cancel_image;
      ImageView dwsCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (dwsCancelImage == null) {
        break missingId;
      }

      id = R.id.dws_dots_indicator;
      DotsIndicator dwsDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dwsDotsIndicator == null) {
        break missingId;
      }

      id = R.id.dws_images;
      ImageView dwsImages = ViewBindings.findChildViewById(rootView, id);
      if (dwsImages == null) {
        break missingId;
      }

      id = R.id.dws_info_container;
      RelativeLayout dwsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (dwsInfoContainer == null) {
        break missingId;
      }

      id = R.id.dws_info_desc1;
      TextView dwsInfoDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (dwsInfoDesc1 == null) {
        break missingId;
      }

      id = R.id.dws_info_desc2;
      TextView dwsInfoDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (dwsInfoDesc2 == null) {
        break missingId;
      }

      id = R.id.dws_info_desc3;
      TextView dwsInfoDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (dwsInfoDesc3 == null) {
        break missingId;
      }

      id = R.id.dws_title;
      TextView dwsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dwsTitle == null) {
        break missingId;
      }

      // The root itself serves as parentView, so this field needs no id lookup and no null check.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDwsLearnmoreBinding((RelativeLayout) rootView, buttonNext, contentView,
          dwsCancelImage, dwsDotsIndicator, dwsImages, dwsInfoContainer, dwsInfoDesc1, dwsInfoDesc2,
          dwsInfoDesc3, dwsTitle, parentView, viewPager);
    }
    // id still holds the resource id of the lookup that failed, and getResourceName turns it into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
