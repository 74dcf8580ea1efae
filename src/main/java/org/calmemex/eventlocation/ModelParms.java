/*
 * Parameter holder with defaults: four fpass values, six fvq values, an exponent, refDist and
 * randVar.
 */
package org.calmemex.eventlocation;

import edu.mines.jtk.util.ArrayMath;

public class ModelParms {
	public float[] fpass;
	public float[] fvq;
	public float exponent;
	public float refDist;
	public float randVar;
	
	public ModelParms() {
		fpass = new float[] {1f,5f,20f,30f};
		fvq = new float[] {0f,600f,100f,30f,500f,100f};
		exponent = 0.5f;
		refDist = 10.0f;
		randVar = 0.0f;
	}
	
	/**
	 * Both arrays are copied, not shared, so later changes to the copy leave parms untouched; both
	 * must be non-null.
	 */
	public ModelParms(ModelParms parms) {
		fpass = parms.fpass.clone();
		fvq = ArrayMath.copy(parms.fvq);
		exponent = parms.exponent;
		refDist = parms.refDist;
		randVar = parms.randVar;
	}
}
