/*
 * Wraps an inflated layout whose root is a RelativeLayout and gives typed, non-null references to
 * four of its views: an AppCompatEditText, an ImageView, a ProgressBar and a FrameLayout. Both
 * inflate overloads end in bind, which can also be called directly on a view tree that already
 * exists. bind checks every required child, and it builds the instance only when all four are
 * found. The fields are final, so one instance stays tied to the tree it was built from.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class ActivityForegtPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText emailET;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final FrameLayout sendBtn;

  /**
   * Private, so instances come only from bind, after each view has been checked as non-null.
   */
  private ActivityForegtPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText emailET, @NonNull ImageView logoImage, @NonNull ProgressBar pb,
      @NonNull FrameLayout sendBtn) {
    this.rootView = rootView;
    this.emailET = emailET;
    this.logoImage = logoImage;
    this.pb = pb;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForegtPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForegtPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, while false holds back
    // attaching. Attaching is done explicitly below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_foregt_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForegtPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.emailET;
      AppCompatEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      FrameLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityForegtPasswordBinding((RelativeLayout) rootView, emailET, logoImage, pb,
          sendBtn);
    }
    // Turns the numeric id into its resource name for the message, so a missing sendBtn is
    // reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
