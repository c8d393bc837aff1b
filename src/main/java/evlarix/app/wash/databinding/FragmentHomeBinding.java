/*
 * Binds the fragment_home layout, whose root is a LinearLayoutCompat, to four typed TextViews.
 * inflate builds the tree and passes it to bind. bind looks up assessmentsTV,
 * organization_capacitiesTV, organization_responseTV and reportsTV in that order. It returns an
 * instance only if every one is found, and otherwise throws with the first absent ID.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView assessmentsTV;

  @NonNull
  public final TextView organizationCapacitiesTV;

  @NonNull
  public final TextView organizationResponseTV;

  @NonNull
  public final TextView reportsTV;

  /**
   * Private, so the only way to an instance is bind, which supplies all four views non-null and in
   * field order.
   */
  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView assessmentsTV, @NonNull TextView organizationCapacitiesTV,
      @NonNull TextView organizationResponseTV, @NonNull TextView reportsTV) {
    this.rootView = rootView;
    this.assessmentsTV = assessmentsTV;
    this.organizationCapacitiesTV = organizationCapacitiesTV;
    this.organizationResponseTV = organizationResponseTV;
    this.reportsTV = reportsTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assessmentsTV;
      TextView assessmentsTV = ViewBindings.findChildViewById(rootView, id);
      if (assessmentsTV == null) {
        break missingId;
      }

      // Field names drop the underscore and capitalise the following letter, so
      // organization_capacitiesTV becomes organizationCapacitiesTV.
      id = R.id.organization_capacitiesTV;
      TextView organizationCapacitiesTV = ViewBindings.findChildViewById(rootView, id);
      if (organizationCapacitiesTV == null) {
        break missingId;
      }

      id = R.id.organization_responseTV;
      TextView organizationResponseTV = ViewBindings.findChildViewById(rootView, id);
      if (organizationResponseTV == null) {
        break missingId;
      }

      id = R.id.reportsTV;
      TextView reportsTV = ViewBindings.findChildViewById(rootView, id);
      if (reportsTV == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is then cast to LinearLayoutCompat,
      // which throws ClassCastException for another root type.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, assessmentsTV,
          organizationCapacitiesTV, organizationResponseTV, reportsTV);
    }
    // Only the first missing ID in lookup order is named. For example, with assessmentsTV found
    // but organization_capacitiesTV absent, the message names organization_capacitiesTV and the
    // last two IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
