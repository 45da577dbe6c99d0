/*
 * Binds the change password web view screen: a WebView plus two included layouts, a loading
 * animation and a toolbar, each wrapped in its own binding. inflate produces the root and calls
 * bind. bind finds each child by ID and passes each included view to that layout's own bind, so
 * the inner views are resolved too. The result keeps those nested bindings in its fields.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.RelativeLayout;

public final class ChangePwdWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included loading animation layout, built from the view with ID imgLoadPage.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private ChangePwdWebViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull PpsToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgLoadPage = imgLoadPage;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwdWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_pwd_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdWebViewFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its resource ID.
    int id;
    missingId: {
      id = R.id.imgLoadPage;
      // Found as a plain View because it is the root of an included layout; its own binding
      // supplies the typed inner views.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Binding the include right after its lookup means its own bind can throw for its inner
      // views before the toolbar and WebView are checked.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The only widget referenced directly here is a platform WebView, and this class applies no
      // settings to it.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ChangePwdWebViewFragmentBinding((RelativeLayout) rootView, binding_imgLoadPage,
          binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
