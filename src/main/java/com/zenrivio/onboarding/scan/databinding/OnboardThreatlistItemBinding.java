/*
 * Binds the onboard_threatlist_item layout, a card holding two dividers, a threat-type icon,
 * threat name and type text, and five action texts. The inflate methods create the card view and,
 * if asked, attach it to a parent, then pass it to bind. bind resolves all ten children by ID in a
 * fixed order, so the first one missing decides the error message. The resulting object keeps
 * every reference in a final field, and getRoot returns the card itself.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class OnboardThreatlistItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Both dividers are bound as plain View, so any view class under these IDs is accepted.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView imgThreatTypeIcon;

  @NonNull
  public final TextView tvDeleteFile;

  /**
   * The field name is used exactly as the layout ID reads, R.id.tvDisableAPp, including its case.
   */
  @NonNull
  public final TextView tvDisableAPp;

  @NonNull
  public final TextView tvKeepFile;

  @NonNull
  public final TextView tvThreatName;

  @NonNull
  public final TextView tvThreatType;

  @NonNull
  public final TextView tvTrustApp;

  @NonNull
  public final TextView tvUninstallApp;

  @NonNull
  public final View verticalDivider;

  private OnboardThreatlistItemBinding(@NonNull CardView root, @NonNull View horizontalDivider,
      @NonNull ImageView imgThreatTypeIcon, @NonNull TextView tvDeleteFile,
      @NonNull TextView tvDisableAPp, @NonNull TextView tvKeepFile,
      @NonNull TextView tvThreatName, @NonNull TextView tvThreatType,
      @NonNull TextView tvTrustApp, @NonNull TextView tvUninstallApp,
      @NonNull View verticalDivider) {
    this.root = root;
    this.horizontalDivider = horizontalDivider;
    this.imgThreatTypeIcon = imgThreatTypeIcon;
    this.tvDeleteFile = tvDeleteFile;
    this.tvDisableAPp = tvDisableAPp;
    this.tvKeepFile = tvKeepFile;
    this.tvThreatName = tvThreatName;
    this.tvThreatType = tvThreatType;
    this.tvTrustApp = tvTrustApp;
    this.tvUninstallApp = tvUninstallApp;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static OnboardThreatlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardThreatlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because parent is passed with false, the card gets layout params sized for parent without
    // being added to it, which suits callers that add the view later. The explicit addView only
    // runs when attachToParent is true.
    View root = inflater.inflate(R.layout.onboard_threatlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardThreatlistItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works like a shared error exit. Each failed lookup breaks out with id set
    // to the missing view, and only a full pass returns from inside the block.
    missingId: {
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.imgThreatTypeIcon;
      ImageView imgThreatTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThreatTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvDeleteFile;
      TextView tvDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFile == null) {
        break missingId;
      }

      id = R.id.tvDisableAPp;
      TextView tvDisableAPp = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableAPp == null) {
        break missingId;
      }

      id = R.id.tvKeepFile;
      TextView tvKeepFile = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepFile == null) {
        break missingId;
      }

      id = R.id.tvThreatName;
      TextView tvThreatName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatName == null) {
        break missingId;
      }

      id = R.id.tvThreatType;
      TextView tvThreatType = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatType == null) {
        break missingId;
      }

      id = R.id.tvTrustApp;
      TextView tvTrustApp = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustApp == null) {
        break missingId;
      }

      id = R.id.tvUninstallApp;
      TextView tvUninstallApp = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallApp == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        // A break here means nine lookups succeeded and only verticalDivider is missing. The
        // exception then names the verticalDivider ID.
        break missingId;
      }

      // The constructor arguments follow the order of the lookups. The cast requires the inflated
      // root to be this CardView type.
      return new OnboardThreatlistItemBinding((CardView) rootView, horizontalDivider,
          imgThreatTypeIcon, tvDeleteFile, tvDisableAPp, tvKeepFile, tvThreatName, tvThreatType,
          tvTrustApp, tvUninstallApp, verticalDivider);
    }
    // getResourceName itself throws if id is not a valid resource in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
