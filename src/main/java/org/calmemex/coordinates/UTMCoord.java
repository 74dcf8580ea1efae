/*
 * Holds one position both as latitude/longitude and as UTM easting/northing with zone strings. The
 * six-argument constructor builds utmString from toUtmString, while the empty one leaves it null.
 * main converts a latitude/longitude pair with CoordinateConversion, prints the result as JSON,
 * then converts an easting/northing back using that result's zones.
 */
package org.calmemex.coordinates;

import org.calmemex.parms.JsonUtil;

public class UTMCoord {

   public double lat;
   public double lon;
   public double x;
   public double y;
   
   public String latZone = null;
   public String lonZone = null;
   public String utmString = null;
   
   public UTMCoord(){}

   public UTMCoord(double lat, double lon, double x, double y, String latZone, String lonZone) {
      this.lat = lat;
      this.lon = lon;
      this.x = x;
      this.y = y;
      this.latZone = latZone;
      this.lonZone = lonZone;
      this.utmString = toUtmString();
   }

   /**
    * The int casts truncate toward zero, so an easting of 466024.7 prints as 466024; a null zone
    * prints as the text null.
    */
   public String toUtmString(){
      return lonZone + " " + latZone + " " + (int)x + " " + (int)y;
   }
   
   public static void main(String[] args) {
      double lat = 50.6250995;
      double lon = -123.478447;

      UTMCoord utm = CoordinateConversion.fromLatLon(lat, lon);
      System.out.println(JsonUtil.toJsonString(utm));

      double x = 466024.705882;
      double y = 5608436.567164;

      utm = CoordinateConversion.fromUTM(utm.latZone, utm.lonZone, x, y);
      System.out.println(JsonUtil.toJsonString(utm));
   }

}
