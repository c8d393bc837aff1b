/*
 * Gives typed access to the views of the activity_add_response layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * ten child views by ID, one after another, and returns a binding only when each one exists; on
 * the first lookup that fails it throws a NullPointerException carrying that ID's resource name.
 * The public final fields and getRoot expose the result.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class ActivityAddResponseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat OrganizationLay;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView organizationLayTV;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AppCompatEditText responseDescription;

  @NonNull
  public final TextView responseStatusTV;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final TextView titleInput;

  @NonNull
  public final TextView titletv;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ActivityAddResponseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat OrganizationLay, @NonNull TextView backBtn,
      @NonNull TextView descriptionLabel, @NonNull TextView organizationLayTV,
      @NonNull ProgressBar pb, @NonNull AppCompatEditText responseDescription,
      @NonNull TextView responseStatusTV, @NonNull AppCompatButton saveBtn,
      @NonNull TextView titleInput, @NonNull TextView titletv) {
    this.rootView = rootView;
    this.OrganizationLay = OrganizationLay;
    this.backBtn = backBtn;
    this.descriptionLabel = descriptionLabel;
    this.organizationLayTV = organizationLayTV;
    this.pb = pb;
    this.responseDescription = responseDescription;
    this.responseStatusTV = responseStatusTV;
    this.saveBtn = saveBtn;
    this.titleInput = titleInput;
    this.titletv = titletv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view, so the root's layout_ attributes are
    // not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added to parent afterward only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddResponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed, which the
    // code after the block uses to build the error.
    missingId: {
      // Views are looked up in the same order as the constructor's parameters; the first one not
      // found stops the search.
      id = R.id.OrganizationLay;
      LinearLayoutCompat OrganizationLay = ViewBindings.findChildViewById(rootView, id);
      if (OrganizationLay == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.organizationLayTV;
      TextView organizationLayTV = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayTV == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.response_description;
      AppCompatEditText responseDescription = ViewBindings.findChildViewById(rootView, id);
      if (responseDescription == null) {
        break missingId;
      }

      id = R.id.response_statusTV;
      TextView responseStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (responseStatusTV == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleInput;
      TextView titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.titletv;
      TextView titletv = ViewBindings.findChildViewById(rootView, id);
      if (titletv == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new ActivityAddResponseBinding((RelativeLayout) rootView, OrganizationLay, backBtn,
          descriptionLabel, organizationLayTV, pb, responseDescription, responseStatusTV, saveBtn,
          titleInput, titletv);
    }
    // getResourceName yields the package:type/entry form, for example evlarix.app.wash:id/pb,
    // which makes the exception point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
