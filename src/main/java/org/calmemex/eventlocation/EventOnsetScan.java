package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.javaseis.util.SeisException;

public class EventOnsetScan {

	/**
	 * Onset scan over the windows of an event list. Arguments: AWS profile, AWS region, local
	 * dataset path, event list, window length and pad before the event t0, in samples.
	 */
	public static void main(String[] args) {
		try {
			scan(args);
		} catch (SeisException e) {
			e.printStackTrace();
			System.err.println("failed: " + e.getMessage());
			System.exit(-1);
		}
	}

	/**
	 * Play the event windows with the onset scan as process and overlay; the sample axis is in
	 * seconds from the window start.
	 * @return the scan
	 */
	static TimeZeroScan scan(String[] args) throws SeisException {
		WindowedEventSource wes = new WindowedEventSource(args[0], args[1], args[2], args[3],
				Integer.parseInt(args[4]));
		wes.setEventPad(Integer.parseInt(args[5]));
		int[] shape = wes.getShape();
		float dt = (float) wes.sio.getSampleRate();
		wes.getMovieParameters().deltaSample = dt;
		JavaSeisMovie jsm = new JavaSeisMovie(wes);
		TimeZeroScan tzs = new TimeZeroScan(shape[0], dt, shape[1], 32, 100.0f, 0.0f, 0.0f);
		jsm.addProcess(tzs);
		jsm.addOverlay(tzs);
		jsm.start();
		return tzs;
	}

}
