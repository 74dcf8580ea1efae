/*
 * Reorders the traces of each frame by a list of one-based channel numbers from FrameSortParms.
 * init only checks that the list is present. process builds an index order from the list, then
 * copies a snapshot of the frame back row by row.
 */
package org.calmemex.processing.module.sort;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.IProcessModule;
import org.javaseis.util.SeisException;

/**
 * Reorders the traces of a frame. SORT_ORDER puts trace sortOrder[i]-1 at position i; traces the
 * order leaves out follow in their own order.
 */
public class FrameSort implements IProcessModule {

	public enum SortType { SORT_ORDER }

	FrameSortParms parms;

	@Override
	public void init(IJavaSeisContext context, IModuleParameters parms, int nsamp) throws SeisException {
		this.parms = (FrameSortParms) parms;
		if (this.parms.sortOrder == null)
			throw new SeisException("FrameSort: SORT_ORDER needs a sortOrder");
	}

	@Override
	public void process(int[] position, float[][] frame) throws SeisException {
		int ntrc = frame.length;
		int[] order = new int[ntrc];
		int k = 0;
		boolean[] used = new boolean[ntrc];
		// Channels out of range or already used are skipped. For example, sortOrder {3,1,3,9} on 4
		// traces gives order {2,0} here, and the loop below appends 1 and 3.
		for (int chan : parms.sortOrder) {
			int j = chan - 1;
			if (j >= 0 && j < ntrc && !used[j]) {
				order[k++] = j;
				used[j] = true;
			}
		}
		for (int j = 0; j < ntrc; j++) {
			if (!used[j]) order[k++] = j;
		}
		// Rows are snapshotted first because the frame is overwritten in place; copying straight
		// from frame would read rows that were already replaced.
		float[][] in = new float[ntrc][];
		for (int j = 0; j < ntrc; j++) in[j] = frame[j].clone();
		for (int j = 0; j < ntrc; j++) System.arraycopy(in[order[j]], 0, frame[j], 0, frame[j].length);
	}

	@Override
	public void finish() throws SeisException {
	}
}
