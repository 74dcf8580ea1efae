package org.calmemex.eventlocation;

import org.calmemex.parms.JsonUtil;

/* Two Point Travel Time problem.  A straight line between two points on
 * the surface divides the velocity field into two sub-velocity fields.
 * The travel time between two points is computed along the straight
 * path between them, split at the boundary line when the points lie
 * in different sub-velocity fields.
 *
 */
public class TwoPointTravelTime {
	/** x,y coordinates that define the boundary line (on surface x,y)
	 * where the velocity field has two values va and vb
	 */
	double x1,y1,x2,y2;
	
	double m1,b1;
	
	// difference in x1 and x2
	double x12;
	double y12;
	// x1*y2 - y1*x2
	double xy12;
	
	/** Velocities of regions defined by line on VF 
	 * See variable comment above.  vb is at or above the line, va is below
	 */
	double va,vb;
	
	// xp, yp, zp are the point where the path crosses the boundary line
	double xp,yp,zp,r,r3,r4,t3,t4,tt;
	boolean p3,p4;
	
	
	/** Requires endpoints on a line on the XY plane and their velocities 
	 * of two sub velocity field regions.
	 * @param x1 start point of line
	 * @param y1
	 * @param x2 end point of line
	 * @param y2
	 * @param va velocity below the line
	 * @param vb velocity at or above the line
	 */
	public TwoPointTravelTime(double x1, double y1, double x2, double y2, double va, double vb) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.va = va;
		this.vb = vb;
		if(Math.abs(x1-x2) < Float.MIN_VALUE) throw 
						new IllegalArgumentException("X1 and X2 must be different");
		// Slope-intercept form needs a non-vertical boundary, which is why equal x values are
		// rejected above.
		this.m1 = (y2 - y1)/(x2 - x1);
		//Y intercept of line
		this.b1 = y1 - m1 * x1;
		x12 = x1 - x2;
		y12 = y1 - y2;
		// x12, y12 and xy12 are the boundary terms of the line-line intersection used in
		// travelTime.
		xy12 = x1*y2 - y1*x2;
	}
	
	public boolean above(double x, double y) {
		// Points exactly on the line count as above, so above and below are always complementary.
		if(y >= (b1 + m1*x)) return(true);
		return false;
	}
	
	public boolean below(double x, double y) {
		if(y < (b1 + m1*x)) return(true);
		return false;
	}
	
	/** Returns the velocity of the sub-velocity field that contains
	 * the point on the surface XY.
	 * @param x
	 * @param y
	 * @return
	 */
	public double getVelocity(double x, double y) {
		if(y >= b1 + m1*x) return vb;
		
		return va;
	}
	
	/**
	 * Perpendicular distance from a point to the boundary line.
	 * @param x
	 * @param y
	 * @return
	 */
	public double perpDist(double x, double y) {
		// |m*x + b - y| / sqrt(1 + m^2); for y=x and point (0,2) this gives 2/1.414 = 1.414.
		return Math.abs(m1*x + b1 - y)/Math.sqrt(1 + m1*m1);
	}
	
		/**
	 * For source at sxyz, calculate the travel times to an
	 * array of geophones defined by rxyz, ignoring the z coordinates.
	 * @param ntrc number of receivers
	 * @param sxyz source coordinates in local coordinates
	 * @param rxyz receiver coordinates in local coordinates
	 * @param tt output array of travel times associated with the input sxyz location
	 */
	public void travelTime(int ntrc, double[] sxyz, 
								double[][] rxyz, float[] tt) {
		for(int i=0; i<ntrc; i++) {
			// Source and receiver z are both passed as 0, so only surface distances matter.
			tt[i] = (float)travelTime(sxyz[0], sxyz[1], 0, rxyz[i][0],
								rxyz[i][1], 0.0);
		}
	}
	
	
		/** Return travel time from point (x3,y3,z3) to point (x4,y4,z4).
	 * Rather than assume the source is in one or
	 * the other velocity field, this method uses these coordinates to identify
	 * the sub-velocity field of each point.
	 * @param x3 coordinate of scatter point
	 * @param y3
	 * @param z3
	 * @param x4 coordinate of second point
	 * @param y4
	 * @param z4
	 * @return travel time from point (x3,y3,z3) to point (x4,y4,z4)
	 */
	public double travelTime(double x3, double y3, double z3,double x4, 
														double y4, double z4) {
		
		// Intermediate results are kept in fields and overwritten by every call; main prints them
		// as JSON.
		p3 = y3 >= b1 + m1*x3;
		p4 = y4 >= b1 + m1*x4;
		if(p3 && p4) {
			
			t3 = 0.0;
			r3 = 0.0;
			// Both points at or above the line: a single straight leg at vb.
			r = r4 = rdist(x3,x4, y3, y4, z3, z4);
			t4 = r4/vb;
			tt = t4;
			return tt;
		}
		
		if(!p3 && !p4) {
			t4 = 0.0;
			r4 = 0.0;
			r = r3 = rdist(x3,x4, y3, y4, z3, z4);
			t3 = r3/va;
			tt = t3;
			return tt;
		}
		
		// Here we know that the points are on opposite sides of the boundary
		double d = x12*(y3 - y4) - y12*(x3 - x4);
		if(Math.abs(d) < Float.MIN_VALUE) throw 
				new IllegalArgumentException("Input segment length is zero");
		xp = (xy12*(x3 - x4) - x12*(x3*y4 - y3*x4))/d;
		yp = (xy12*(y3 - y4) - y12*(x3*y4 - y3*x4))/d;
		// 2D line length
		r = Math.hypot(x3-x4,y3-y4);
		// 2D line length of calculation point (xp,yp) to Point(x3,y3)
		r3 = Math.hypot(x3-xp,y3-yp);
		//2D line length from calculation point to Point(x4,y4)
		r4 = r - r3;
		// Projection Z value of (xp,yp)
		zp = z3 + r3*(z4-z3)/r;
		// p4 tells which subfield each of the points is in
		if(p4) {
			// Point 4 is above the line, point 3 below
			t3 = Math.hypot(r3, z3 - zp)/va;
			t4 = Math.hypot(r4, z4 - zp)/vb;
		} else {
			t3 = Math.hypot(r3, z3 - zp)/vb;
			t4 = Math.hypot(r4, z4 - zp)/va;
		}
		tt = t3 + t4;
		return tt;
	}

	/** Return distance between two points in 3D
	 * @param x0
	 * @param y0
	 * @param z0
	 * @return
	 */
	public static double rdist(double x0, double x1, 
			double y0, double y1, double z0, double z1) {

			// Argument order is x0,x1,y0,y1,z0,z1, not point by point.
			return(Math.sqrt((x1-x0)*(x1-x0) + (y1-y0)*(y1-y0) + (z1-z0)*(z1-z0)));
	}

	/** For debugging.  Calling the constructor with x1,y1 as starting point
	 * and x2,y2 as end point (for a line touching the surface).  Va and Vb are 
	 * representative of velocities in two different subfields of some V-field.  
	 * @param args
	 */
	public static void main(String[] args) {
		// Reference East and North coordinates (m)
		double wx0 = 465635;
		double wy0 = 5607750;
		
		// Bounding layer line segment endpoints
		double rx0 = 465515.60;
		double ry0 = 5607941;
		
		double rx1 = 466825.50;
		double ry1 = 5608647;
		
		// Test points
		double rx3 = 466025;
		double ry3 = 5608045;
		
		double rx4 = 466335;
		double ry4 = 5608405;
		     
		// Shifting to a local origin keeps the products such as x1*y2 small and avoids losing
		// precision.
		double x0 = rx0 - wx0;
        double y0 = ry0 - wy0;
		double x1 = rx1 - wx0;
        double y1 = ry1 - wy0;
		double x3 = rx3 - wx0;
        double y3 = ry3 - wy0;
		double x4 = rx4 - wx0;
        double y4 = ry4 - wy0;
		
		double va = 500.0;
		double vb = 1500.0;
		
		TwoPointTravelTime tpt = new TwoPointTravelTime(x0, y0, x1, y1, va, vb);
		
		System.out.println("tt = " + tpt.travelTime(x3, y3, 0, x4, y4, 0));
		System.out.println(JsonUtil.toJsonString(tpt));
		// Swapping the endpoints should give the same travel time.
		System.out.println("tt = " + tpt.travelTime(x4, y4, 0, x3, y3, 0));
		System.out.println(JsonUtil.toJsonString(tpt));
		
	}
}
