/*
 * Lets the user pick a place on a map and hands it back to the calling screen. onCreate wires the
 * search box, the buttons and the suggestion adapter and requests the map. onMapReady stores the
 * map and reverse-geocodes the point under the pin into the search box, unless the search was
 * cleared. fetchPredictions calls the Places autocomplete web service, while ForwardGeocodeTask
 * and ReverseGeocodeTask run the platform Geocoder off the main thread. Save returns the search
 * box text as "name" and the last converted pin point as "latlong".
 */
package com.fensaro.calenderModule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.school365.csi.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlaces
        extends FragmentActivity
        implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Null until onMapReady; every method that moves the camera or reads the projection relies on
     * it being set.
     */
    private GoogleMap map;
    /**
     * The pin image's bottom tip marks the chosen point on the map.
     */
    ImageView mapPin;

    AutoCompleteTextView searchBox;

    ImageButton clearButton, backButton;
    ImageButton myLocationButton;
    ImageButton saveButton;
    /**
     * Set in onCreate; moveToLastKnownLocation reaches the location service through it.
     */
    Context context;
    Animation moveAnimation;
    protected LocationManager locationManager;
    private ImageView enterLocationButton;

    /**
     * Both start false and are updated only by moveToLastKnownLocation; onMapReady reads
     * gpsEnabled.
     */
    Boolean gpsEnabled = false, networkEnabled = false;
    Location lastLocation;
    boolean locationAvailable = false;
    /**
     * Matched in onActivityResult; a result returned with this code reads the location again.
     */
    final int locationRequestCode = 1;
    double longitude;
    double latitude;
    /**
     * Set to 1 by the clear button and never reset here; onMapReady skips the reverse geocode
     * while it is 1.
     */
    int searchCleared = 0;

    private Projection projection;
    /**
     * Holds the last point converted from the pin. Save reads it, so reverseGeocodeCenter must
     * have run before the user saves.
     */
    private LatLng centerLatLng;

    /**
     * Holds the position of the last forward-geocoded result the camera moved to.
     */
    LatLng searchLatLng;


    // Fetches autocomplete suggestions (place descriptions) for the given text.
    public static ArrayList fetchPredictions(String input) {
        // This is a blocking HTTP call, so it must run off the main thread, where Android refuses
        // network access. It returns null when the URL or the read fails. On a JSON error it
        // returns null if the reply did not parse, or the descriptions collected before the bad
        // entry.
        HttpURLConnection connection = null;
        StringBuilder builder = new StringBuilder();
        try {
            // The input is URL-encoded as UTF-8; for example, "New York" becomes "New+York".
            String query = "&input=" + URLEncoder.encode(input, "utf8");
            URL url = new URL("https://maps.googleapis.com/maps/api/place/autocomplete/json?key=YOUR_API_KEY&components" + query);
            connection = (HttpURLConnection) url.openConnection();
            InputStreamReader reader = new InputStreamReader(connection.getInputStream());
            // The body is read in chunks of up to 1024 characters until read returns -1.
            char[] buffer = new char[1024];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block disconnects after both a successful and a failed read.
            if (connection != null) {
                connection.disconnect();
            }
        }
        ArrayList predictionList = null;
        try {
            JSONArray predictions = new JSONObject(builder.toString()).getJSONArray("predictions");
            // The list is sized to the prediction count and holds only the description strings.
            predictionList = new ArrayList(predictions.length());
            for (int i = 0; i < predictions.length(); i++) {
                System.out.println(predictions.getJSONObject(i).getString("description"));
                System.out.println("============================================================");
                predictionList.add(predictions.getJSONObject(i).getString("description"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return predictionList;
    }


    /**
     * The neutral button, labelled OK, hands the dialog's etLocation field to
     * LocationDialogPositiveListener.
     */
    final void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.google_location_dialog, null, false);
        builder.setView(inflate);
        EditText etLocation = inflate.findViewById(R.id.etLocation);
        builder.setNeutralButton(getString(R.string.ok), new LocationDialogPositiveListener(this, etLocation));
        builder.create();
        builder.show();
    }

    /**
     * Only the GPS provider is checked. With network location on but GPS off the prompt still
     * appears, and nothing is shown when GPS is on.
     */
    public void promptEnableGps() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.gps_settings);
            builder.setMessage(R.string.gps_not_enabled);
            builder.setPositiveButton(R.string.settings, new LocationSettingsDialogListener(this));
            builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
            builder.show();
        }
    }


    /**
     * Returns lastLocation. When neither provider is enabled, or the location permission is
     * missing and SecurityException is caught, it returns whatever an earlier call stored (null on
     * the first call). It needs context and map to be set, and it zooms to level 15.
     */
    public Location moveToLastKnownLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // locationAvailable becomes true as soon as either provider is on, even when no fix is
            // found, and is not reset here.
            if (gpsEnabled || networkEnabled) {
                locationAvailable = true;

                // The passive provider is read first when network is on. GPS is read when network
                // is off or the passive provider gave no fix.
                if (networkEnabled) {
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
                        }
                    }
                }
                if (gpsEnabled) {
                    if (lastLocation == null || !networkEnabled) {
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));

                            }
                        }

                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return lastLocation;
    }

    public void reverseGeocodeCenter() {

        Point mapCenterPoint = new Point();
        // The pin's tip (bottom centre) is used; floats are rounded to whole pixels, 540.6 becomes 541.
        mapCenterPoint.set(Math.round(mapPin.getX() + mapPin.getWidth() / 2f),
                Math.round(mapPin.getY() + mapPin.getHeight()));
        // The projection turns the pin's pixel point into coordinates. centerLatLng is stored at
        // once, while the address text arrives later from the background task.
        projection = map.getProjection();
        centerLatLng = projection.fromScreenLocation(mapCenterPoint);
        new ReverseGeocodeTask(getBaseContext()).execute(centerLatLng);
    }


    /**
     * Runs one Geocoder lookup off the main thread; onPostExecute writes the result to the search
     * box on the main thread.
     */
    private class ReverseGeocodeTask extends AsyncTask<LatLng, Void, String>    {
        Context context;
        public ReverseGeocodeTask(Context baseContext) {
            this.context = baseContext;
        }

        @Override
        protected String doInBackground(LatLng... params) {
            Geocoder fwdCoder = new Geocoder(context);
            double destLatitude = params[0].latitude;
            double destLongitude = params[0].longitude;
            List<Address> results = null;
            try {
                // Attempt reverse geocode of the coordinates,
                // return 1 address.
                results = fwdCoder.getFromLocation(destLatitude, destLongitude,
                        1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If the reverse geocode returned an address
            String addressText = "";
            // Gives an empty string when the lookup failed or found nothing, and otherwise "first
            // line, locality, country". A null locality or country prints as the text null through
            // String.format.
            if (results != null && results.size() > 0) {
                // Get the first address
                Address address = results.get(0);
                // Format the first line of address
                addressText = String.format("%s, %s, %s", address
                                .getMaxAddressLineIndex() >= 0 ? address
                                .getAddressLine(0) : "", address.getLocality(),
                        address.getCountryName());
            }
            return addressText;
        }
        @Override
        protected void onPostExecute(String addressText) {
            // Show the found address in the search box
            searchBox.setText(addressText);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, reads the location again once the request code
        // matches.
        if (requestCode == locationRequestCode)
            moveToLastKnownLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibMapCrossButton: {
                // searchCleared is set before the text is cleared, so that later code checking the
                // flag already sees the cleared state.
                searchCleared = 1;
                searchBox.setText("");
                break;
            }
            case R.id.ibGooglePlacesMyLocation: {
                moveToLastKnownLocation();
                break;
            }
            case R.id.ibGooglePlaceBack: {
                // finish() does not end this method, so the keyboard is still hidden afterwards
                // using the clicked view's window token.
                finish();
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            }
            case R.id.ibGooglePlacesSave: {
                // Saving needs non-empty text; otherwise a toast is shown and the screen stays
                // open.
                if (TextUtils.isEmpty(searchBox.getText().toString())) {
                    Toast.makeText(this, R.string.please_select_location, Toast.LENGTH_SHORT).show();
                } else {
                    String name = searchBox.getText().toString();
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("name", name);
                    // Latitude and longitude are joined by an underscore; for example, 12.97 and
                    // 77.59 give "12.97_77.59".
                    resultIntent.putExtra("latlong", centerLatLng.latitude + "_" + centerLatLng.longitude);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            }
            default: {
            }
        }
    }


    /**
     * Looks up at most 3 matches for params[0] and yields null when the Geocoder throws
     * IOException.
     */
    class ForwardGeocodeTask extends AsyncTask<String, Void, List<Address>> {
        @Override
        protected List<Address> doInBackground(String... params) {

            Geocoder fwdGeocoder = new Geocoder(getBaseContext());
            List<Address> searchResults = null;

            try {
                // Search for the given address
                // Returning only 3 matches
                searchResults = fwdGeocoder.getFromLocationName(params[0], 3);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return searchResults;
        }

        @Override
        protected void onPostExecute(List<Address> result) {
            // A null or empty result shows a toast. map.clear() runs in both cases before the null
            // return, so earlier drawings are removed even when nothing is found.
            if (result == null || result.size() == 0) {
                Toast.makeText(GooglePlaces.this, R.string.no_location, Toast.LENGTH_LONG).show();
            }
            map.clear();
            if (result == null) {
                return;
            }
            // The camera moves to each result in turn, so it ends on the last one, and
            // searchLatLng holds that last point.
            for (int i = 0; i < result.size(); ++i) {
                // Move the camera to each search result address
                Address address = result.get(i);
                // Format the first line of the address if available
                String addressText = "";

                searchLatLng = new LatLng(address.getLatitude(), address.getLongitude());
                addressText = String.format("%s, %s",
                        address.getMaxAddressLineIndex() > 0 ? address
                                .getAddressLine(0) : "",
                        address.getCountryName());

                map.moveCamera(CameraUpdateFactory.newLatLngZoom(searchLatLng, 15));

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_places);
        // This local variable shadows the map field; the field is assigned later in onMapReady
        // through the getMapAsync callback.
        SupportMapFragment map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        map.getMapAsync(this);
        searchBox = (AutoCompleteTextView) findViewById(R.id.actMapSearch);
        clearButton = (ImageButton) findViewById(R.id.ibMapCrossButton);
        myLocationButton = (ImageButton) findViewById(R.id.ibGooglePlacesMyLocation);
        saveButton = (ImageButton) findViewById(R.id.ibGooglePlacesSave);
        backButton = (ImageButton) findViewById(R.id.ibGooglePlaceBack);
        mapPin = (ImageView) findViewById(R.id.ivMapImage);
        enterLocationButton = (ImageView) findViewById(R.id.ivEnterLocation);
        enterLocationButton.setOnClickListener(new PlacesSearchClickListener(this));


        // promptEnableGps uses the activity directly, so it does not depend on context, which is
        // assigned on the next line.
        promptEnableGps();
        context = this;
        moveAnimation = AnimationUtils.loadAnimation(this, R.anim.moveanimation);


        searchBox.addTextChangedListener(new PlacesTextWatcher(this));
        clearButton.setOnClickListener(this);
        myLocationButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        searchBox.setAdapter(new PlaceSuggestionAdapter(this, R.layout.element_google_places));
        searchBox.setOnItemClickListener(new PlacesItemClickListener(this));

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // gpsEnabled is assigned only in moveToLastKnownLocation, which onCreate never calls, so
        // this branch runs only if an earlier click or activity result already set it.
        if (gpsEnabled)
            moveToLastKnownLocation();

        if (searchCleared!=1){
            reverseGeocodeCenter();
        }

        // Camera movements are passed to a MapCameraChangeListener that holds this activity.
        map.setOnCameraChangeListener(new MapCameraChangeListener(this));

    }


    /**
     * getCount and getItem read items rather than ArrayAdapter's own storage. items starts null,
     * so it must be assigned before the list view asks for a count.
     */
    class PlaceSuggestionAdapter extends ArrayAdapter implements Filterable {
        ArrayList items;

        public PlaceSuggestionAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Filter getFilter() {
            // A new PlacesFilter bound to this adapter is created on every call.
            Filter filter = new PlacesFilter(this);
            return filter;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }
    }


}
