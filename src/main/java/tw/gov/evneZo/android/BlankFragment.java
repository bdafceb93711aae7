/*
 * Shows a single image, whose resource id comes from the fragment's arguments, loaded with Glide.
 */
package tw.gov.evneZo.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * A simple {@link Fragment} subclass.
 */
public class BlankFragment extends Fragment {

    private ImageView imageView;

    public BlankFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.blank_fragment, container, false);



        imageView = view.findViewById(R.id.imageView);

        // Callers must put an int under "drawable" in the arguments Bundle; a missing key reads as
        // 0.
        int drawableId =  getArguments().getInt("drawable");


        // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
        Glide.with(this)
                .load(drawableId)
                .into(imageView);

        return view;
    }

}
