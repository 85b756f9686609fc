/*
 * Robolectric tests of OtherSideActivity: each test starts it through Start.launch, with or
 * without location permissions granted and with an optional last GPS fix. Each test then checks
 * what the activity did, mostly by reading the markers that each map fragment's map holds through
 * Start.shown. The tests cover ad setup, the permission request and its later grant, the marker at
 * the device's own place, and the marker at its antipode.
 */
package de.dalnozo.side;

import static de.dalnozo.side.Start.launch;
import static de.dalnozo.side.Start.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class OtherSideActivityTest {

    @Test
    public void startLoadsBanner() {
        OtherSideActivity activity = launch(false);
        assertSame(activity.getApplicationContext(), MobileAds.getInitializedContext());
        // isLoading turns true once loadAd has been called on the banner found in the layout.
        assertTrue(((AdView) activity.findViewById(R.id.adViewMaps)).isLoading());
    }

    @Test
    public void withoutPermissionAsksWithCode123AndDrawsOnceGranted() {
        // Permissions are not granted here, so the activity asks for them instead of reading the
        // location, and neither map gets a marker.
        OtherSideActivity activity = launch(false, 53.55, 9.99);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        assertEquals("no marker drawn", shown(activity, R.id.ShowOriginalMap));
        assertEquals("no marker drawn", shown(activity, R.id.ShowMirrorMap));
        // Grant in the shadow application first, so that location reads made after the callback
        // succeed; the result codes 0 below are PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0, 0});
        // Runs any work the callback posted to the main looper before the mirror map is read.
        shadowOf(activity.getMainLooper()).idle();
        // Antipode of 53.55, 9.99: the latitude is negated to -53.55 and the longitude becomes
        // 9.99 - 180 = -170.01.
        assertEquals("Other Side at -53.55, -170.01, map type 4, zoom 8.0", shown(activity, R.id.ShowMirrorMap));
    }

    @Test
    public void originalMapMarksThePlaceWithoutAsking() {
        OtherSideActivity activity = launch(true, 53.55, 9.99);
        // Permissions were granted before launch, so no request is recorded.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("You are here at 53.55, 9.99, map type 4, zoom 14.0", shown(activity, R.id.ShowOriginalMap));
    }

    @Test
    public void mirrorMapMarksTheAntipodeForEitherSignAndNothingWithoutAFix() {
        assertEquals("Other Side at -53.55, -170.01, map type 4, zoom 8.0", shown(launch(true, 53.55, 9.99), R.id.ShowMirrorMap));
        // For 40.7, -74.0 the longitude goes the other way: -74.0 + 180 = 106.0, with the latitude
        // negated to -40.7.
        assertEquals("Other Side at -40.7, 106.0, map type 4, zoom 8.0", shown(launch(true, 40.7, -74.0), R.id.ShowMirrorMap));
        // launch(true) with no coordinates leaves the last known location null.
        assertEquals("no marker drawn", shown(launch(true), R.id.ShowMirrorMap));
    }
}
