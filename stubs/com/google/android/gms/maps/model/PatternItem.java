// Stand-in for the Google Maps SDK's PatternItem: one element (Gap or Dash) of a polyline's stroke
// pattern.
package com.google.android.gms.maps.model;

public class PatternItem {

    PatternItem() {
    }
}
