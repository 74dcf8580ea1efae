package org.calmemex.javaseis.io;

import java.util.Arrays;
import java.util.Comparator;

import org.javaseis.array.ElementType;
import org.javaseis.grid.GridDefinition;
import org.javaseis.io.Seisio;
import org.javaseis.properties.TraceProperties;
import org.javaseis.util.PacifierSlf4j;
import org.javaseis.util.SeisException;

/**
 * Creates a dataset holding the frames of an open input dataset in a new order. Each frame's key
 * is the values of the sort keys (INT or LONG trace properties) in its first trace; frames are
 * ordered by the first key, then the next, and frames with equal keys keep their input order.
 * The output has the input's grid, data definition and trace properties, and is filled frame
 * after frame (axis 2 fastest).
 */
public class SortCreate {

	Seisio input;
	String outputPath;
	String[] sortKeys;
	PacifierSlf4j pacifier;

	public SortCreate(Seisio input, String outputPath, String[] sortKeys, PacifierSlf4j pacifier) {
		this.input = input;
		this.outputPath = outputPath;
		this.sortKeys = sortKeys;
		this.pacifier = pacifier;
	}

	public void create() throws SeisException {
		GridDefinition grid = input.getGridDefinition();
		long[] lengths = grid.getAxisLengths();
		int nframe = 1;
		for (int i = 2; i < lengths.length; i++)
			nframe *= lengths[i];
		int[][] positions = new int[nframe][];
		long[][] keys = new long[nframe][sortKeys.length];
		int[] pos = new int[lengths.length];
		for (int k = 0; k < nframe; k++) {
			positions[k] = pos.clone();
			input.setPosition(pos);
			input.readFrame();
			TraceProperties tp = input.getTraceProperties();
			tp.setTraceIndex(0);
			ElementType[] types = tp.getTypes();
			for (int j = 0; j < sortKeys.length; j++) {
				int index = Arrays.asList(tp.getNames()).indexOf(sortKeys[j]);
				keys[k][j] = index >= 0 && types[index] == ElementType.LONG ? tp.getLong(sortKeys[j]) : tp.getInt(sortKeys[j]);
			}
			for (int i = 2; i < lengths.length && ++pos[i] == lengths[i]; i++)
				pos[i] = 0;
		}
		Integer[] order = new Integer[nframe];
		for (int k = 0; k < nframe; k++)
			order[k] = k;
		Arrays.sort(order, new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				return Arrays.compare(keys[a], keys[b]);
			}
		});

		Seisio output = Seisio.create(outputPath, grid, input.getDataDefinition(), input.getTraceProperties());
		try {
		float[][] in = input.getTraceDataArray(), out = output.getTraceDataArray();
		TraceProperties inProps = input.getTraceProperties(), outProps = output.getTraceProperties();
		for (int k = 0; k < nframe; k++) {
			input.setPosition(positions[order[k]]);
			int ntrc = input.readFrame();
			for (int j = 0; j < ntrc; j++) {
				System.arraycopy(in[j], 0, out[j], 0, in[j].length);
				inProps.setTraceIndex(j);
				outProps.setTraceIndex(j);
				outProps.copy(inProps);
			}
			output.writeFrame(positions[k], ntrc);
			pacifier.tick();
		}
		} finally {
			output.close();
		}
	}
}
