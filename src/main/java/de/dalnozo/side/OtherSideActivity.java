/*
 * Drives two map fragments: one gets a marker at the device's last known location, the other at
 * its antipode on the opposite side of the globe. onCreate loads a banner ad, registers this
 * activity as the ready callback of both fragments and, from Android M on, asks for location
 * access. Each onMapReady call fetches the last location, and the shared count picks the marker:
 * the first non-null result gets the current position, every later one the mirrored point. The
 * order in which the callbacks complete therefore decides which fragment shows which. A permission
 * result re-registers both maps so they run again.
 */
package de.dalnozo.side;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

public class OtherSideActivity extends AppCompatActivity implements OnMapReadyCallback {

    public String current;
    /**
     * Intermediate longitude of the latest mirror calculation, before its sign is adjusted and
     * LatLng wraps it.
     */
    double lng_calc;
    Marker marker;

    GoogleMap map;

    SupportMapFragment mapFragment;
    private FusedLocationProviderClient mFusedLocationClient;
    LatLng CURRENT_POS;
    ListView ShowListView;

    static final LatLng HAMBURG = new LatLng(53.558, 9.927);
    static final LatLng KIEL = new LatLng(53.551, 9.993);

    /**
     * Counts non-null last-location results across both maps and all re-registrations; only the
     * value 1 draws the current-position marker.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_side);

        // The ads SDK is initialized before the banner in adViewMaps gets its request.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdView mAdView = findViewById(R.id.adViewMaps);
        AdRequest adRequest = new AdRequest.Builder().
                build();
        mAdView.loadAd(adRequest);

        // Each fragment is looked up in its own try, so a missing fragment (null, giving a
        // NullPointerException) only skips that map; both share this activity as callback, so
        // onMapReady runs once per map with its own GoogleMap.
        try {
            current = "original";
            SupportMapFragment mapFragmentOriginal = (SupportMapFragment) getSupportFragmentManager().
                    findFragmentById(R.id.ShowOriginalMap);
            mapFragmentOriginal.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            current = "mirror";
            SupportMapFragment mapFragmentMirror = (SupportMapFragment) getSupportFragmentManager().
                    findFragmentById(R.id.ShowMirrorMap);
            mapFragmentMirror.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Below Android M location permissions are granted at install, so only newer versions need
        // a runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }
    }

    /**
     * Requests both location permissions when either one is missing; the answer arrives in
     * onRequestPermissionsResult.
     */
    public void checkPermission() {
        // first check if permissions was granted
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    123
            );
        }
    }

    /**
     * Runs for any request code and whatever the user chose; re-registering the maps is enough,
     * because onMapReady checks the permission again and does nothing without it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the maps may have been ready before the grant
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ShowOriginalMap)).getMapAsync(this);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ShowMirrorMap)).getMapAsync(this);
    }


    /**
     * Double.compare orders -0.0 before 0.0, so -0.0 counts as negative, while NaN does not.
     */
    public static boolean isNegative(double d) {
        return Double.compare(d, 0) < 0;
    }

    /**
     * Needs fine or coarse access; without either, or when the last location is null, the map gets
     * no marker and the count does not change.
     */
    @Override
    public void onMapReady(GoogleMap retMap) {
        //check if permission given
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                count++;
                                // the first location shows the current position, later ones the other side of the globe
                                if (count == 1) {
                                    LatLng CURRENT_POS = new LatLng(location.getLatitude(), location.getLongitude());
                                    retMap.addMarker(new MarkerOptions()
                                            .position(CURRENT_POS)
                                            .title("You are here")
                                            .alpha(0.75f)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.little_man)));
                                    retMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                    retMap.animateCamera(CameraUpdateFactory.newLatLngZoom(CURRENT_POS, 14.0f));


                                } else {

                                    double lat_tmp = location.getLatitude();
                                    double lng_tmp = location.getLongitude();
                                    Log.d("ORIG_POS", lat_tmp + ", " + lng_tmp);


                                    // Longitudes west of Greenwich map to -180 + lng, e.g. -70
                                    // gives -250, which LatLng later wraps to 110, the antipodal
                                    // longitude; zero and east map to 180 - lng, e.g. 10 gives
                                    // 170.
                                    if (isNegative(lng_tmp)) {
                                        lng_calc = -180 + lng_tmp;
                                        Log.d("lng_calc neg: +" + lng_calc, "------------");
                                    } else {
                                        lng_calc = 180 - lng_tmp;
                                        Log.d("lng_calc pos: -" + lng_calc, "------------");
                                    }

                                    Log.d("lng_calc is: ", "" + lng_calc);
                                    String tlat = String.valueOf(lat_tmp);
                                    String tlng = String.valueOf(lng_calc);
                                    Log.d("tlat/tlng", "" + tlat + "/" + tlng);
                                    // mirrored latitude and longitude as "lat,lng"
                                    String tmp = String.valueOf(-lat_tmp) + "," + tlng;
                                    Log.d("tmp", "" + tmp);
                                    // Splitting and parsing returns the same doubles, since
                                    // Double's string form round-trips exactly; lat is the negated
                                    // latitude, e.g. 53.5 becomes -53.5.
                                    String tmpa[] = tmp.split(",");
                                    double lat = Double.parseDouble(tmpa[0]);
                                    Log.d("lat tmpa[0]", "" + lat);
                                    double lng = Double.parseDouble(tmpa[1]);
                                    Log.d("lng tmpa[1]", "" + lng);
                                    // For zero or eastern input the positive 180 - lng is negated,
                                    // e.g. 10 gives -170 and 0 gives -180, the antipode of the
                                    // prime meridian.
                                    if (!isNegative(lng_tmp)) {
                                        lng = -lng;
                                    }

                                    // LatLng normalizes longitude into [-180, 180), turning values
                                    // like -250 into 110; the negated latitude already lies within
                                    // [-90, 90].
                                    LatLng MIRROR_POS = new LatLng(lat, lng);
                                    Log.d("MIRROR_POS", "" + MIRROR_POS + "");

                                    retMap.addMarker(new MarkerOptions()
                                            .position(MIRROR_POS)
                                            .title("Other Side")
                                            .alpha(0.75f)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.little_man_180)));
                                    retMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                    // Zoom 8 shows a wider area than the zoom 14 used for the
                                    // current position.
                                    retMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MIRROR_POS, 8.0f));
                                }
                            }
                        }
                    });

        }

    }
}
