/*
 * Binds the reports_fragment layout, a RelativeLayout root holding 18 required views: TextViews,
 * ProgressBars, LinearLayoutCompat containers and a BarChart. Both inflate methods end in bind,
 * which looks up the 18 ids one after another and calls the private constructor only once all are
 * found, so each public field is non-null on a returned binding. If any id is absent, the lookups
 * stop there and a NullPointerException names that id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import evlarix.app.wash.R;

public final class ReportsFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Growth is the first id bind checks, so a layout lacking it fails before any other view is
     * searched.
     */
    @NonNull
    public final TextView Growth;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final LinearLayoutCompat completedLay;

    @NonNull
    public final ProgressBar completedProgress;

    @NonNull
    public final TextView completedTV;

    /**
     * Declared as newIncident, while its layout id is new_incident. The error message from bind
     * uses the resource name with the underscore, not this field name.
     */
    @NonNull
    public final TextView newIncident;

    /**
     * Same naming shift as newIncident: the ids behind this field, noResponseProgress and
     * noResponseTV all begin with no_response. Search for no_response when tracing a missing-view
     * message back to the layout.
     */
    @NonNull
    public final LinearLayoutCompat noResponseLay;

    @NonNull
    public final ProgressBar noResponseProgress;

    @NonNull
    public final TextView noResponseTV;

    @NonNull
    public final TextView ongoing;

    @NonNull
    public final LinearLayoutCompat ongoingLay;

    @NonNull
    public final ProgressBar ongoingProgress;

    @NonNull
    public final TextView ongoingTV;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final ProgressBar plannedProgress;

    @NonNull
    public final TextView plannedTV;

    @NonNull
    public final LinearLayoutCompat plannedTVLay;

    @NonNull
    public final TextView userName;

    /**
     * Takes its 19 arguments in the ASCII order of the ids that bind also uses, with uppercase
     * Growth sorting ahead of barChart. Adding a view means keeping this list, the field list and
     * the return in bind aligned.
     */
    private ReportsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView Growth,
            @NonNull BarChart barChart, @NonNull LinearLayoutCompat completedLay,
            @NonNull ProgressBar completedProgress, @NonNull TextView completedTV,
            @NonNull TextView newIncident, @NonNull LinearLayoutCompat noResponseLay,
            @NonNull ProgressBar noResponseProgress, @NonNull TextView noResponseTV,
            @NonNull TextView ongoing, @NonNull LinearLayoutCompat ongoingLay,
            @NonNull ProgressBar ongoingProgress, @NonNull TextView ongoingTV,
            @NonNull ProgressBar pb, @NonNull ProgressBar plannedProgress,
            @NonNull TextView plannedTV, @NonNull LinearLayoutCompat plannedTVLay,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.Growth = Growth;
        this.barChart = barChart;
        this.completedLay = completedLay;
        this.completedProgress = completedProgress;
        this.completedTV = completedTV;
        this.newIncident = newIncident;
        this.noResponseLay = noResponseLay;
        this.noResponseProgress = noResponseProgress;
        this.noResponseTV = noResponseTV;
        this.ongoing = ongoing;
        this.ongoingLay = ongoingLay;
        this.ongoingProgress = ongoingProgress;
        this.ongoingTV = ongoingTV;
        this.pb = pb;
        this.plannedProgress = plannedProgress;
        this.plannedTV = plannedTV;
        this.plannedTVLay = plannedTVLay;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned View is the reports root, which bind
        // later casts to RelativeLayout. Attaching through addView afterwards gives the same
        // placement in the tree without the inflater returning parent.
        View root = inflater.inflate(R.layout.reports_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportsFragmentBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // With 18 lookups in sequence, a layout that lacks only userName passes 17 lookups before
        // breaking, and the message then names userName.
        missingId: {
            id = R.id.Growth;
            TextView Growth = ViewBindings.findChildViewById(rootView, id);
            if (Growth == null) {
                break missingId;
            }

            id = R.id.barChart;
            // The BarChart is assigned from the same generic lookup as the plain widgets. If the
            // view under R.id.barChart is not a BarChart, this assignment throws
            // ClassCastException rather than reaching the break.
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.completedLay;
            LinearLayoutCompat completedLay = ViewBindings.findChildViewById(rootView, id);
            if (completedLay == null) {
                break missingId;
            }

            id = R.id.completedProgress;
            ProgressBar completedProgress = ViewBindings.findChildViewById(rootView, id);
            if (completedProgress == null) {
                break missingId;
            }

            id = R.id.completedTV;
            TextView completedTV = ViewBindings.findChildViewById(rootView, id);
            if (completedTV == null) {
                break missingId;
            }

            id = R.id.new_incident;
            TextView newIncident = ViewBindings.findChildViewById(rootView, id);
            if (newIncident == null) {
                break missingId;
            }

            id = R.id.no_responseLay;
            LinearLayoutCompat noResponseLay = ViewBindings.findChildViewById(rootView, id);
            if (noResponseLay == null) {
                break missingId;
            }

            id = R.id.no_responseProgress;
            ProgressBar noResponseProgress = ViewBindings.findChildViewById(rootView, id);
            if (noResponseProgress == null) {
                break missingId;
            }

            id = R.id.no_responseTV;
            TextView noResponseTV = ViewBindings.findChildViewById(rootView, id);
            if (noResponseTV == null) {
                break missingId;
            }

            id = R.id.ongoing;
            TextView ongoing = ViewBindings.findChildViewById(rootView, id);
            if (ongoing == null) {
                break missingId;
            }

            id = R.id.ongoingLay;
            LinearLayoutCompat ongoingLay = ViewBindings.findChildViewById(rootView, id);
            if (ongoingLay == null) {
                break missingId;
            }

            id = R.id.ongoingProgress;
            ProgressBar ongoingProgress = ViewBindings.findChildViewById(rootView, id);
            if (ongoingProgress == null) {
                break missingId;
            }

            id = R.id.ongoingTV;
            TextView ongoingTV = ViewBindings.findChildViewById(rootView, id);
            if (ongoingTV == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.plannedProgress;
            ProgressBar plannedProgress = ViewBindings.findChildViewById(rootView, id);
            if (plannedProgress == null) {
                break missingId;
            }

            id = R.id.plannedTV;
            TextView plannedTV = ViewBindings.findChildViewById(rootView, id);
            if (plannedTV == null) {
                break missingId;
            }

            id = R.id.plannedTVLay;
            LinearLayoutCompat plannedTVLay = ViewBindings.findChildViewById(rootView, id);
            if (plannedTVLay == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only at this point, after all 18 lookups have
            // passed. A root of a different type throws ClassCastException here.
            return new ReportsFragmentBinding((RelativeLayout) rootView, Growth, barChart,
                    completedLay, completedProgress, completedTV, newIncident, noResponseLay,
                    noResponseProgress, noResponseTV, ongoing, ongoingLay, ongoingProgress,
                    ongoingTV, pb, plannedProgress, plannedTV, plannedTVLay, userName);
        }
        // getResourceName returns a name of the form package:id/entry, for example ending in
        // id/no_responseTV when that TextView is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
