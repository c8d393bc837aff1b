// Stand-in for Google Maps (play-services-maps), written for this project: a fragment whose view
// holds only the map's controls layer, and whose GoogleMap is handed out once that view exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The controls layer: a control with id 1 and, beside it, the my-location button with id 2
        // (apps look these up by id to move the button).
        RelativeLayout controls = new RelativeLayout(context);
        View control = new View(context);
        control.setId(1);
        controls.addView(control, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageButton myLocationButton = new ImageButton(context);
        myLocationButton.setId(2);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(myLocationButton, buttonParams);
        FrameLayout root = new FrameLayout(context);
        root.addView(controls, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        map = new GoogleMap(myLocationButton);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) post(callback);
        waiting.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** Calls [callback] on the main thread with the map, once this fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no main-thread check here, while Google Maps throws IllegalStateException when
        // called off it.
        if (map == null) waiting.add(callback);
        else post(callback);
    }

    private void post(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        handler.post(() -> callback.onMapReady(ready));
    }
}
