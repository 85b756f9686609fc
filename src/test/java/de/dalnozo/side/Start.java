package de.dalnozo.side;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: Robolectric, the app's host here, launches the app at -Dlocation="latitude longitude". */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // A missing property gives [""], fewer than two parts, so the app starts without a fix;
        // "53.55, 9.99" splits on commas and spaces into 53.55 and 9.99. A non-numeric part makes
        // parseDouble throw NumberFormatException.
        String[] place = System.getProperty("location", "").trim().split("[ ,]+");
        OtherSideActivity activity = place.length < 2 ? launch(true)
                : launch(true, Double.parseDouble(place[0]), Double.parseDouble(place[1]));
        System.out.println("banner asked to load: " + ((AdView) activity.findViewById(R.id.adViewMaps)).isLoading());
        System.out.println("ShowOriginalMap: " + shown(activity, R.id.ShowOriginalMap));
        System.out.println("ShowMirrorMap: " + shown(activity, R.id.ShowMirrorMap));
    }

    /**
     * place must hold exactly a latitude and a longitude to set a fix, and any other count leaves
     * none. Passing false for granted only skips the grant and revokes nothing.
     */
    static OtherSideActivity launch(boolean granted, double... place) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Location location = null;
        if (place.length == 2) {
            location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(place[0]);
            location.setLongitude(place[1]);
        }
        // This also runs with a null location, so the GPS provider has no last fix when no place
        // is given.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // setup drives the activity through create, start, resume and visible, so whatever it
        // draws on startup is in place when the activity is returned.
        return Robolectric.buildActivity(OtherSideActivity.class).setup().get();
    }

    /** The markers of one map, with its map type and camera zoom. */
    static String shown(OtherSideActivity activity, int id) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(id)).getMapAsync(ready -> map[0] = ready);
        String shown = "";
        for (Marker marker : map[0].getMarkers()) {
            // Map type and zoom belong to the whole map and are repeated for each marker.
            shown += marker.getTitle() + " at " + marker.getPosition().latitude + ", " + marker.getPosition().longitude
                    + ", map type " + map[0].getMapType() + ", zoom " + map[0].getCamera().zoom;
        }
        // A map with no markers gives fixed text that the tests compare against.
        return shown.isEmpty() ? "no marker drawn" : shown;
    }
}
