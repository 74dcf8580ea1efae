package org.calmemex.javaseis.parameters;

import java.beans.PropertyChangeListener;

/**
 * Interface to set up a parameter subscriber. Implementers of this interface will need to supply the
 * {@link #propertyChange(java.beans.PropertyChangeEvent)} method to receive the PropertyChangeEvent from the
 * PropertyPublisher. Usually, the ParameterManager.addSubscriber method is called to add the subscriber to the
 * appropriate property pool in the ParameterManager for it to receive events.
 */

public interface IParameterSubscriber extends PropertyChangeListener {

}
