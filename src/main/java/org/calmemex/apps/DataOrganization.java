package org.calmemex.apps;

/**
 * How the frames of a DAS dataset hold time: WINDOWED keeps one recorded file (time window) per
 * frame, CONTINUOUS holds the whole record on one time axis (see BuildContinuous).
 */
public enum DataOrganization {
	WINDOWED, CONTINUOUS
}
