package org.calmemex.coordinates;

/**
 * Conversion between latitude/longitude and UTM coordinates on the WGS84 ellipsoid
 * (transverse Mercator series).
 * <p>
 * latZone is the latitude band letter (C to X, "N" and above are north of the equator),
 * lonZone is the zone number (1 to 60) as a String.
 */
public class CoordinateConversion {

   static final double A = 6378137.0;
   static final double F = 1.0 / 298.257223563;
   static final double E2 = F * (2.0 - F);
   static final double EP2 = E2 / (1.0 - E2);
   static final double K0 = 0.9996;
   static final double FALSE_EASTING = 500000.0;
   static final double FALSE_NORTHING = 10000000.0;
   static final String BANDS = "CDEFGHJKLMNPQRSTUVWXX";

   /**
    * Convert latitude and longitude in degrees to UTM.
    */
   public static UTMCoord fromLatLon(double lat, double lon) {
      int zone = (int) Math.floor((lon + 180.0) / 6.0) + 1;
      int iband = (int) Math.floor((lat + 80.0) / 8.0);
      iband = Math.max(0, Math.min(BANDS.length() - 1, iband));
      String latZone = BANDS.substring(iband, iband + 1);

      double phi = Math.toRadians(lat);
      double lam = Math.toRadians(lon - centralMeridian(zone));
      double sin = Math.sin(phi);
      double cos = Math.cos(phi);
      double tan = Math.tan(phi);
      double n = A / Math.sqrt(1.0 - E2 * sin * sin);
      double t = tan * tan;
      double c = EP2 * cos * cos;
      double a = cos * lam;
      double a2 = a * a;
      double m = meridianArc(phi);

      double x = K0 * n * (a + (1.0 - t + c) * a2 * a / 6.0
            + (5.0 - 18.0 * t + t * t + 72.0 * c - 58.0 * EP2) * a2 * a2 * a / 120.0) + FALSE_EASTING;
      double y = K0 * (m + n * tan * (a2 / 2.0
            + (5.0 - t + 9.0 * c + 4.0 * c * c) * a2 * a2 / 24.0
            + (61.0 - 58.0 * t + t * t + 600.0 * c - 330.0 * EP2) * a2 * a2 * a2 / 720.0));
      if (lat < 0)
         y += FALSE_NORTHING;

      return new UTMCoord(lat, lon, x, y, latZone, Integer.toString(zone));
   }

   /**
    * Convert UTM easting x and northing y in meters to latitude and longitude.
    *
    * @param latZone latitude band letter, e.g. "U"
    * @param lonZone zone number, e.g. "10"
    */
   public static UTMCoord fromUTM(String latZone, String lonZone, double x, double y) {
      int zone = Integer.parseInt(lonZone.trim());
      boolean south = latZone.trim().toUpperCase().charAt(0) < 'N';

      double m = (south ? y - FALSE_NORTHING : y) / K0;
      double mu = m / (A * (1.0 - E2 / 4.0 - 3.0 * E2 * E2 / 64.0 - 5.0 * E2 * E2 * E2 / 256.0));
      double e1 = (1.0 - Math.sqrt(1.0 - E2)) / (1.0 + Math.sqrt(1.0 - E2));
      double phi1 = mu + (3.0 * e1 / 2.0 - 27.0 * e1 * e1 * e1 / 32.0) * Math.sin(2.0 * mu)
            + (21.0 * e1 * e1 / 16.0 - 55.0 * e1 * e1 * e1 * e1 / 32.0) * Math.sin(4.0 * mu)
            + (151.0 * e1 * e1 * e1 / 96.0) * Math.sin(6.0 * mu)
            + (1097.0 * e1 * e1 * e1 * e1 / 512.0) * Math.sin(8.0 * mu);

      double sin = Math.sin(phi1);
      double cos = Math.cos(phi1);
      double tan = Math.tan(phi1);
      double c = EP2 * cos * cos;
      double t = tan * tan;
      double w = 1.0 - E2 * sin * sin;
      double n = A / Math.sqrt(w);
      double r = A * (1.0 - E2) / (w * Math.sqrt(w));
      double d = (x - FALSE_EASTING) / (n * K0);
      double d2 = d * d;

      double phi = phi1 - (n * tan / r) * (d2 / 2.0
            - (5.0 + 3.0 * t + 10.0 * c - 4.0 * c * c - 9.0 * EP2) * d2 * d2 / 24.0
            + (61.0 + 90.0 * t + 298.0 * c + 45.0 * t * t - 252.0 * EP2 - 3.0 * c * c) * d2 * d2 * d2 / 720.0);
      double lam = (d - (1.0 + 2.0 * t + c) * d2 * d / 6.0
            + (5.0 - 2.0 * c + 28.0 * t - 3.0 * c * c + 8.0 * EP2 + 24.0 * t * t) * d2 * d2 * d / 120.0) / cos;

      double lat = Math.toDegrees(phi);
      double lon = centralMeridian(zone) + Math.toDegrees(lam);
      return new UTMCoord(lat, lon, x, y, latZone, lonZone);
   }

   static double centralMeridian(int zone) {
      return 6.0 * zone - 183.0;
   }

   /** Length of the meridian arc from the equator to latitude phi (radians). */
   static double meridianArc(double phi) {
      double e4 = E2 * E2;
      double e6 = e4 * E2;
      return A * ((1.0 - E2 / 4.0 - 3.0 * e4 / 64.0 - 5.0 * e6 / 256.0) * phi
            - (3.0 * E2 / 8.0 + 3.0 * e4 / 32.0 + 45.0 * e6 / 1024.0) * Math.sin(2.0 * phi)
            + (15.0 * e4 / 256.0 + 45.0 * e6 / 1024.0) * Math.sin(4.0 * phi)
            - (35.0 * e6 / 3072.0) * Math.sin(6.0 * phi));
   }
}
