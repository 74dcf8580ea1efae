/*
 * Converts seismic event parameters to and from one-line CSV records and reads or writes whole
 * event files with a single header line. parse and toCsvString are the per-record pair:
 * toCsvString always writes every field, while parse accepts records cut off after the power, z or
 * vel fields. getList/getArray read files through parse, and putArray/putList write them through
 * toCsvString. eventInfo and decibels format a single event for display.
 */
package org.calmemex.eventlocation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.javaseis.util.SeisException;
import org.calmemex.parms.JsonUtil;

/**
 * 
 * Utilities for event parameters
 * 
 * Also reads and writes CSV
 */

public class SeismicEvent {
	public static String CSV_HEADER = "timeZero,frame,volume,count,power,x,y,z,t0,twin,vel,label,chanRange,mapType";

	/**
	 * Parse SeismicEventParms from Comma Separated Value representation
	 * @param buf information about one event in comma separated value format
	 * @return SeismicEventParms from parsing, see toCsvString
	 * @throws SeisException
	 */
	public static SeismicEventParms parse (String buf) throws SeisException {
		// comma separated value: timeZero,frame,volume,count,power[,x,y,z[,t0,twin,vel[,label][,chanRange,mapType]]]
		try {
			Scanner sc = new Scanner(buf);
			// Splitting on newlines as well as commas lets a line with a trailing line break still
			// parse.
			sc.useDelimiter("[,\n]");
			SeismicEventParms evtParms = new SeismicEventParms();
			// The time must be an ISO-8601 instant, the form Instant.toString writes, so records
			// from toCsvString round-trip.
			Instant t0 = Instant.parse(sc.next());
			evtParms.t0Seconds = t0.getEpochSecond();
			evtParms.t0Nanos = t0.getNano();		
			evtParms.frame = sc.nextInt();
			evtParms.volume = sc.nextInt();
			evtParms.count = sc.nextInt();
			evtParms.power = Double.parseDouble(sc.next().trim());
			if(sc.hasNext()) {
				evtParms.x = Double.parseDouble(sc.next().trim());
				evtParms.y = Double.parseDouble(sc.next().trim());
				evtParms.z = Double.parseDouble(sc.next().trim());
				if(sc.hasNext()) {
					evtParms.t0 = Float.parseFloat(sc.next().trim());
					evtParms.twin = Float.parseFloat(sc.next().trim());
					evtParms.vel = Float.parseFloat(sc.next().trim());
					// The label may appear alone, but chanRange is read only together with
					// mapType, so a record with a chanRange and no mapType fails to parse.
					if(sc.hasNext()) {
						evtParms.label = sc.next();
					}
					if(sc.hasNext()) {
						evtParms.chanRange = sc.next();
						evtParms.mapType = sc.next();
					}
				}
			}
			sc.close();
			return evtParms;
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new SeisException("Error parsing event from string: " + buf, e.getCause());
		}
	}

	/**
	 * Write comma separated value representation of event parameters as String
	 * @param evtParms a SeismicEventParms instance
	 * @return CSV representation: timeZero,frame,volume,count,power,x,y,z,t0,twin,vel,label,chanRange,mapType
	 */
	public static String toCsvString (SeismicEventParms evtParms) {
		StringBuffer buf = new StringBuffer();
		Instant t0 = Instant.ofEpochSecond(evtParms.t0Seconds, evtParms.t0Nanos);
		buf.append( t0.toString() + ",");
		// Locale.ROOT keeps '.' as the decimal mark so parse can read the file back; %f writes six
		// decimals, and a null label, chanRange or mapType is written as the text null.
		buf.append(String.format(Locale.ROOT, "%d,%d,%d,%f,%f,%f,%f,%f,%f,%f,%s,%s,%s", 
				evtParms.frame, evtParms.volume, evtParms.count, evtParms.power, 
				evtParms.x, evtParms.y, evtParms.z, 
				evtParms.t0, evtParms.twin, evtParms.vel, 
				evtParms.label, evtParms.chanRange, evtParms.mapType) );
		return buf.toString();
	}

	/**
	 * Represent event in JSON format
	 * @param evtParms a SeismicEventParms instance
	 * @return JSON string representation
	 */
	public static String toJson (SeismicEventParms evtParms) {
		return JsonUtil.toJsonString(evtParms);
	}

	/**
	 * User friendly event string for display
	 * @param evtParms
	 * @return short formatted info string
	 */
	public static String eventInfo (SeismicEventParms evtParms) {
		// Uses the default locale, unlike the CSV writer; the text is for display only and is not
		// parsed back.
		return String.format("F %d V %d X %-6.1f Y %-6.1f T0 %-5.1f DB %3.1f", 
				evtParms.frame, evtParms.volume, evtParms.x, evtParms.y, evtParms.t0, SeismicEvent.decibels(evtParms) );
	}

	public static double decibels (SeismicEventParms evtParms) {
		// Returns log10 of power, so power 1000 gives 3.0; any power below 1e-6, including zero
		// and negatives, gives 0.0.
		if (evtParms.power < 1.0e-6) return 0.0;
		return Math.log10(evtParms.power);
	}
	
	/**
	 * Parse list of events from an event (csv) file
	 * @param input path of input file
	 * @return
	 * @throws SeisException
	 */
	public static List<SeismicEventParms> getList (String input) 
			throws SeisException {
		File inputFile = new File(input);
		if (!(inputFile.canRead())) {
			throw new SeisException("Could not open input event list for read: " + input);
		}
		List<SeismicEventParms> eventList = new ArrayList<>();
		try (BufferedReader br = new BufferedReader(new FileReader(inputFile))) {
			// The first line is treated as the header and discarded; every later line must be one
			// parseable event, so a blank line ends the read with an error.
			String buf = br.readLine();		// header
			while ((buf = br.readLine()) != null) {
				eventList.add(parse(buf));
			}
			return eventList;
		} 
		catch (Exception e) {
			e.printStackTrace();
			throw new SeisException("Error parsing event list from " + input,
					e.getCause());
		}
	}

	public static SeismicEventParms[] getArray (String input) 
			throws SeisException {
		List<SeismicEventParms> eventList = getList(input);
		// Passing a zero-length array lets toArray allocate one of the right size.
		return eventList.toArray(new SeismicEventParms[0]);
	}

	public static void putArray(SeismicEventParms[] evtParms, String output) 
			throws SeisException {
		File outputFile = new File(output);
		// An existing file is truncated by the FileWriter below; a missing one is created first.
		if (!(outputFile.canWrite())) {
			try {
				outputFile.createNewFile();
			} 
			catch (IOException e) {
				e.printStackTrace();
				throw new SeisException("Could not open file for write: " 
						+ output, e.getCause());
			}
		}
		try (FileWriter fw = new FileWriter(outputFile)) {
			fw.write( CSV_HEADER + "\n");
			for (SeismicEventParms evt : evtParms) {
				fw.write(SeismicEvent.toCsvString(evt) + "\n");
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
			throw new SeisException("Error writing event list to " + output,
					e.getCause());
		}
	}

	/**
	 * Writes the same format as putArray, taking a List instead of an array.
	 */
	public static void putList (List<SeismicEventParms> evtParms, String output) 
			throws SeisException {
		File outputFile = new File(output);
		if (!(outputFile.canWrite())) {
			try {
				outputFile.createNewFile();
			} 
			catch (IOException e) {
				e.printStackTrace();
				throw new SeisException("Could not open file for write: " 
						+ output, e.getCause());
			}
		}
		try (FileWriter fw = new FileWriter(outputFile)) {
			fw.write( CSV_HEADER + "\n");
			for (SeismicEventParms evt : evtParms) {
				fw.write(SeismicEvent.toCsvString(evt) + "\n");
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
			throw new SeisException("Error writing event list to " + output,
					e.getCause());
		}
	}

	public static void main (String[] args) {
		try {
			List<SeismicEventParms> list = SeismicEvent.getList(
					"/home/analyst/Projects/MeagerDAS/Events/picks/ridge/Events_Day_25_SC_200.csv");
			for (SeismicEventParms evt : list) {
				System.out.println(SeismicEvent.eventInfo(evt));
			}
		}
		catch (SeisException e) {
			e.printStackTrace();
		}
	}
}
