// Stand-in for the Places SDK's Autocomplete: the registry does not serve the library. Places search
// is not rebuilt: the intent names an autocomplete screen that no app provides, and a result intent
// carries the chosen Place as a serializable extra.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {
    }

    @NonNull
    public static Place getPlaceFromIntent(@NonNull Intent intent) {
        Object place = intent.getSerializableExtra(EXTRA_PLACE);
        if (!(place instanceof Place)) {
            throw new IllegalArgumentException("Intent carries no Place");
        }
        return (Place) place;
    }

    /** Builds the intent of the autocomplete screen. */
    public static final class IntentBuilder {
        private final AutocompleteActivityMode mMode;
        private final ArrayList<String> mFields = new ArrayList<>();
        private TypeFilter mTypeFilter;
        private String mCountry;

        public IntentBuilder(@NonNull AutocompleteActivityMode mode, @NonNull List<Place.Field> fields) {
            mMode = mode;
            for (Place.Field field : fields) {
                mFields.add(field.name());
            }
        }

        @NonNull
        public IntentBuilder setTypeFilter(@Nullable TypeFilter typeFilter) {
            mTypeFilter = typeFilter;
            return this;
        }

        @NonNull
        public IntentBuilder setCountry(@Nullable String country) {
            mCountry = country;
            return this;
        }

        @NonNull
        public Intent build(@NonNull Context context) {
            Intent intent = new Intent(ACTION_AUTOCOMPLETE);
            intent.putExtra("mode", mMode.name());
            intent.putStringArrayListExtra("fields", mFields);
            if (mTypeFilter != null) {
                intent.putExtra("type_filter", mTypeFilter.name());
            }
            if (mCountry != null) {
                intent.putExtra("country", mCountry);
            }
            return intent;
        }
    }
}
