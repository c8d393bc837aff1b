/*
 * Binds the app_bar_main layout, whose root is a LinearLayoutCompat, to three typed child views.
 * inflate builds the tree and passes it to bind. bind looks up headerLay, menuBtn and
 * notificationBtn in that order and returns an instance only if all three are found; otherwise it
 * throws with the first absent ID.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat headerLay;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView notificationBtn;

  private AppBarMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat headerLay, @NonNull ImageView menuBtn,
      @NonNull ImageView notificationBtn) {
    this.rootView = rootView;
    this.headerLay = headerLay;
    this.menuBtn = menuBtn;
    this.notificationBtn = notificationBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is inflated unattached and then
   * added with parent.addView.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that returns null breaks out of the block with id still set to that lookup's ID.
   */
  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLay;
      LinearLayoutCompat headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.notificationBtn;
      ImageView notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new AppBarMainBinding((LinearLayoutCompat) rootView, headerLay, menuBtn,
          notificationBtn);
    }
    // For example, if headerLay is found but menuBtn is not, id holds R.id.menuBtn and the message
    // carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
