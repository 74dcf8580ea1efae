package org.calmemex.aws.s3;

import java.util.Arrays;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.properties.IJscFrameProperties;
import org.calmemex.javaseis.properties.JscFileProperties;
import org.javaseis.util.SeisException;

/**
 * Reads a JscAwsS3 dataset as one continuous record in time: the frames of a volume follow each
 * other, and so do the volumes. Sample s of the record is sample s%nsamp of frame s/nsamp, counting
 * frames across volumes. Windows of any length may start anywhere and span frames and volumes.
 */
public class JscS3Continuous {

	JscAwsS3 jsc;
	int winLen, nsamp, ntrc, nframe, nvol;
	double dt;
	/** Frame last read, counted across volumes, and its traces */
	long cacheFrame = -1;
	float[][] cacheTrcs;
	/** Position of the frame holding the first sample of the last window read */
	int[] lastPos = new int[4];

	/**
	 * @param awsProfile profile in the AWS credentials file
	 * @param awsRegion AWS region, or "default"
	 * @param localPath local dataset directory
	 * @param winLen window length in samples; 0 means the frame length
	 */
	public JscS3Continuous(String awsProfile, String awsRegion, String localPath, int winLen) throws SeisException {
		jsc = new JscAwsS3(awsProfile, awsRegion);
		try {
			jsc.open(localPath);
		} catch (SeisException e) {
			jsc.shutdown();
			throw e;
		}
		int[] shape = jsc.getFileProperties().shape;
		nsamp = shape[0];
		ntrc = shape[1];
		nframe = shape[2];
		nvol = shape[3];
		dt = jsc.getFileProperties().sampleInterval;
		this.winLen = (winLen == 0) ? nsamp : winLen;
		cacheTrcs = jsc.allocateTraceArray();
	}

	/**
	 * Open with the "default" AWS profile and region.
	 */
	public JscS3Continuous(String localPath, int winLen) throws SeisException {
		this("default", "default", localPath, winLen);
	}

	public int getWindowLength() {
		return winLen;
	}

	/**
	 * @return {nsamp, ntrc, nframe, nvol} of the dataset
	 */
	public int[] getFileShape() {
		return new int[] { nsamp, ntrc, nframe, nvol };
	}

	/**
	 * @return the sample interval in seconds
	 */
	public double getSampleRate() {
		return dt;
	}

	public int getTracesPerFrame() {
		return ntrc;
	}

	/**
	 * @return the index in the continuous record of the sample at time t0 (seconds) in a frame
	 */
	public long getContinuousSample(int frame, int volume, double t0) {
		return ((long) volume * nframe + frame) * nsamp + Math.round(t0 / dt);
	}

	/**
	 * Copy n samples of every trace, from startSample of the continuous record on, into
	 * buf[trace][0..n-1]. Samples before the start or past the end of the record are zero.
	 * @return the number of samples taken from the record
	 */
	public int getFrameAt(long startSample, int n, float[][] buf) throws SeisException {
		long total = (long) nvol * nframe * nsamp;
		int count = 0;
		for (int i = 0; i < n;) {
			long is = startSample + i;
			int len;
			if (is < 0 || is >= total) {
				len = (int) Math.min(n - i, (is < 0) ? -is : n - i);
				for (int j = 0; j < ntrc; j++)
					Arrays.fill(buf[j], i, i + len, 0f);
			} else {
				int i0 = (int) (is % nsamp);
				len = Math.min(n - i, nsamp - i0);
				readFrame(is / nsamp);
				for (int j = 0; j < ntrc; j++)
					System.arraycopy(cacheTrcs[j], i0, buf[j], i, len);
				count += len;
			}
			i += len;
		}
		long f = Math.max(0, Math.min(total - 1, startSample)) / nsamp;
		lastPos[2] = (int) (f % nframe);
		lastPos[3] = (int) (f / nframe);
		return count;
	}

	void readFrame(long frame) throws SeisException {
		if (frame == cacheFrame)
			return;
		cacheFrame = -1;
		jsc.getFrameTraces(cacheTrcs, new int[] { 0, 0, (int) (frame % nframe), (int) (frame / nframe) });
		cacheFrame = frame;
	}

	/**
	 * @return an array for one window, [ntrc][winLen]
	 */
	public float[][] allocateFrame() {
		return new float[ntrc][winLen];
	}

	/**
	 * Read the trace headers of the frame that holds the first sample of the last window read.
	 */
	public int readTraceHeaders(int[][] hdrs) throws SeisException {
		return jsc.getFrameHeaders(hdrs, lastPos);
	}

	/**
	 * Read the trace properties of the frame that holds the first sample of the last window read.
	 */
	public IJscFrameProperties readTraceProperties() throws SeisException {
		return jsc.getFrameProperties(lastPos);
	}

	/**
	 * @return the context of the dataset, a JavaSeisContext
	 */
	public IJavaSeisContext getJavaSeisContext() throws SeisException {
		return jsc.getJavaSeisContext();
	}

	public JscFileProperties getFileProperties() throws SeisException {
		return jsc.getFileProperties();
	}

	public void close() {
		shutdown();
	}

	public void shutdown() {
		jsc.shutdown();
	}
}
