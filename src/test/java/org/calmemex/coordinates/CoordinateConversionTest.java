/*
 * Converts a northern point from latitude and longitude to UTM and back, then does the same for a
 * southern point. Easting and northing are checked to 0.01 and the round trip to 1e-7 degrees.
 */
package org.calmemex.coordinates;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoordinateConversionTest {

   @Test
   public void latLonToUtmAndBack() {
      // UTMCoord.main's point; values from an independent transverse Mercator (Krueger) series
      UTMCoord utm = CoordinateConversion.fromLatLon(50.6250995, -123.478447);
      // The string drops the fractions rather than rounding: 466157.819 appears as 466157.
      assertEquals("10 U 466157 5608245", utm.utmString);
      assertEquals(466157.819, utm.x, 0.01);
      assertEquals(5608245.110, utm.y, 0.01);
      UTMCoord back = CoordinateConversion.fromUTM(utm.latZone, utm.lonZone, utm.x, utm.y);
      assertEquals(50.6250995, back.lat, 1e-7);
      assertEquals(-123.478447, back.lon, 1e-7);
      // southern hemisphere: band letter below N, false northing
      UTMCoord south = CoordinateConversion.fromLatLon(-33.9, 18.4);
      // lonZone holds the zone number and latZone the band letter, here 34 and H.
      assertEquals("34 H", south.lonZone + " " + south.latZone);
      // fromUTM takes the band letter first and then the zone number.
      back = CoordinateConversion.fromUTM("H", "34", south.x, south.y);
      assertEquals(-33.9, back.lat, 1e-7);
      assertEquals(18.4, back.lon, 1e-7);
   }
}
