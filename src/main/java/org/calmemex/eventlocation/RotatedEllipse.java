/*
 * Ellipse with semi axes a and b, centred at x0,y0, with axis a turned by theta; evaluate returns
 * 0 at the centre, 1 on the curve, less than 1 inside and more than 1 outside.
 */
package org.calmemex.eventlocation;

public class RotatedEllipse {
	double x0, y0;    // central location
	double a,b;       // semi axis lengths
	double theta;     // counterclockwise rotation from x semi-axis
	double c,d,e,f,g; // Coefficients for ellipse eqn
	                  //    f*(c*dx^2 + d*dx*dy + e*dy^2) = 1.0
	public RotatedEllipse(
			double xOrigin, 
			double yOrigin, 
			double majorAxis,
			double minorAxis,
			double angleRadians) {
		x0=xOrigin;
		y0=yOrigin;
		a =majorAxis;
		b=minorAxis;
		theta=angleRadians;
		double cth=Math.cos(theta);
		double sth=Math.sin(theta);
		// The coefficients are the rotated ellipse equation multiplied through by a²b², and f
		// divides that factor back out.
		c = ((a*a)*sth*sth + (b*b)*cth*cth);
		d = 2.0*((b*b)-(a*a))*sth*cth;
		e = ((a*a)*cth*cth + (b*b)*sth*sth);
		f = 1.0/((a*a)*(b*b));
		
	}

	public double evaluate(double x, double y) {
		return f*
				(c*(x-x0)*(x-x0) + 
				 d*(x-x0)*(y-y0) +
				 e*(y-y0)*(y-y0));
	}
	
	public static void main(String[] args) {
		double x0 = 100;
		double y0 = 200;
		double a = 1000;
		double b = 500;
		double theta = Math.PI/6.0;
		RotatedEllipse re = new RotatedEllipse(x0,y0,a,b,theta);
		System.out.println("Point 0: "+re.evaluate(x0, y0));
		double x = x0+a*Math.cos(theta);
		double y = y0+a*Math.sin(theta);
		System.out.println("Point 1: "+re.evaluate(x,y));
		// Point 2 moves x outward by 1 percent of a cos(theta), which gives about 1.015, just
		// outside the curve.
		x = x0+1.01*a*Math.cos(theta);
		y = y0+a*Math.sin(theta);
		System.out.println("Point 2: "+re.evaluate(x,y));
	}
}
