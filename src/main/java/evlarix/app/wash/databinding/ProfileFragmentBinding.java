/*
 * Binds the profile_fragment layout: the RelativeLayout root plus five TextViews and one
 * ImageView, looked up in bind in the order EmailTV, MobileNumber, OrganizationTV, name,
 * settingsBtn, title. The inflate overloads build the view tree and delegate to bind. bind either
 * returns a binding whose six view fields are all set, or throws a NullPointerException naming the
 * first id it could not find.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class ProfileFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names keep the exact spelling and capitalisation of their layout ids, so R.id.EmailTV
     * maps to EmailTV with no case change.
     */
    @NonNull
    public final TextView EmailTV;

    @NonNull
    public final TextView MobileNumber;

    @NonNull
    public final TextView OrganizationTV;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView settingsBtn;

    @NonNull
    public final TextView title;

    /**
     * Arguments arrive in the same order bind resolves them. The constructor only stores
     * references and does no checks of its own, relying on bind for non-null values.
     */
    private ProfileFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView EmailTV,
            @NonNull TextView MobileNumber, @NonNull TextView OrganizationTV,
            @NonNull TextView name, @NonNull ImageView settingsBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.EmailTV = EmailTV;
        this.MobileNumber = MobileNumber;
        this.OrganizationTV = OrganizationTV;
        this.name = name;
        this.settingsBtn = settingsBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates profile_fragment with parent used for layout params only. Attaching, if
        // requested, is done by addView, so the value passed on to bind is the profile root and
        // not parent.
        View root = inflater.inflate(R.layout.profile_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.EmailTV;
            TextView EmailTV = ViewBindings.findChildViewById(rootView, id);
            if (EmailTV == null) {
                break missingId;
            }

            id = R.id.MobileNumber;
            TextView MobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (MobileNumber == null) {
                break missingId;
            }

            id = R.id.OrganizationTV;
            TextView OrganizationTV = ViewBindings.findChildViewById(rootView, id);
            if (OrganizationTV == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.settingsBtn;
            ImageView settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ProfileFragmentBinding((RelativeLayout) rootView, EmailTV, MobileNumber,
                    OrganizationTV, name, settingsBtn, title);
        }
        // Reached only by a break. If EmailTV and settingsBtn were both missing, the sequence
        // stops at EmailTV, so only that first name is reported and later views are never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
