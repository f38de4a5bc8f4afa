// Stand-in for the Places SDK's com.google.android.libraries.places.widget.AutocompleteSupportFragment (the
// Places service can't be reached here). A search box that hands back what is typed: on the keyboard's search
// action it gives the listener a Place named by the text, placed at the "latitude,longitude" it spells or else
// where Android's Geocoder finds it (in the country set, if any); a place it can't find has no coordinates.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.garletra.india.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import java.io.IOException;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
  private PlaceSelectionListener listener;
  private String country;

  public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
    return this;
  }

  public AutocompleteSupportFragment setCountry(String country) {
    this.country = country;
    return this;
  }

  public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout box = new LinearLayout(inflater.getContext());
    EditText input = new EditText(inflater.getContext());
    input.setId(R.id.places_autocomplete_search_input);
    input.setSingleLine(true);
    input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    input.setHint(android.R.string.search_go);
    input.setOnEditorActionListener((view, actionId, event) -> {
      if (listener != null) listener.onPlaceSelected(find(view.getText().toString().trim()));
      return true;
    });
    ImageButton clear = new ImageButton(inflater.getContext());
    clear.setId(R.id.places_autocomplete_clear_button);
    clear.setOnClickListener(view -> input.setText(""));
    box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    box.addView(clear);
    return box;
  }

  private Place find(String text) {
    String[] parts = text.split(",");
    if (parts.length == 2) {
      try {
        return new Place(text, new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())));
      } catch (NumberFormatException notCoordinates) {
        // a name with a comma: look it up below
      }
    }
    try {
      List<Address> found = new Geocoder(requireContext()).getFromLocationName(text, 5);
      for (Address address : found == null ? List.<Address>of() : found) {
        if (address.hasLatitude() && (country == null || country.equalsIgnoreCase(address.getCountryCode()))) {
          return new Place(text, new LatLng(address.getLatitude(), address.getLongitude()));
        }
      }
    } catch (IOException | IllegalArgumentException e) {
      // no geocoder answer: the place has no coordinates
    }
    return new Place(text, null);
  }
}
