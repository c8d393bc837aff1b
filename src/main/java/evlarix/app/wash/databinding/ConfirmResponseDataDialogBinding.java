/*
 * Binds the confirm_response_data_dialog layout, whose root is a LinearLayoutCompat, to four typed
 * child views. inflate builds the tree from that layout and passes it to bind. bind checks
 * closeBtn, confirm_button, response_dataBtn and title in that order, and builds the instance only
 * when all four are present. If one is absent, bind throws naming that ID.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class ConfirmResponseDataDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton responseDataBtn;

  @NonNull
  public final TextView title;

  private ConfirmResponseDataDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView closeBtn, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatButton responseDataBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmButton = confirmButton;
    this.responseDataBtn = responseDataBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmResponseDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null; the root is inflated without attaching and
   * then added with parent.addView.
   */
  @NonNull
  public static ConfirmResponseDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment lets the root take layout parameters from parent,
    // and still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.confirm_response_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmResponseDataDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The layout ID confirm_button maps to the field confirmButton: the underscore is dropped
      // and the next letter capitalised.
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.response_dataBtn;
      AppCompatButton responseDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (responseDataBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat comes after all four lookups, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new ConfirmResponseDataDialogBinding((LinearLayoutCompat) rootView, closeBtn,
          confirmButton, responseDataBtn, title);
    }
    // id still holds the failed lookup's ID; for example, R.id.response_dataBtn if closeBtn and
    // confirm_button were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
