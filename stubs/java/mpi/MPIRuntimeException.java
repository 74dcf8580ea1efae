/*
 * Stand-in: MPJ Express (Debian's libmpj-java) has no mpi.MPIRuntimeException, which MPITranspose
 * throws to pass on an MPIException unchecked. Only the members this project calls; see README.md,
 * "Run MPITranspose".
 */
package mpi;

public class MPIRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MPIRuntimeException(Throwable cause) {
		super(cause);
	}
}
