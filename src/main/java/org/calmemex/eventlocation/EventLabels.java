package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.PlotArray2D;

/**
 * Labels points relative to an ellipse with semi-axes rx and ry,
 * centered at the origin and rotated CCW by angle degrees from +x.
 * 
 * Outside the ellipse the label index is the 60 degree sector
 * (0 to 5) counted CCW from the rotation angle.
 * Inside the ellipse the index is 7 below the line through the
 * origin at the rotation angle and 6 otherwise.
 */
public class EventLabels {

   double rx,ry;
   double angle, theta;
   double arx,bry;
   double cosTheta, sinTheta, tanTheta;
   double dTheta;
   public static String[] labelTypes = new String[] {"G_EAST","G_CENT","G_WEST","S_WEST","S_CENT","S_EAST","G_INNER","S_INNER","GENERATOR","BIGFOOT","UNKNOWN"};

   public EventLabels(double rx, double ry, double angle) {
      this.rx = rx;
      this.ry = ry;
      this.angle = angle;
      // The angle is given in degrees; dTheta splits the circle into six 60 degree sectors.
      theta = Math.PI*angle/180;
      arx = 1.0/(rx*rx);
      bry = 1.0/(ry*ry);
      cosTheta = Math.cos(theta);
      sinTheta = Math.sin(theta);
      tanTheta = Math.tan(theta);
      dTheta = Math.PI/3.0;
   }
   
   /**
    * Rotates the point into the ellipse frame; points exactly on the boundary count as inside.
    */
   public boolean testPoint(double x, double y){
      double a =  x*cosTheta + y*sinTheta;
      double b =  x*sinTheta - y*cosTheta;
      if(a*a*arx+b*b*bry<=1.0)return true;
      return false;
   }
   
   public String getLabel(double x, double y){
      return labelTypes[getLabelIndex(x,y)];
   }
   
   public int getLabelIndex(double x, double y){
      if(testPoint(x,y)){
         if(y<tanTheta*x)return 7;
         else return 6;
      } else {
         double xya = Math.atan2(y, x) - theta;
         // Wraps into [0, 2*pi), so indexes stay 0..5 for rotation angles from 0 to 180 degrees.
         if (xya < 0) xya += 2*Math.PI;
         return (int) (xya / dTheta); 
      }
      
   }
   
   public static void main(String[] args) {
      EventLabels evl = new EventLabels(200,100,40);
      float[][] grid = new float[101][101];
      for(int j=0; j<101; j++){
         for(int i=0; i<101; i++){
            grid[j][i] = evl.getLabelIndex(10*i-500, 10*j-500);
         }
      }
      new PlotArray2D(grid).display();
   }

}
