/*
 * One intro slide. newInstance stores a layout id and a drawable id in the fragment's arguments.
 * onCreateView inflates that layout and puts the drawable into its intro_image view. Because both
 * ids live in the arguments, the system can recreate the fragment with the same slide.
 */
package tech.talberex.apps.android.driver.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tech.talberex.apps.android.driver.R;

/**
 * One intro slide: the given layout showing the given picture.
 */
public class AppIntroFragment extends Fragment {

    private static final String ARG_LAYOUT = "layout";
    private static final String ARG_DRAWABLE = "drawable";

    public static AppIntroFragment newInstance(int layoutResId, int drawableResId) {
        AppIntroFragment fragment = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutResId);
        args.putInt(ARG_DRAWABLE, drawableResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain a view with id intro_image, which the next line looks
        // up and fills.
        View view = inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
        ImageView image = view.findViewById(R.id.intro_image);
        image.setImageResource(getArguments().getInt(ARG_DRAWABLE));
        return view;
    }
}
