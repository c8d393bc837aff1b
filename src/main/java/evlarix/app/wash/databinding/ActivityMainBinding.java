/*
 * Exposes typed references to the views of a layout whose root is a DrawerLayout. These are seven
 * sets of an indicator View, a LinearLayoutCompat and a TextView, plus a logout TextView, a
 * NavigationView and a nested binding for an included app bar. Both inflate overloads inflate
 * R.layout.activity_main and pass it to bind, which may also be called directly on an existing
 * tree. bind checks each required view in a fixed order, builds the nested binding as soon as its
 * container is found, and throws on the first missing id. The root is stored twice, as rootView
 * and as drawerLayout.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import evlarix.app.wash.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each field matches its id in bind with the underscores dropped and the next letter
   * capitalised, so organization_capacitiesLay becomes organizationCapacitiesLay. The
   * Notifications ids already start with a capital, so these fields do too.
   */
  @NonNull
  public final View NotificationsIndicator;

  @NonNull
  public final LinearLayoutCompat NotificationsLay;

  @NonNull
  public final TextView NotificationsTv;

  /**
   * Typed as AppBarMainBinding, not as a View. bind wraps the view found under app_bar_main with
   * AppBarMainBinding.bind before storing it here.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final View assessmentsIndicator;

  @NonNull
  public final LinearLayoutCompat assessmentsLay;

  @NonNull
  public final TextView assessmentsTv;

  /**
   * Same object as rootView, because bind assigns both from the one root, so getRoot() and
   * drawerLayout can be used interchangeably.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View homeIndicator;

  @NonNull
  public final LinearLayoutCompat homeLay;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final TextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final View organizationCapacitiesIndicator;

  @NonNull
  public final LinearLayoutCompat organizationCapacitiesLay;

  @NonNull
  public final TextView organizationCapacitiesTv;

  @NonNull
  public final View organizationResponseIndicator;

  @NonNull
  public final LinearLayoutCompat organizationResponseLay;

  @NonNull
  public final TextView organizationResponseTv;

  @NonNull
  public final View profileIndicator;

  @NonNull
  public final LinearLayoutCompat profileLay;

  @NonNull
  public final TextView profileTv;

  @NonNull
  public final View reportsIndicator;

  @NonNull
  public final LinearLayoutCompat reportsLay;

  @NonNull
  public final TextView reportsTv;

  /**
   * Private, with one parameter per field in the order bind passes them. Many neighbouring
   * parameters share a type (View, LinearLayoutCompat, TextView), so reordering them without also
   * reordering the call would still compile but would attach views to the wrong fields.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull View NotificationsIndicator, @NonNull LinearLayoutCompat NotificationsLay,
      @NonNull TextView NotificationsTv, @NonNull AppBarMainBinding appBarMain,
      @NonNull View assessmentsIndicator, @NonNull LinearLayoutCompat assessmentsLay,
      @NonNull TextView assessmentsTv, @NonNull DrawerLayout drawerLayout,
      @NonNull View homeIndicator, @NonNull LinearLayoutCompat homeLay, @NonNull TextView homeTv,
      @NonNull TextView logout, @NonNull NavigationView navView,
      @NonNull View organizationCapacitiesIndicator,
      @NonNull LinearLayoutCompat organizationCapacitiesLay,
      @NonNull TextView organizationCapacitiesTv, @NonNull View organizationResponseIndicator,
      @NonNull LinearLayoutCompat organizationResponseLay,
      @NonNull TextView organizationResponseTv, @NonNull View profileIndicator,
      @NonNull LinearLayoutCompat profileLay, @NonNull TextView profileTv,
      @NonNull View reportsIndicator, @NonNull LinearLayoutCompat reportsLay,
      @NonNull TextView reportsTv) {
    this.rootView = rootView;
    this.NotificationsIndicator = NotificationsIndicator;
    this.NotificationsLay = NotificationsLay;
    this.NotificationsTv = NotificationsTv;
    this.appBarMain = appBarMain;
    this.assessmentsIndicator = assessmentsIndicator;
    this.assessmentsLay = assessmentsLay;
    this.assessmentsTv = assessmentsTv;
    this.drawerLayout = drawerLayout;
    this.homeIndicator = homeIndicator;
    this.homeLay = homeLay;
    this.homeTv = homeTv;
    this.logout = logout;
    this.navView = navView;
    this.organizationCapacitiesIndicator = organizationCapacitiesIndicator;
    this.organizationCapacitiesLay = organizationCapacitiesLay;
    this.organizationCapacitiesTv = organizationCapacitiesTv;
    this.organizationResponseIndicator = organizationResponseIndicator;
    this.organizationResponseLay = organizationResponseLay;
    this.organizationResponseTv = organizationResponseTv;
    this.profileIndicator = profileIndicator;
    this.profileLay = profileLay;
    this.profileTv = profileTv;
    this.reportsIndicator = reportsIndicator;
    this.reportsLay = reportsLay;
    this.reportsTv = reportsTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root element are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added with
    // addView afterwards, so a null parent together with true fails at that call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run from top to bottom, and the first absent id wins. With homeLay and reportsTv
      // both missing, id holds R.id.homeLay at the break, and only that name is reported.
      id = R.id.NotificationsIndicator;
      View NotificationsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (NotificationsIndicator == null) {
        break missingId;
      }

      id = R.id.NotificationsLay;
      LinearLayoutCompat NotificationsLay = ViewBindings.findChildViewById(rootView, id);
      if (NotificationsLay == null) {
        break missingId;
      }

      id = R.id.NotificationsTv;
      TextView NotificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (NotificationsTv == null) {
        break missingId;
      }

      id = R.id.app_bar_main;
      // Found as a plain View because only the nested binding needs it. Anything
      // AppBarMainBinding.bind throws is not caught here: it propagates as it is and never reaches
      // the shared message at the end.
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Bound at once, so this call runs before any of the later lookups, even when a later view
      // turns out to be missing.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.assessmentsIndicator;
      View assessmentsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (assessmentsIndicator == null) {
        break missingId;
      }

      id = R.id.assessmentsLay;
      LinearLayoutCompat assessmentsLay = ViewBindings.findChildViewById(rootView, id);
      if (assessmentsLay == null) {
        break missingId;
      }

      id = R.id.assessmentsTv;
      TextView assessmentsTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentsTv == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup is needed. Because this cast sits partway
      // through, a root of another type gets past the first seven lookups and the nested bind,
      // then fails here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.homeIndicator;
      View homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.homeLay;
      LinearLayoutCompat homeLay = ViewBindings.findChildViewById(rootView, id);
      if (homeLay == null) {
        break missingId;
      }

      id = R.id.homeTv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The lookup's result is cast on assignment, so a view under nav_view of any other type
      // throws a ClassCastException here.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.organization_capacitiesIndicator;
      View organizationCapacitiesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (organizationCapacitiesIndicator == null) {
        break missingId;
      }

      id = R.id.organization_capacitiesLay;
      LinearLayoutCompat organizationCapacitiesLay = ViewBindings.findChildViewById(rootView, id);
      if (organizationCapacitiesLay == null) {
        break missingId;
      }

      id = R.id.organization_capacitiesTv;
      TextView organizationCapacitiesTv = ViewBindings.findChildViewById(rootView, id);
      if (organizationCapacitiesTv == null) {
        break missingId;
      }

      id = R.id.organization_responseIndicator;
      View organizationResponseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (organizationResponseIndicator == null) {
        break missingId;
      }

      id = R.id.organization_responseLay;
      LinearLayoutCompat organizationResponseLay = ViewBindings.findChildViewById(rootView, id);
      if (organizationResponseLay == null) {
        break missingId;
      }

      id = R.id.organization_responseTv;
      TextView organizationResponseTv = ViewBindings.findChildViewById(rootView, id);
      if (organizationResponseTv == null) {
        break missingId;
      }

      id = R.id.profileIndicator;
      View profileIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileIndicator == null) {
        break missingId;
      }

      id = R.id.profileLay;
      LinearLayoutCompat profileLay = ViewBindings.findChildViewById(rootView, id);
      if (profileLay == null) {
        break missingId;
      }

      id = R.id.profileTv;
      TextView profileTv = ViewBindings.findChildViewById(rootView, id);
      if (profileTv == null) {
        break missingId;
      }

      id = R.id.reportsIndicator;
      View reportsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reportsIndicator == null) {
        break missingId;
      }

      id = R.id.reportsLay;
      LinearLayoutCompat reportsLay = ViewBindings.findChildViewById(rootView, id);
      if (reportsLay == null) {
        break missingId;
      }

      id = R.id.reportsTv;
      TextView reportsTv = ViewBindings.findChildViewById(rootView, id);
      if (reportsTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, and it refers to the same view as
      // drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, NotificationsIndicator,
          NotificationsLay, NotificationsTv, binding_appBarMain, assessmentsIndicator,
          assessmentsLay, assessmentsTv, drawerLayout, homeIndicator, homeLay, homeTv, logout,
          navView, organizationCapacitiesIndicator, organizationCapacitiesLay,
          organizationCapacitiesTv, organizationResponseIndicator, organizationResponseLay,
          organizationResponseTv, profileIndicator, profileLay, profileTv, reportsIndicator,
          reportsLay, reportsTv);
    }
    // getResourceName gives a package:type/entry string, for example one ending in id/logout for a
    // missing logout view. The label above and this String are both named missingId, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
