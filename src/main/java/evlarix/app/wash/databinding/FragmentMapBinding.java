/*
 * Keeps direct references to the three required child views of the fragment_map layout, held
 * around its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an existing view tree straight to bind. bind resolves
 * every id before the constructor runs, so an instance exists only when all three views were
 * found.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import evlarix.app.wash.R;

public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CircleImageView showHomeFragment;

    /**
     * Private so that bind, which has already checked every view for null, is the only way to
     * build an instance.
     */
    private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull RecyclerView recyclerView, @NonNull CircleImageView showHomeFragment) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.recyclerView = recyclerView;
        this.showHomeFragment = showHomeFragment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always left to the addView call below, so a true flag with a null parent
        // fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so on a break it names the view that failed. For
        // example, if backBtn is found but recyclerView is not, the message ends with a name of
        // the form package:id/recyclerView.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.showHomeFragment;
            CircleImageView showHomeFragment = ViewBindings.findChildViewById(rootView, id);
            if (showHomeFragment == null) {
                break missingId;
            }

            return new FragmentMapBinding((RelativeLayout) rootView, backBtn, recyclerView,
                    showHomeFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
