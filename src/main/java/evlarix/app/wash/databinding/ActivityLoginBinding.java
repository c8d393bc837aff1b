/*
 * Exposes typed references to nine views of an inflated RelativeLayout tree: two AppCompatEditText
 * fields, two TextViews, two check boxes, an ImageView, a ProgressBar and a FrameLayout. Both
 * inflate overloads inflate R.layout.activity_login and hand the tree to bind, which can also be
 * called directly on an existing tree. bind looks up each id in a fixed order and stops at the
 * first one that is absent, so an instance exists only when all nine references are non-null.
 * Callers read the views straight off the public final fields, and they reach the root via
 * getRoot.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aaa;

  @NonNull
  public final CheckBox acceptTermsOfUse;

  @NonNull
  public final AppCompatEditText emailET;

  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatEditText passwordET;

  @NonNull
  public final ProgressBar pb;

  /**
   * Declared as the AppCompat subtype, unlike acceptTermsOfUse, which is a plain CheckBox. The
   * view found in bind must be compatible with this type, or the assignment there throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox showHidePasswordCheckBox;

  @NonNull
  public final FrameLayout signInBtn;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView aaa,
      @NonNull CheckBox acceptTermsOfUse, @NonNull AppCompatEditText emailET,
      @NonNull TextView forgotPasswordBtn, @NonNull ImageView logoImage,
      @NonNull AppCompatEditText passwordET, @NonNull ProgressBar pb,
      @NonNull AppCompatCheckBox showHidePasswordCheckBox, @NonNull FrameLayout signInBtn) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.acceptTermsOfUse = acceptTermsOfUse;
    this.emailET = emailET;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.logoImage = logoImage;
    this.passwordET = passwordET;
    this.pb = pb;
    this.showHidePasswordCheckBox = showHidePasswordCheckBox;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container. Use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attaching is asked for, it happens through
    // addView just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the error names only
      // the first. For example, with both aaa and pb absent, it reports aaa.
      id = R.id.aaa;
      TextView aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.accept_terms_of_use;
      CheckBox acceptTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsOfUse == null) {
        break missingId;
      }

      id = R.id.emailET;
      AppCompatEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.forgot_passwordBtn;
      TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.passwordET;
      AppCompatEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.showHidePasswordCheckBox;
      AppCompatCheckBox showHidePasswordCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showHidePasswordCheckBox == null) {
        break missingId;
      }

      id = R.id.sign_inBtn;
      FrameLayout signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's top element is one, and getRoot later
      // returns this same object.
      return new ActivityLoginBinding((RelativeLayout) rootView, aaa, acceptTermsOfUse, emailET,
          forgotPasswordBtn, logoImage, passwordET, pb, showHidePasswordCheckBox, signInBtn);
    }
    // Resolves the id recorded at the break to its resource name, for example one ending in
    // id/passwordET. The exception then says which view is missing, not just a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
