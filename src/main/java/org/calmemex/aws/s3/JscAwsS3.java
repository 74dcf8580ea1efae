package org.calmemex.aws.s3;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.calmemex.javaseis.context.JavaSeisContext;
import org.calmemex.javaseis.properties.IJscFrameProperties;
import org.calmemex.javaseis.properties.JscFileProperties;
import org.calmemex.javaseis.properties.JscFrameProperties;
import org.javaseis.util.SeisException;

import com.amazonaws.AmazonClientException;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.profile.ProfileCredentialsProvider;
import com.amazonaws.regions.DefaultAwsRegionProviderChain;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.S3Object;

/**
 * A 4-D JavaSeis dataset stored on AWS S3, read and written frame by frame.
 * <p>
 * Axes are 0 samples, 1 traces, 2 frames, 3 volumes; positions are zero based, pos[2] is the frame
 * and pos[3] the volume. The local dataset directory holds JscFileProperties.json. In the bucket,
 * under the prefix, are a copy of it and, for each frame written, the objects
 * {@code <vol>:<frame>/Traces} (ntrc*nsamp float32 little endian, trace after trace) and
 * {@code <vol>:<frame>/Properties} (JSON of the trace properties). A frame that has no object reads
 * as zeros with no live traces.
 */
public class JscAwsS3 {

	/**
	 * Java system property: when set, every S3 client uses this endpoint (e.g.
	 * http://127.0.0.1:4568) with path-style access.
	 */
	public static final String ENDPOINT_PROPERTY = "calmemex.s3.endpoint";

	AmazonS3 s3;
	String awsRegion;
	String localPath;
	JscFileProperties fileProperties;
	int nsamp, ntrc;

	/**
	 * Connect to S3 with the credentials of a named profile.
	 * @param awsProfile profile in the AWS credentials file
	 * @param awsRegion AWS region, or "default" for the SDK's default region (us-east-1 if none)
	 * @throws SeisException if the credentials cannot be loaded
	 */
	public JscAwsS3(String awsProfile, String awsRegion) throws SeisException {
		if (awsRegion.equals("default")) {
			try {
				awsRegion = new DefaultAwsRegionProviderChain().getRegion();
			} catch (AmazonClientException e) {
				awsRegion = "us-east-1";
			}
		}
		this.awsRegion = awsRegion;
		try {
			ProfileCredentialsProvider pcp = new ProfileCredentialsProvider(awsProfile);
			s3 = clientBuilder(awsRegion)
					.withCredentials(new AWSStaticCredentialsProvider(pcp.getCredentials())).build();
		} catch (Exception e) {
			throw new SeisException("Cannot load AWS credentials for profile " + awsProfile, e);
		}
	}

	/**
	 * A client builder for S3 in a region (null for the SDK's default). When the system property
	 * calmemex.s3.endpoint is set, the client uses that endpoint with path-style access, and sends
	 * uploads whole rather than in aws-chunked encoding, which a local server may not decode.
	 */
	public static AmazonS3ClientBuilder clientBuilder(String awsRegion) {
		AmazonS3ClientBuilder builder = AmazonS3ClientBuilder.standard();
		String endpoint = System.getProperty(ENDPOINT_PROPERTY);
		if (endpoint != null)
			return builder.withEndpointConfiguration(new EndpointConfiguration(endpoint,
					awsRegion == null ? "us-east-1" : awsRegion)).withPathStyleAccessEnabled(true)
					.withChunkedEncodingDisabled(true);
		if (awsRegion != null)
			builder.setRegion(awsRegion);
		return builder;
	}

	/**
	 * @return true if the local directory holds a JscAwsS3 dataset (its JscFileProperties.json)
	 */
	public static boolean isJsAwsS3(String localPath) {
		return new File(localPath, JscFileProperties.FILE_NAME).isFile();
	}

	/**
	 * Open an existing dataset from its local directory.
	 */
	public void open(String localPath) throws SeisException {
		if (!isJsAwsS3(localPath))
			throw new SeisException("Not a JscAwsS3 dataset: " + localPath);
		this.localPath = localPath;
		setFileProperties(JscFileProperties.fromDirectory(localPath));
	}

	/**
	 * Create a new dataset's local directory and its JscFileProperties.json. Call openRemote next
	 * to place it in a bucket.
	 * @param localPath the local dataset directory
	 * @param fp the dataset description, copied
	 * @param overwrite replace an existing dataset at localPath
	 */
	public void create(String localPath, JscFileProperties fp, boolean overwrite) throws SeisException {
		if (isJsAwsS3(localPath) && !overwrite)
			throw new SeisException("Dataset exists and overwrite is false: " + localPath);
		File dir = new File(localPath);
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new SeisException("Could not create dataset directory " + localPath);
		this.localPath = localPath;
		setFileProperties(JscFileProperties.fromJsonString(fp.toJsonString()));
		fileProperties.toDirectory(localPath);
	}

	/**
	 * Bind the dataset made by create to a bucket and prefix: both are recorded in the local
	 * JscFileProperties.json, and a copy of it is put under the prefix.
	 */
	public void openRemote(String awsBucket, String awsPrefix) throws SeisException {
		fileProperties.awsBucket = awsBucket;
		fileProperties.awsPrefix = awsPrefix;
		fileProperties.awsRegion = awsRegion;
		fileProperties.toDirectory(localPath);
		putObject(key(JscFileProperties.FILE_NAME), fileProperties.toJsonString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Create a new, empty dataset with the description of an existing one, in the same bucket
	 * under another prefix.
	 * @param existingPath local directory of the existing dataset
	 * @param localPath local directory of the new dataset
	 * @param awsPrefix prefix of the new dataset in the bucket
	 * @param overwrite replace an existing dataset at localPath
	 */
	public void createFromExisting(String existingPath, String localPath, String awsPrefix, boolean overwrite)
			throws SeisException {
		JscFileProperties fp = JscFileProperties.fromDirectory(existingPath);
		create(localPath, fp, overwrite);
		openRemote(fp.awsBucket, awsPrefix);
	}

	void setFileProperties(JscFileProperties fp) {
		fileProperties = fp;
		nsamp = fp.shape[0];
		ntrc = fp.shape[1];
	}

	public JscFileProperties getFileProperties() {
		return fileProperties;
	}

	/**
	 * @return a new context for the dataset's grid, which the caller may change
	 */
	public JavaSeisContext getJavaSeisContext() {
		return new JavaSeisContext(fileProperties.getGridDefinition());
	}

	/**
	 * @return an array for one frame, [ntrc][nsamp]
	 */
	public float[][] allocateTraceArray() {
		return new float[ntrc][nsamp];
	}

	/**
	 * Read the traces of the frame at pos into trcs[trace][sample].
	 * @return the number of live traces, the ones written; the others are zero
	 */
	public int getFrameTraces(float[][] trcs, int[] pos) throws SeisException {
		byte[] b = getObject(key(pos, "Traces"));
		int nlive = (b == null) ? 0 : b.length / (4 * nsamp);
		FloatBuffer fb = (b == null) ? null : ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer();
		for (int j = 0; j < ntrc && j < trcs.length; j++) {
			if (j < nlive)
				fb.get(trcs[j], 0, nsamp);
			else
				Arrays.fill(trcs[j], 0, nsamp, 0f);
		}
		return nlive;
	}

	/**
	 * Write the first ntrc traces of trcs[trace][sample] as the frame at pos. Traces shorter than
	 * the frame (event windows, as GenerateSyntheticData.writeRealSynthData writes) end in zeros.
	 */
	public void putFrameTraces(int ntrc, float[][] trcs, int[] pos) throws SeisException {
		ByteBuffer bb = ByteBuffer.allocate(4 * ntrc * nsamp).order(ByteOrder.LITTLE_ENDIAN);
		FloatBuffer fb = bb.asFloatBuffer();
		for (int j = 0; j < ntrc; j++)
			fb.put(trcs[j], 0, Math.min(nsamp, trcs[j].length)).position((j + 1) * nsamp);
		putObject(key(pos, "Traces"), bb.array());
	}

	/**
	 * Read the trace headers of the frame at pos: hdrs[trace] gets the values of the INTEGER trace
	 * properties, in the dataset's property order.
	 * @return the number of live traces
	 */
	public int getFrameHeaders(int[][] hdrs, int[] pos) throws SeisException {
		JscFrameProperties p = (JscFrameProperties) getFrameProperties(pos);
		for (int j = 0; j < ntrc && j < hdrs.length; j++) {
			p.setTraceIndex(j);
			int k = 0;
			for (int i = 0; i < fileProperties.tracePropertyNames.length; i++)
				if (fileProperties.tracePropertyTypes[i].equals("INTEGER") && k < hdrs[j].length)
					hdrs[j][k++] = (Integer) p.get(fileProperties.tracePropertyNames[i]);
		}
		return p.getLiveTraceCount();
	}

	/**
	 * Read the trace properties of the frame at pos.
	 */
	public IJscFrameProperties getFrameProperties(int[] pos) throws SeisException {
		byte[] b = getObject(key(pos, "Properties"));
		if (b == null)
			return new JscFrameProperties(fileProperties, ntrc);
		return JscFrameProperties.fromJsonString(fileProperties, ntrc, new String(b, StandardCharsets.UTF_8));
	}

	/**
	 * Write the properties of the first ntrc traces of p as those of the frame at pos. With p null
	 * (a SeismicDataHandler that takes its coordinates from a channel table reads none) nothing is
	 * written, and the frame's properties read as defaults.
	 */
	public void putFrameProperties(int ntrc, IJscFrameProperties p, int[] pos) throws SeisException {
		if (p == null)
			return;
		JscFrameProperties fp = new JscFrameProperties(fileProperties, ntrc);
		for (int j = 0; j < ntrc; j++) {
			p.setTraceIndex(j);
			fp.setTraceIndex(j);
			for (String name : fileProperties.tracePropertyNames)
				fp.put(name, p.get(name));
		}
		putObject(key(pos, "Properties"), fp.toJsonString(ntrc).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Release the S3 client.
	 */
	public void shutdown() {
		if (s3 != null)
			s3.shutdown();
		s3 = null;
	}

	String key(String name) {
		String prefix = fileProperties.awsPrefix;
		if (prefix == null || prefix.length() == 0)
			return name;
		return prefix.endsWith("/") ? prefix + name : prefix + "/" + name;
	}

	String key(int[] pos, String name) {
		return key(pos[3] + ":" + pos[2] + "/" + name);
	}

	void putObject(String key, byte[] b) throws SeisException {
		ObjectMetadata md = new ObjectMetadata();
		md.setContentLength(b.length);
		try {
			s3.putObject(fileProperties.awsBucket, key, new ByteArrayInputStream(b), md);
		} catch (AmazonClientException e) {
			throw new SeisException("Could not write s3://" + fileProperties.awsBucket + "/" + key, e);
		}
	}

	/**
	 * @return the object's bytes, or null if there is no such object
	 */
	byte[] getObject(String key) throws SeisException {
		try (S3Object o = s3.getObject(fileProperties.awsBucket, key); InputStream in = o.getObjectContent()) {
			return in.readAllBytes();
		} catch (AmazonS3Exception e) {
			if ("NoSuchKey".equals(e.getErrorCode()))
				return null;
			throw new SeisException("Could not read s3://" + fileProperties.awsBucket + "/" + key, e);
		} catch (AmazonClientException | IOException e) {
			throw new SeisException("Could not read s3://" + fileProperties.awsBucket + "/" + key, e);
		}
	}
}
