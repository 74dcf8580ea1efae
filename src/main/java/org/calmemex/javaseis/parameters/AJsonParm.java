/*
 * Empty abstract base type with no fields or methods of its own.
 */
package org.calmemex.javaseis.parameters;

public abstract class AJsonParm {}
