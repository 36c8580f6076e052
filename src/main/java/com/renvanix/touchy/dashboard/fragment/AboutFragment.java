/*
 * Shows the app's about text in a scrollable TextView. The view is found in onCreateView and
 * filled on every onResume from the injected ContentLoader.
 */
package com.renvanix.touchy.dashboard.fragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvanix.lite.touchy.R;

public class AboutFragment extends BaseCircleFragment {
    private TextView aboutText;

    @Override
    public void onResume() {
        super.onResume();
        // Lets the TextView scroll its own text when the text is longer than the view.
        aboutText.setMovementMethod(new ScrollingMovementMethod());
        aboutText.setText(contentLoader.getAbout());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        aboutText  = (TextView)view.findViewById(R.id.about_text);

        return view;
    }

    @Override
    public void onClickCountChanged(long count) {
        // intentionally blank. Nothing to do here.
    }
}
