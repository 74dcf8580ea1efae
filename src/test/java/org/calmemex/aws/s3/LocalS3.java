package org.calmemex.aws.s3;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Test helper: starts the S3 stand-in, s3rver (stubs/s3, installed by npm ci --prefix stubs/s3),
 * once per JVM on a free loopback port with the bucket BUCKET and JscAwsS3Parms's default one,
 * points calmemex.s3.endpoint at it and stops it at exit.
 */
public class LocalS3 {

	public static final String BUCKET = "calmemex-test";
	static final String SCRIPT = "stubs/s3/s3rver.js";
	static Process process;

	public static synchronized void start() throws IOException, InterruptedException {
		if (process != null)
			return;
		if (!new File("stubs/s3/node_modules/s3rver").isDirectory())
			throw new IllegalStateException("s3rver is not installed: run npm ci --prefix stubs/s3");
		int port;
		try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = ss.getLocalPort();
		}
		Path dir = Files.createTempDirectory("s3rver");
		process = new ProcessBuilder("node", SCRIPT, "-d", dir.toString(), "-a", "127.0.0.1",
				"-p", "" + port, "--silent", "--configure-bucket", BUCKET,
				"--configure-bucket", new JscAwsS3Parms().awsBucket)
				.redirectErrorStream(true).redirectOutput(dir.resolve("s3rver.log").toFile()).start();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			process.destroy();
			try (Stream<Path> s = Files.walk(dir)) {
				s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			} catch (IOException e) {
			}
		}));
		for (int i = 0; i < 300 && process.isAlive(); i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				System.setProperty(JscAwsS3.ENDPOINT_PROPERTY, "http://127.0.0.1:" + port);
				return;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("s3rver did not start, see " + dir.resolve("s3rver.log"));
	}
}
