/*
 * Opens the dataset path in args[0] with JSMovieSource in a movie viewer; without arguments, a
 * random 100 by 100 by 100 array is shown.
 */
package org.calmemex.apps;

import org.calmemex.javaseis.plot.JSMovieSource;
import org.calmemex.javaseis.plot.JavaSeisMovie;

import edu.mines.jtk.util.ArrayMath;

public class ViewJavaSeisAWS {

	public static void main( String[] args) throws Exception {

		if ( args == null || args.length < 1) {
			JavaSeisMovie.arrayMovie( ArrayMath.randfloat( 100, 100, 100));
		} else {
			JavaSeisMovie.displayAndWait( new JSMovieSource( args[0]));

		}
	}

}
