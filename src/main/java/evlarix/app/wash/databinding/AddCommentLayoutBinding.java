/*
 * Holds typed references to the views of the add-comment layout: a button, a close image, an
 * editable comment field and a title, all under a LinearLayoutCompat root. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each child and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has all four
 * fields set.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class AddCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton addCommentBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatEditText commentET;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private AddCommentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton addCommentBtn, @NonNull ImageView closeBtn,
      @NonNull AppCompatEditText commentET, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCommentBtn = addCommentBtn;
    this.closeBtn = closeBtn;
    this.commentET = commentET;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the view is added to parent only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static AddCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order add_commentBtn, closeBtn, commentET, title; if closeBtn and title are
   * both missing, the break at closeBtn leaves id set to it, so only closeBtn is reported.
   */
  @NonNull
  public static AddCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_commentBtn;
      AppCompatButton addCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCommentBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.commentET;
      AppCompatEditText commentET = ViewBindings.findChildViewById(rootView, id);
      if (commentET == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new AddCommentLayoutBinding((LinearLayoutCompat) rootView, addCommentBtn, closeBtn,
          commentET, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
