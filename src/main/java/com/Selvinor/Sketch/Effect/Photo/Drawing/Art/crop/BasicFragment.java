/*
 * Shows AppConfig.selectedBitmap in BasicActivity's container, and its done button passes
 * AppConfig.selectedImageUri on to BasicActivity.handleSelectedUri.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art.crop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;

/**
 * Shows the picked picture in BasicActivity's container; its button hands the picture on through
 * BasicActivity.handleSelectedUri.
 */
public class BasicFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot set to false, the fragment manager adds the view to the container
        // itself. The container is still used to build the layout parameters.
        View view = inflater.inflate(R.layout.fragment_basic, container, false);
        ((ImageView) view.findViewById(R.id.basic_image)).setImageBitmap(AppConfig.selectedBitmap);
        view.findViewById(R.id.basic_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BasicActivity) getActivity()).handleSelectedUri(AppConfig.selectedImageUri);
            }
        });
        return view;
    }
}
