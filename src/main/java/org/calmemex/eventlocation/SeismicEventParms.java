package org.calmemex.eventlocation;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

public class SeismicEventParms {
	
	// Onset timestamp and NOMINAL (Sensor, seconds) UTC time delay
	public long t0Seconds;
	/**
	 * Nanoseconds within t0Seconds, from 0 to 999,999,999, as given by Instant.
	 */
	public int t0Nanos;
	// Frame and Volume are used to shift to the nearest S3 object within a
	// labeled sub-volume.
	public int frame, volume;
	public int count;
	public double power;
	// X,Y,Z Location of originating event 
	// For earthquakes this can be a seismic hypocenter
	// For UAV events this corresponds to the shifting frame
	// The following coordinates are grid numbers of the depth domain starting at 0
	public double x,y,z;	
	// Onset T0 and Event duration TWIN 
	// T0 is typically set at an onset arrival
	// TWIN may be closed at the offset
	public float t0, twin, vel;
	public String label; // event label , provides an interpretation of the nature of the event, 
						// allowing summaries by type
	public String chanRange; // encodes the channel range that was used creating this event in form "start-end"
	public String mapType;	// Describes the MapType (SurfaceWaveKmig.MapType as String) that designated 
							//  this event when the solution attributes (X,Y,Z) were acquired

	Map<String, Double> optAttrs;
	
	public SeismicEventParms(){
		// A new event is stamped with the current time, not with a time taken from the data.
		Instant it0 = Instant.now();		
		this.t0Seconds = it0.getEpochSecond();
		this.t0Nanos = it0.getNano();
		this.frame = 0;
		this.volume = 0;
		this.count = 0;
		this.power = 0;
		this.z = 0;
		this.y = 0;
		this.x = 0;
		this.t0 = 0;
		// Defaults give a half-unit window and a velocity of 1000 until these are overwritten.
		this.twin = 0.5f;
		this.vel = 1000.0f;
		this.label = "none";
		this.chanRange = "1-380"; // Default chanRange
		this.mapType = SurfaceWaveKmig.MapType.STACK_POWER.toString();
		this.optAttrs = new HashMap<String,Double>();
	}
	
	public SeismicEventParms(SeismicEventParms parms){
		this.t0Seconds = parms.t0Seconds;
		this.t0Nanos = parms.t0Nanos;
		this.frame = parms.frame;
		this.volume = parms.volume;
		this.count = parms.count;
		this.power = parms.power;
		this.x = parms.x;
		this.y = parms.y;
		this.z = parms.z;
		this.t0 = parms.t0;
		this.twin = parms.twin;
		this.vel = parms.vel;
		this.label = parms.label;
		this.chanRange = parms.chanRange;
		this.mapType = parms.mapType;
		// The map is copied, so adding attributes to a copy leaves the original alone.
		// The strings are shared, but they are immutable.
		this.optAttrs = new HashMap<String,Double>(parms.optAttrs);
	}
	
	// Formats the event attributes as text
	public String eventAttributes(){
		// t0 is printed with two decimals, so edits finer than 0.01 do not show in this text.
		return String.format("V %d F %d t0 %4.2f twin %3.2f chanRange %s mapType %s label %s",
				volume, frame, t0, twin, chanRange, mapType, label
				);		
	}
		
}
