/*
 * Binds the activity_edit_profile layout, whose root is a LinearLayoutCompat, to an object that
 * holds five of its child views: two TextViews, two AppCompatEditText inputs and an
 * AppCompatButton. Both inflate methods end in bind, which resolves the five ids in order and
 * creates the object only when all of them are present. Otherwise it throws NullPointerException
 * naming the first missing id.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final AppCompatEditText mobileET;

  @NonNull
  public final AppCompatEditText nameET;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final TextView title;

  private ActivityEditProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView backBtn, @NonNull AppCompatEditText mobileET,
      @NonNull AppCompatEditText nameET, @NonNull AppCompatButton saveBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.mobileET = mobileET;
    this.nameET = nameET;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens by hand below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The check order is backBtn, mobileET, nameET, saveBtn, title. If both nameET and title were
    // absent, the message would name nameET.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.mobileET;
      AppCompatEditText mobileET = ViewBindings.findChildViewById(rootView, id);
      if (mobileET == null) {
        break missingId;
      }

      id = R.id.nameET;
      AppCompatEditText nameET = ViewBindings.findChildViewById(rootView, id);
      if (nameET == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all five lookups pass. A root of another
      // type therefore raises ClassCastException instead of the missing-view error.
      return new ActivityEditProfileBinding((LinearLayoutCompat) rootView, backBtn, mobileET,
          nameET, saveBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
