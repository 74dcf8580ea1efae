/*
 * Stand-in for the JavaSeis core library's ElementType, which no package registry serves.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.array;

public enum ElementType {
	BYTE(Byte.TYPE, Byte.class), SHORT(Short.TYPE, Short.class), INT(Integer.TYPE, Integer.class),
	LONG(Long.TYPE, Long.class), FLOAT(Float.TYPE, Float.class), DOUBLE(Double.TYPE, Double.class),
	BOOLEAN(Boolean.TYPE, Boolean.class), OBJECT(Object.class, Object.class), STRING(String.class, String.class),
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

	public Class<?> getElementClass() {
		return primitiveClass;
	}

	public Class<?> getPrimitiveClass() {
		return primitiveClass;
	}

	public Class<?> getObjectClass() {
		return objectClass;
	}

	/** The type whose primitive or object class is c; OBJECT for any other class. */
	public static ElementType getElementType(Class<?> c) {
		for (ElementType t : values())
			if (t != OBJECT && (t.primitiveClass == c || t.objectClass == c))
				return t;
		return OBJECT;
	}

	/** The type of the innermost component of a possibly nested array: float[][] gives FLOAT. */
	public static ElementType getElementType(Object array) {
		Class<?> c = array.getClass();
		while (c.isArray())
			c = c.getComponentType();
		return getElementType(c);
	}
}
