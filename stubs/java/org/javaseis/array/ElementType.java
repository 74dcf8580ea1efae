/*
 * Stand-in for the JavaSeis core library's ElementType, which no package registry serves.
 * The element types of the project's arrays, with their primitive and boxed classes.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.array;

public enum ElementType {
	BYTE(Byte.TYPE, Byte.class), SHORT(Short.TYPE, Short.class), INT(Integer.TYPE, Integer.class),
	LONG(Long.TYPE, Long.class), FLOAT(Float.TYPE, Float.class), DOUBLE(Double.TYPE, Double.class),
	BOOLEAN(Boolean.TYPE, Boolean.class), STRING(String.class, String.class), OBJECT(Object.class, Object.class),
	VOID(Void.TYPE, Void.class);

	public static final ElementType byteType = BYTE;
	public static final ElementType shortType = SHORT;
	public static final ElementType intType = INT;
	public static final ElementType longType = LONG;
	public static final ElementType floatType = FLOAT;
	public static final ElementType doubleType = DOUBLE;

	private final Class<?> primitiveClass, objectClass;

	ElementType(Class<?> primitiveClass, Class<?> objectClass) {
		this.primitiveClass = primitiveClass;
		this.objectClass = objectClass;
	}

	public Class<?> getPrimitiveClass() {
		return primitiveClass;
	}

	public Class<?> getObjectClass() {
		return objectClass;
	}

	public Class<?> getElementClass() {
		return primitiveClass;
	}

	/** The type of an element class (primitive or boxed); any other class is OBJECT. */
	public static ElementType getElementType(Class<?> c) {
		for (ElementType t : values())
			if (t != OBJECT && (t.primitiveClass == c || t.objectClass == c))
				return t;
		return OBJECT;
	}

	/** The type of the innermost elements of an array (or of a scalar's class). */
	public static ElementType getElementType(Object array) {
		Class<?> c = array.getClass();
		while (c.isArray())
			c = c.getComponentType();
		return getElementType(c);
	}
}
