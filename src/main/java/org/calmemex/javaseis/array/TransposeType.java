package org.calmemex.javaseis.array;

/**
 * Axis orders for transposes. Axis 1 is the fastest-varying one (the last index of a MultiArray
 * shape): T132 keeps axis 1 and swaps axes 2 and 3, T213 swaps axes 1 and 2.
 */
public enum TransposeType {
  T12, T21, T123, T132, T213, T231, T1234, T1243, T1432, T12345
}
