package org.calmemex.javaseis.interpolation;

/**
 * some interpolation functions
 *
 */
public class Interpolation {
	/*
	 * linear taper, pmin0, pmin1, pmax0, pmax1 are
	 * the mute points: -->1 [pmin0--------pmin1---pmax0----pmax1] -->1 the linear taper function can vary from 0 to 1;
	 * -->1 from pmin0 to pmin1, linearly increase from 0 to 1 -->1 from pmax0 to pmax1, linearly decrease from 1 to 0 ~~>1~~~
	 * the function returns the corresponding function value to parameter p ~~>1~~~
	 */
	public static double getLinearTaperWeight(double pmin0, double pmin1, double pmax0, double pmax1, double p) {
		double weight = 1.0;
		
		// The zero region is tested first, then the rising ramp. If the ramps overlap (pmin1 >
		// pmax0), the rising ramp wins. For example, pmin0=0, pmin1=10, p=5 gives 0.5.
		if (p <= pmin0 || p >= pmax1)
			weight = 0.0f;
		else if (p < pmin1){
			weight = (p - pmin0) / (pmin1 - pmin0);
		}else if (p > pmax0){
			weight = (pmax1 - p) / (pmax1 - pmax0);

		}
		return weight;
	}
	/*
	 * taper value is between pmin and pmax, and taperPerc is the percentage which 
	 * reaches 100% to 0 or 0 to 100%;
	 */
	public static double getLinearTaperWeight(double pmin, double pmax, float taperPerc, double p){
		// taperPerc is a fraction, not a percent. With pmin=0, pmax=100 and 0.1, the ramps are
		// 0..10 and 90..100.
		double tapeValue = ((pmax - pmin) * taperPerc);
		return getLinearTaperWeight(pmin,pmin + tapeValue,pmax- tapeValue,pmax, p);
		
	}
	/**
	 * returns the square of sin(p/P0*PI/2) or cos(p/P0*PI/2)
	 */
	public static double getSinTaperWeight(double pmin0, double pmin1, double pmax0, double pmax1, double p) {
		double weight = 1.0f;
		if (p <= pmin0 || p >= pmax1)
			weight = 0.0f;
		else if (p < pmin1) {
			final double k  = (Math.PI / 2.0) / (pmin1-pmin0);
			double v1 = Math.sin (k*(p-pmin0));
			// sin^2 is 0.5 at the ramp midpoint. The cast rounds the weight to float precision.
			weight = (float)(v1*v1);
		} else if (p > pmax0){
			final double k = (Math.PI / 2.0) / (pmax1-pmax0);
			// The falling side uses cos^2 from pmax0, mirroring the rising sin^2 side.
			double v1 = Math.cos (k*(p-pmax0));
			weight =  (float)(v1*v1);
		}
		
		return weight;
	}
	/*
	 * taper value is between pmin and pmax, and taperPerc is the percentage which 
	 * reaches 100% to 0 or 0 to 100%;
	 */
	public static double getSinTaperWeight(double pmin, double pmax, float taperPerc, double p){
		// This uses the same split as the linear version: a fraction of the range at each end.
		double tapeValue = ((pmax - pmin) * taperPerc);
		return getSinTaperWeight(pmin,pmin + tapeValue,pmax- tapeValue,pmax, p);		
	}
	
	public static double getSinTaperWeight(int pmin0, int pmin1, int pmax0, int pmax1, int p) {
		double weight = 1.0f;
		if (p <= pmin0 || p >= pmax1)
			weight = 0.0f;
		else if (p < pmin1) {
			// The +2 in the span and the +1 offset keep integer samples strictly between 0 and 1
			// inside the ramps. For example, pmin0=0, pmin1=2, p=1 gives k=PI/8 and sin(PI/4)^2 =
			// 0.5.
			final double k  = (Math.PI / 2.0) / (pmin1-pmin0 + 2 );
			double v1 = Math.sin (k*(p-pmin0+1));
			weight = (float)(v1*v1);
		} else if (p > pmax0){
			final double k = (Math.PI / 2.0) / (pmax1-pmax0+2 );
			double v1 = Math.cos (k* (p-pmax0+1));
			weight =  (float)(v1*v1);
		}
		
		return weight;
	}
	/**
	 * This will make a mask between two ellipses
	 *       y ^
	 *         |           c Outer Ellipse a shown by *** and inner ellipse b shown by +++
	 *         |              x *****
	 *         |            ***********
	 *         |          ***------------***
	 *         |         ** --++++++++++- x ** 
	 *         |        *  -  +  e1y  + - x * 
	 *   e2y ---------------b----------- x *------------>
	 *         |        *  -  +  e1y  + - x * 
	 *         |         ** --++++++++++- x ** 
	 *         |          ***------------***
	 *         |           c **********
	 *         |              
	 *         |
	 */
	
	public static double getEllipseTaperWeight(double e1x, double e2x, double e1y, double e2y,
			double x, double y){
		// The ellipses are centred on the origin, so x and y are offsets from the centre.
		double weight = 0.0;
		assert (e1x <=e2x): "the inner x axis length must smaller than outer ellipse";
		assert (e1y <= e2y):"the inner y axis length must smaller than outer ellipse";
		//already inside of inner ellipse
		double rad1 = x*x / (e1x * e1x) + y*y / (e1y *e1y);
		if (rad1 <= 1.0)
			return 1.0;
		double rad2 = x*x / (e2x * e2x) + y*y / (e2y *e2y);
		if (rad2 >= 1.0){
			return 0.0;
		}
		//an iterative search in middle ellipses
		final int n = 1<<10;
		double dx = (e2x - e1x) / (n-1);
		double dy = (e2y - e1y) / (n-1);
		int start = 0, end = n - 1;
		// This is a binary search over 1024 ellipses whose axes step linearly from inner to outer.
		// dist > 1 means the point lies outside ellipse i, so the search moves outward.
		while(start < end){
			int i = (start + end) / 2;
			double intx = e1x + i * dx;
			double inty = e1y + i * dy;
			double dist = x*x / (intx * intx) + y*y / (inty *inty);
			// A point within 1e-7 of ellipse i ends the search early.
			if (Math.abs(dist - 1.0) < 1.0e-7){		
				break;
			}
			if (dist > 1.0)
				start = i + 1;
			if (dist < 1.0)
				end = i -1;
		}		
		// After a tolerance break, start and end are unchanged, so this recomputes the same i that
		// matched.
		int i = (start + end) / 2;
		// The weight is cos^2 of the ellipse's fraction i/(n-1) between inner (weight 1) and outer
		// (weight 0). The expression runs left to right in double, so there is no integer
		// division.
		double yt = Math.cos(Math.PI / 2 * i / (n - 1));
		weight = 	yt * yt; 
		return weight;
	}
	/**
	 * array values are in increasing order by the key value in column 0;
	 * the remaining columns are linearly interpolated at the key value "it"
	 * and written to pminmax. Keys before the first row or after the last
	 * row take the values of that first or last row.
	 */
	public static void interpTuple(float[][] sptable, float it, float[] pminmax ){
		final int nl = sptable.length;
		// Every row is assumed to have row 0's width. An empty table fails here.
		final int nv = sptable[0].length;
		assert (nv>1):" the tuple should at least has a key value and a function value";
		assert(nv - 1 <= pminmax.length): " the return array is not enough for all function values";
		int index = 0;
		// The scan stops at the first row with key >= it. Equal keys land on that row with tmp=1.
		// Duplicate keys never divide by zero here, because it cannot exceed one and not exceed
		// the other.
		for(;index < nl && it > sptable[index][0]; index ++) {
			;
		}	
		if (index == 0){//out of start range
			for (int i = 1; i < nv; i++){
				pminmax[i-1] = sptable[index][i];
			}
			return;
		}
		if (index >= nl){//after end range
			for (int i = 1; i < nv; i++){
				pminmax[i-1] = sptable[index-1][i];
			}
			return;
		}	
		// From the test table, it=0.3 lies between 0.1 and 0.4, so tmp=2/3 and column 1 gives
		// 3+(6-3)*2/3=5.
		double tmp = (it - sptable[index-1][0]) / (sptable[index][0] - sptable[index-1][0]);	
		for (int i = 1; i < nv; i++){
			pminmax[i-1] = (float) (sptable[index-1][i] + (sptable[index][i] - sptable[index-1][i]) * tmp);
		}
	}
    /**
     * Interpolate all values at a specified key in a table of values
     *
     * @param table the table
     * @param key the key column
     * @param x the key value
     * @param values the interpolated values
     */
    public static void interpTableRow(double[][] table, int key, double x, double[] values) {
        int nrow = table.length;
        int ncol = table[0].length;
        if (ncol < 2)
            throw new IllegalArgumentException("Number of columns must be 2 or more");
        if (key < 0 || key >= ncol)
            throw new IllegalArgumentException("Key index is out of range");
        // values must hold every column, including the key.
        if (values.length < ncol)
            throw new IllegalArgumentException("Array of values is too short");

        int row = 0;
        // Here the rows must be increasing in the key column. Ties behave as in interpTuple: no
        // zero divisor is reached.
        for(row = 0; row < nrow && x > table[row][key]; ++row);
        if (row == 0) {
            for(int i = 0; i < ncol; i++)
                values[i] = table[row][i];
            return;
        }
        if (row >= nrow) {
            for(int i = 0; i < ncol; i++)
                values[i] = table[nrow - 1][i];
            return;
        }
        // The key column is interpolated too, so values[key] equals x inside the range.
        double tmp = (x - table[row-1][key]) / (table[row][key] - table[row-1][key]);
        for (int i = 0; i < ncol; i++)
            values[i] = table[row-1][i] + (table[row][i] - table[row-1][i])*tmp;
    }

    /**
     * Interpolate values in a single column of an interpolation table
     * on a specified key column.
     *
     * @param table the table
     * @param key the key column
     * @param col the requested column
     * @param x the key value
     * 
     * @return interpolated value
     *
     */
    public static double interpTableValue(double[][] table, int key, int col, double x) {
        int nrow = table.length;
        int ncol = table[0].length;
        if (ncol < 2)
            throw new IllegalArgumentException("Number of columns must be 2 or more");
        if (key < 0 || key >= ncol)
            throw new IllegalArgumentException("Key is not in table range");
        if (col < 0 || col >= ncol)
            throw new IllegalArgumentException("Column is not in table range");

        int row = 0;
        for(row = 0; row < nrow && x > table[row][key]; ++row);
        if (row == 0)
            return table[row][col];
        if (row >= nrow)
            return table[nrow - 1][col];
        // Only the requested column is interpolated. The checks and the edge clamping match
        // interpTableRow.
        double tmp = (x - table[row-1][key]) / (table[row][key] - table[row-1][key]);
        return (table[row-1][col] + (table[row][col] - table[row - 1][col])*tmp);
    }

	/**
	 * array values are in increasing order by the first key value (column 0)
	 * and, within rows of equal first key, by the second key value (column 1);
	 * the remaining columns are bilinearly interpolated at the key values
	 * "is" and "it" and written to pminmax. Keys outside the table take the
	 * values of the nearest rows.
	 */
    public static void interpTuple(float[][] tsptable, float is, float it, float[] pminmax) {
		final int nl = tsptable.length;
		final int nv = tsptable[0].length;
		assert (nv>2):" the tuple should at least has 2 key values and a function value";
		assert(nv - 2 <= pminmax.length): " the return array is not enough for all function values";
		int index = 0;
		// This stops at the first row whose key is >= is, which is always the first row of its
		// column-0 group. The group scans below rely on that.
		for(;index < nl && is > tsptable[index][0]; index ++) {
			;
		}	
		int ind_min, ind_max;
		// Before the first key, only the first column-0 group is used, interpolated on it alone.
		if (index == 0){//out of start range
			//if there are same Y: it
			ind_min = 0;
			for(ind_max = 0;ind_max < nl && it > tsptable[ind_max][1] 
							&&  tsptable[ind_max][0] == tsptable[ind_min][0]; ind_max++);
			//search from index to find out the line of <is, it>
			if (ind_max == 0){//it is smaller than the minimum y so far
				for (int i = 2; i < nv; i++)
					pminmax[i-2] = tsptable[0][i];
				return;
			}
			if (ind_max< nl && tsptable[ind_max][0] == tsptable[ind_min][0]){//found one 
				double tmp =  (it - tsptable[ind_max-1][1]) / (tsptable[ind_max][1] - tsptable[ind_max-1][1]);
				for (int i = 2; i < nv; i++)
					pminmax[i-2] = (float) (tsptable[ind_max-1][i] + tmp * (tsptable[ind_max][i] - tsptable[ind_max-1][i])); 
			} else {// did not find one
				for (int i = 2; i < nv; i++)
					pminmax[i-2] = tsptable[ind_max - 1][i];
			}
			return;
		}
		if (index >= nl){//after end range
			// Past the last key, only the last column-0 group is used, interpolated on it alone.
			for (ind_min = index - 1; ind_min >= 0 && tsptable[ind_min][0] == tsptable[index - 1][0] ; ind_min--);
			ind_min++;
			for(ind_max = ind_min;ind_max < nl && it > tsptable[ind_max][1] 
							&& tsptable[ind_max][0] == tsptable[ind_min][0]; ind_max++);
			if (ind_max == ind_min){//it is smaller than the minimum y so far
				for (int i = 2; i < nv; i++)
					pminmax[i-2] = tsptable[ind_min][i];
				return;
			}
			if (ind_max< nl && tsptable[ind_max][0] == tsptable[ind_min][0]){//found one 
				double tmp =  (it - tsptable[ind_max-1][1]) / (tsptable[ind_max][1] - tsptable[ind_max-1][1]);
				for (int i = 2; i < nv; i++)
					pminmax[i-2] = (float) (tsptable[ind_max-1][i] + tmp * (tsptable[ind_max][i] - tsptable[ind_max-1][i])); 
			} else {// did not find one
				for (int i = 2; i < nv; i++)
					pminmax[i-2] = tsptable[ind_max - 1][i];
			}
			return;
		}	
		//in middle range
		//we have to find out to which line that  <is, it> lies on
		for(ind_max = index;ind_max < nl && it > tsptable[ind_max][1] 
						&&  tsptable[ind_max][0] == tsptable[index][0]; ind_max++); 
		// The clones give p1 and p2 the same length as pminmax, so the i-2 indexing fits.
		float[] p1 = pminmax.clone(), p2 = pminmax.clone(); 
		if (ind_max == index){
			for (int i = 2; i < nv; i++)
				p1[i-2] = tsptable[index][i];	
		}else if (ind_max < nl && tsptable[ind_max][0] == tsptable[index][0]){
			double tmp =  (it - tsptable[ind_max-1][1]) / (tsptable[ind_max][1] - tsptable[ind_max-1][1]);
			for (int i = 2; i < nv; i++)
				p1[i-2] = (float) (tsptable[ind_max-1][i] + tmp * (tsptable[ind_max][i] - tsptable[ind_max-1][i]));
			
		} else {
			for (int i = 2; i < nv; i++)
				p1[i-2] = tsptable[ind_max - 1][i];	
		}
				
		//form another line 
		for (ind_min = index - 1; ind_min >= 0 && tsptable[ind_min][0] == tsptable[index - 1][0] ; ind_min--);
		ind_min++;
		for(ind_max = ind_min;ind_max < nl && it > tsptable[ind_max][1] 
							&& tsptable[ind_max][0] == tsptable[ind_min][0]; ind_max++);
		if (ind_max == ind_min){//it is smaller than the minimum y so far
			for (int i = 2; i < nv; i++)
				p2[i-2] = tsptable[ind_min][i];
		} else if (ind_max< nl && tsptable[ind_max][0] == tsptable[ind_min][0]){//found one 
			double tmp =  (it - tsptable[ind_max-1][1]) / (tsptable[ind_max][1] - tsptable[ind_max-1][1]);
			for (int i = 2; i < nv; i++)
				p2[i-2] = (float) (tsptable[ind_max-1][i] + tmp * (tsptable[ind_max][i] - tsptable[ind_max-1][i]));
		} else {// did not find one
				for (int i = 2; i < nv; i++)
					p2[i-2] = tsptable[ind_max - 1][i];
		}
		// This blends the two groups along column 0. From the test table, is=0.3 and it=1 give
		// tmp=(0.3-0.1)/0.9=2/9, p2=3 and p1=30, so the result is 3+27*2/9=9.
		double tmp = (is - tsptable[index-1][0]) / (tsptable[index][0] - tsptable[index-1][0]);	
		for (int i = 2; i < nv; i++){
			pminmax[i-2] = (float) (p2[i-2] + (p1[i-2] - p2[i-2]) * tmp);
		}
    }
    
    /**
     * These are self-checks that run only when assertions are enabled with -ea.
     */
    public static void main(String[] args) {
        float[][] tptable=new float[][]{{0.1f, 3f, 3f, 3f}, {0.4f, 6f, 9f, 0f}, {1.0f, 36f, 15f, -12f}};
        float[] pminmax = new float[3];
        boolean b;
        interpTuple(tptable, -0.1f, pminmax);
        b = Math.abs(pminmax[0] - tptable[0][1])<1e-5 && 
    		Math.abs(pminmax[1] - tptable[0][2])<1e-5 &&
    		Math.abs(pminmax[2] - tptable[0][3])<1e-5 ;
        assert b : "start values are wrong";
        interpTuple(tptable, 0.3f, pminmax);
        b = Math.abs(pminmax[0] - 5f)<1e-5 && 
    		Math.abs(pminmax[1] - 7f)<1e-5 &&
    		Math.abs(pminmax[2] - 1f)<1e-5 ;
        assert b : "middle 1 values are wrong";
        interpTuple(tptable, 0.7f, pminmax);
        b = Math.abs(pminmax[0] - 21f)<1e-5 && 
    		Math.abs(pminmax[1] - 12f)<1e-5 &&
    		Math.abs(pminmax[2] - (-6f))<1e-5 ;
        assert b : "middle 2 values are wrong";
        interpTuple(tptable, 10.0f, pminmax);
        b = Math.abs(pminmax[0] - tptable[2][1])<1e-5 && 
    		Math.abs(pminmax[1] - tptable[2][2])<1e-5 &&
    		Math.abs(pminmax[2] - tptable[2][3])<1e-5 ;
        assert b : "end values are wrong";
        // This is the two-key table, with groups 0.1 and 1.0 on column 0, each keyed 2 and 5 on
        // column 1.
        tptable=new float[][]{{0.1f, 2f, 3f, 3f, 3f}, {0.1f, 5f, 6f, 9f, 0f},
      		  {1.0f, 2f, 30f, 0.3f, 3f},{1.0f, 5f, 60f, 0.9f, 12f}};
		pminmax = new float[3];
		interpTuple(tptable, -0.1f, 1.0f, pminmax);
        b = Math.abs(pminmax[0] - tptable[0][2])<1e-5 && 
    		Math.abs(pminmax[1] - tptable[0][3])<1e-5 &&
    		Math.abs(pminmax[2] - tptable[0][4])<1e-5 ;
        assert b : "start 1 values are wrong";
		interpTuple(tptable, -0.1f, 4.0f, pminmax);
        b = Math.abs(pminmax[0] - 5f)<1e-5 && 
    		Math.abs(pminmax[1] - 7f)<1e-5 &&
    		Math.abs(pminmax[2] - 1f)<1e-5 ;
        assert b : "start 2 values are wrong";
		interpTuple(tptable, -0.1f, 10.0f, pminmax);
        b = Math.abs(pminmax[0] - 6f)<1e-5 && 
    		Math.abs(pminmax[1] - 9f)<1e-5 &&
    		Math.abs(pminmax[2] - 0f)<1e-5 ;
        assert b : "start 3 values are wrong";
        
		interpTuple(tptable, 0.3f, 1.0f, pminmax);
        b = Math.abs(pminmax[0] - 9f)<1e-5 && 
    		Math.abs(pminmax[1] - 2.4)<1e-5 &&
    		Math.abs(pminmax[2] - 3.0f)<1e-5 ;
        
        assert b : "middle 1 values are wrong";
		interpTuple(tptable, 0.3f, 6.0f, pminmax);
        b = Math.abs(pminmax[0] - 18f)<1e-5 && 
    		Math.abs(pminmax[1] - 7.2f)<1e-5 &&
    		Math.abs(pminmax[2] - 2.6666666666666665)<1e-5 ;
        assert b : "middle 2 values are wrong";
		interpTuple(tptable, 0.3f, 4.0f, pminmax);
        b = Math.abs(pminmax[0] - 15f)<1e-5 && 
    		Math.abs(pminmax[1] - 5.6f)<1e-5 &&
    		Math.abs(pminmax[2] - 2.7777777777777777)<1e-5 ;     
        assert b : "middle 3 values are wrong";
        
		interpTuple(tptable, 10.0f, 0f, pminmax);
        b = Math.abs(pminmax[0] - 30f)<1e-5 && 
    		Math.abs(pminmax[1] - 0.3)<1e-5 &&
    		Math.abs(pminmax[2] - 3f)<1e-5 ;        
        assert b : "end 1 values are wrong";       
        
		interpTuple(tptable, 10.0f, 3f, pminmax);
        b = Math.abs(pminmax[0] - 40f)<1e-5 && 
    		Math.abs(pminmax[1] - 0.5)<1e-5 &&
    		Math.abs(pminmax[2] - (6f))<1e-5 ;          
        assert b : "end 2 values are wrong";

        interpTuple(tptable, 10.0f, 10f, pminmax);
        b = Math.abs(pminmax[0] - tptable[3][2])<1e-5 && 
    		Math.abs(pminmax[1] - tptable[3][3])<1e-5 &&
    		Math.abs(pminmax[2] - tptable[3][4])<1e-5 ;
        assert b : "end 3 values are wrong";
    }
}
