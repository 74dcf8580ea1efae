package org.calmemex.processing.framework;

import java.beans.PropertyChangeEvent;
import java.lang.reflect.Field;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.parameters.ParameterSubscriber;
import org.javaseis.util.SeisException;

/**
 * Runs a chain of processing modules on single frames: one module for each parameter set, created
 * from its getModuleClass() and applied in array order.
 */
public class ProcessSingleFrame {

	IJavaSeisContext context;
	IModuleParameters[] parms;
	IProcessModule[] modules;
	int nsamp;

	/**
	 * @param context data context handed to every module
	 * @param parms module parameters, in processing order
	 * @param nsamp sample count of the frames to be processed
	 */
	public ProcessSingleFrame(IJavaSeisContext context, IModuleParameters[] parms, int nsamp) throws SeisException {
		this.context = context;
		this.parms = parms;
		this.nsamp = nsamp;
		modules = new IProcessModule[parms.length];
		for (int i = 0; i < parms.length; i++) {
			modules[i] = createModule(parms[i]);
		}
	}

	IProcessModule createModule(IModuleParameters p) throws SeisException {
		try {
			IProcessModule module = (IProcessModule) p.getModuleClass().getDeclaredConstructor().newInstance();
			module.init(context, p, nsamp);
			return module;
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new SeisException("Could not create module " + p.getModuleName(), e);
		}
	}

	/**
	 * Process a frame in place with every module in turn.
	 * @param position frame position
	 * @param frame traces [trace][sample]
	 */
	public void process(int[] position, float[][] frame) throws SeisException {
		for (IProcessModule module : modules) {
			module.process(position, frame);
		}
	}

	public void finish() throws SeisException {
		for (IProcessModule module : modules) {
			module.finish();
		}
	}

	/**
	 * A subscriber to the parameter named parmName in the default pool. It changes the public field
	 * of that name in the first module parameters that have one, and sets that module up again, so
	 * frames processed afterwards use the published value. The caller subscribes it
	 * (ParameterManager.addSubscriber or subscribe()) once the publisher is registered.
	 */
	public ParameterSubscriber getParameterSubscriber(String parmName) {
		for (int i = 0; i < parms.length; i++) {
			final int k = i;
			final Field field;
			try {
				field = parms[k].getClass().getField(parmName);
			} catch (NoSuchFieldException e) {
				continue;
			}
			return new ParameterSubscriber(parmName) {
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					try {
						setField(field, parms[k], evt.getNewValue());
						modules[k].finish();
						modules[k] = createModule(parms[k]);
					} catch (IllegalAccessException | SeisException e) {
						throw new IllegalStateException("Could not set " + parmName + " of " + parms[k].getModuleName(), e);
					}
				}
			};
		}
		throw new IllegalArgumentException("No module has a parameter named " + parmName);
	}

	static void setField(Field field, Object target, Object value) throws IllegalAccessException {
		Class<?> type = field.getType();
		if (value instanceof Number) {
			Number n = (Number) value;
			if (type == float.class) value = n.floatValue();
			else if (type == double.class) value = n.doubleValue();
			else if (type == int.class) value = n.intValue();
		}
		field.set(target, value);
	}
}
