/*
 * Stand-in for the JavaSeis core library's Seisio, which no package registry serves. It does not read
 * or write the JavaSeis format but a plain one of its own:
 *   <dataset>/Dataset.txt  text (key = value lines): grid, data definition, trace property
 *                          definitions and extended parameters;
 *   <dataset>/Traces.bin   frame after frame, each ntrc*nsamp 32-bit floats (big-endian), trace after trace;
 *   <dataset>/Headers.bin  frame after frame, each a 32-bit count of written traces followed by ntrc
 *                          trace property records (see TraceProperties).
 * Frames are numbered over axes 2.. with axis 2 fastest; frames never written read as zeros.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.io;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.javaseis.array.ElementType;
import org.javaseis.grid.GridDefinition;
import org.javaseis.properties.DataDefinition;
import org.javaseis.properties.ParameterSet;
import org.javaseis.properties.TraceProperties;
import org.javaseis.util.SeisException;

public class Seisio {

	static final String DESCRIPTION = "Dataset.txt", TRACES = "Traces.bin", HEADERS = "Headers.bin";

	File dir;
	GridDefinition grid;
	DataDefinition dataDefinition;
	TraceProperties traceProperties;
	Map<String, ParameterSet> extendedParameters = new LinkedHashMap<>();
	RandomAccessFile traceFile, headerFile;
	int nsamp, ntrc;
	long nframe;
	float[][] traces;
	int[] position;

	/** Names a dataset; open or create it before use. */
	public Seisio(String path) {
		dir = new File(path);
	}

	public static boolean isJavaSeis(String path) {
		return new File(path, DESCRIPTION).isFile();
	}

	/**
	 * Creates the dataset directory (an existing dataset there is replaced) and returns it opened "rw".
	 */
	public static Seisio create(String path, GridDefinition grid, DataDefinition dataDefinition,
			TraceProperties traceProperties) throws SeisException {
		Seisio sio = new Seisio(path);
		sio.dir.mkdirs();
		if (!sio.dir.isDirectory())
			throw new SeisException("Could not create dataset directory " + path);
		sio.grid = grid;
		sio.dataDefinition = dataDefinition;
		sio.traceProperties = traceProperties;
		sio.writeDescription();
		new File(sio.dir, TRACES).delete();
		new File(sio.dir, HEADERS).delete();
		sio.open("rw");
		try {
			sio.traceFile.setLength(sio.nframe * sio.ntrc * sio.nsamp * 4L);
			sio.headerFile.setLength(sio.nframe * sio.headerFrameLength());
		} catch (IOException e) {
			throw new SeisException("Could not size dataset files in " + path, e);
		}
		return sio;
	}

	/** Opens the dataset for reading ("r") or reading and writing ("rw"). */
	public void open(String mode) throws SeisException {
		if (!isJavaSeis(dir.getPath()))
			throw new SeisException("Not a dataset: " + dir);
		try {
			readDescription();
			traceFile = new RandomAccessFile(new File(dir, TRACES), mode);
			headerFile = new RandomAccessFile(new File(dir, HEADERS), mode);
		} catch (IOException | RuntimeException e) {
			throw new SeisException("Could not open dataset " + dir + " with mode " + mode, e);
		}
		nsamp = (int) grid.getAxisLength(0);
		ntrc = grid.getNumDimensions() > 1 ? (int) grid.getAxisLength(1) : 1;
		nframe = 1;
		for (int i = 2; i < grid.getNumDimensions(); i++)
			nframe *= grid.getAxisLength(i);
		traces = new float[ntrc][nsamp];
		traceProperties = new TraceProperties(traceProperties.getNames(), traceProperties.getTypes(), ntrc);
		position = new int[grid.getNumDimensions()];
	}

	public GridDefinition getGridDefinition() {
		return grid;
	}

	public DataDefinition getDataDefinition() {
		return dataDefinition;
	}

	/** The trace properties of the frame last read, or to be written next. */
	public TraceProperties getTraceProperties() {
		return traceProperties;
	}

	/** The traces of the frame last read, or to be written next: [trace][sample], one array for every frame. */
	public float[][] getTraceDataArray() {
		return traces;
	}

	/** Sets the frame that readFrame reads (full-rank index position; axes 0 and 1 are ignored). */
	public void setPosition(int[] pos) {
		position = pos.clone();
	}

	/** Reads traces and trace properties of the frame at the position; returns the count of traces written there. */
	public int readFrame() throws SeisException {
		long frame = frameIndex(position);
		try {
			ByteBuffer b = ByteBuffer.allocate(ntrc * nsamp * 4);
			traceFile.seek(frame * b.capacity());
			traceFile.readFully(b.array());
			for (int j = 0; j < ntrc; j++)
				b.asFloatBuffer().get(j * nsamp, traces[j]);
			headerFile.seek(frame * headerFrameLength());
			int count = headerFile.readInt();
			headerFile.readFully(traceProperties.getBuffer().array());
			return count;
		} catch (IOException e) {
			throw new SeisException("Could not read frame " + Arrays.toString(position) + " of " + dir, e);
		}
	}

	/** Writes the first ntraces traces and trace properties to the frame at pos; the rest of the frame is zero. */
	public void writeFrame(int[] pos, int ntraces) throws SeisException {
		long frame = frameIndex(pos);
		try {
			ByteBuffer b = ByteBuffer.allocate(ntrc * nsamp * 4);
			for (int j = 0; j < ntraces; j++)
				b.asFloatBuffer().put(j * nsamp, traces[j]);
			traceFile.seek(frame * b.capacity());
			traceFile.write(b.array());
			ByteBuffer h = ByteBuffer.allocate(headerFrameLength());
			h.putInt(ntraces);
			h.put(traceProperties.getBuffer().array(), 0, ntraces * traceProperties.getRecordLength());
			headerFile.seek(frame * headerFrameLength());
			headerFile.write(h.array());
		} catch (IOException e) {
			throw new SeisException("Could not write frame " + Arrays.toString(pos) + " of " + dir, e);
		}
	}

	/** Stores a named parameter set in the dataset's text file. */
	public void addExtendedParameters(String name, ParameterSet parameters) throws SeisException {
		extendedParameters.put(name, parameters);
		writeDescription();
	}

	public void close() throws SeisException {
		try {
			if (traceFile != null)
				traceFile.close();
			if (headerFile != null)
				headerFile.close();
		} catch (IOException e) {
			throw new SeisException("Could not close dataset " + dir, e);
		}
	}

	long frameIndex(int[] pos) throws SeisException {
		long frame = 0, stride = 1;
		for (int i = 2; i < grid.getNumDimensions(); i++) {
			if (pos[i] < 0 || pos[i] >= grid.getAxisLength(i))
				throw new SeisException("Position " + Arrays.toString(pos) + " is outside dataset " + dir);
			frame += pos[i] * stride;
			stride *= grid.getAxisLength(i);
		}
		return frame;
	}

	int headerFrameLength() {
		return 4 + ntrc * traceProperties.getRecordLength();
	}

	static String join(Object array) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++)
			s.append(i == 0 ? "" : ",").append(java.lang.reflect.Array.get(array, i));
		return s.toString();
	}

	void writeDescription() throws SeisException {
		String[] props = traceProperties.getNames();
		ElementType[] types = traceProperties.getTypes();
		for (int i = 0; i < props.length; i++)
			props[i] += ":" + types[i];
		try (PrintWriter w = new PrintWriter(new File(dir, DESCRIPTION), "UTF-8")) {
			w.println("# Dataset of the JavaSeis stand-in (stubs/java/org/javaseis/io/Seisio.java); not the JavaSeis format.");
			w.println("Grid.AxisLengths = " + join(grid.getAxisLengths()));
			w.println("Grid.AxisLabels = " + join(grid.getAxisLabels()));
			w.println("Grid.AxisUnits = " + join(grid.getAxisUnits()));
			w.println("Grid.AxisDomains = " + join(grid.getAxisDomains()));
			w.println("Grid.LogicalOrigins = " + join(grid.getAxisLogicalOrigins()));
			w.println("Grid.LogicalDeltas = " + join(grid.getAxisLogicalDeltas()));
			w.println("Grid.PhysicalOrigins = " + join(grid.getAxisPhysicalOrigins()));
			w.println("Grid.PhysicalDeltas = " + join(grid.getAxisPhysicalDeltas()));
			w.println("DataDefinition.Format = " + dataDefinition.getFormat());
			w.println("TraceProperties = " + join(props));
			for (Map.Entry<String, ParameterSet> e : extendedParameters.entrySet())
				for (String key : e.getValue().getNames())
					w.println("ExtendedParameters." + e.getKey() + "." + key + " = " + e.getValue().getString(key));
		} catch (IOException e) {
			throw new SeisException("Could not write " + DESCRIPTION + " in " + dir, e);
		}
	}

	void readDescription() throws IOException {
		Properties p = new Properties();
		try (Reader r = new FileReader(new File(dir, DESCRIPTION), java.nio.charset.StandardCharsets.UTF_8)) {
			p.load(r);
		}
		String[] labels = split(p, "Grid.AxisLabels");
		int n = labels.length;
		long[] lengths = new long[n], lorigins = new long[n], ldeltas = new long[n];
		double[] porigins = new double[n], pdeltas = new double[n];
		String[] slengths = split(p, "Grid.AxisLengths"), slo = split(p, "Grid.LogicalOrigins"),
				sld = split(p, "Grid.LogicalDeltas"), spo = split(p, "Grid.PhysicalOrigins"), spd = split(p, "Grid.PhysicalDeltas");
		for (int i = 0; i < n; i++) {
			lengths[i] = Long.parseLong(slengths[i]);
			lorigins[i] = Long.parseLong(slo[i]);
			ldeltas[i] = Long.parseLong(sld[i]);
			porigins[i] = Double.parseDouble(spo[i]);
			pdeltas[i] = Double.parseDouble(spd[i]);
		}
		grid = new GridDefinition(n, lengths, labels, split(p, "Grid.AxisUnits"), split(p, "Grid.AxisDomains"),
				lorigins, ldeltas, porigins, pdeltas);
		dataDefinition = new DataDefinition(p.getProperty("DataDefinition.Format"));
		String[] props = split(p, "TraceProperties");
		String[] names = new String[props.length];
		ElementType[] types = new ElementType[props.length];
		for (int i = 0; i < props.length; i++) {
			names[i] = props[i].substring(0, props[i].lastIndexOf(':'));
			types[i] = ElementType.valueOf(props[i].substring(props[i].lastIndexOf(':') + 1));
		}
		traceProperties = new TraceProperties(names, types);
		extendedParameters.clear();
		for (String key : p.stringPropertyNames()) {
			if (!key.startsWith("ExtendedParameters."))
				continue;
			String rest = key.substring("ExtendedParameters.".length());
			String name = rest.substring(0, rest.indexOf('.'));
			if (!extendedParameters.containsKey(name))
				extendedParameters.put(name, new ParameterSet());
			extendedParameters.get(name).putString(rest.substring(name.length() + 1), p.getProperty(key));
		}
	}

	static String[] split(Properties p, String key) {
		String s = p.getProperty(key, "").trim();
		return s.isEmpty() ? new String[0] : s.split(",", -1);
	}
}
