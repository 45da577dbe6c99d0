// Stand-in for the Places SDK's AutocompleteSupportFragment: the registry does not serve the
// library. Places search is not rebuilt: the fragment shows a plain search box (an EditText and a
// search button with the app's places_autocomplete_search_input / _button ids) and keeps its
// settings; it never finds a place.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private TypeFilter mTypeFilter;
    private String mCountry;
    private final List<Place.Field> mPlaceFields = new ArrayList<>();
    private PlaceSelectionListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton button = new ImageButton(context);
        button.setId(appId(context, "places_autocomplete_search_button"));
        EditText input = new EditText(context);
        input.setId(appId(context, "places_autocomplete_search_input"));
        input.setSingleLine(true);
        box.addView(button, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return box;
    }

    private static int appId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public void setTypeFilter(@Nullable TypeFilter typeFilter) {
        mTypeFilter = typeFilter;
    }

    public void setCountry(@Nullable String country) {
        mCountry = country;
    }

    public void setPlaceFields(@NonNull List<Place.Field> placeFields) {
        mPlaceFields.clear();
        mPlaceFields.addAll(placeFields);
    }

    public void setOnPlaceSelectedListener(@Nullable PlaceSelectionListener listener) {
        mListener = listener;
    }
}
