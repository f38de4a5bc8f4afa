// Stand-in for Play services' com.google.android.gms.location.LocationSettingsResponse: the settings are met.
package com.google.android.gms.location;

public final class LocationSettingsResponse {}
