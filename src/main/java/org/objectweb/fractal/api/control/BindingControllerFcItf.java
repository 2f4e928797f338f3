/*
 * Component interface object that forwards each BindingController call (list, lookup, bind,
 * unbind) to a delegate held in impl. The delegate is supplied through setFcItfImpl. Until it is
 * set, every method throws NullPointerException instead of forwarding, and whatever the delegate
 * throws passes through unchanged.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface class that delegates to a {@link BindingController} implementation.
 */

public class BindingControllerFcItf extends BasicComponentInterface implements BindingController {

    /*-- Constructors --*/

    public BindingControllerFcItf() {

    }

    /**
     * All five arguments go to BasicComponentInterface unchanged; the no-argument constructor
     * leaves them unset.
     */
    public BindingControllerFcItf(Component component, String name, Type type, boolean internal, Object intercept) {
        super(component, name, type, internal, intercept);
    }

    /*-- Interface implementation code --*/

    private BindingController impl;

    /**
     * Returns the current delegate, or null while none has been set.
     */
    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * An object not implementing BindingController fails the cast with ClassCastException. A null
     * argument is accepted and returns the interface to its unbound state.
     */
    public void setFcItfImpl(final Object obj) {
        this.impl = (BindingController) obj;
    }

    @Override
    public String[] listFc() {

        // Each method repeats this check, so an unbound interface fails at the call rather than
        // deep inside a delegate.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        return impl.listFc();
    }

    @Override
    public void unbindFc(final String name) throws NoSuchInterfaceException, IllegalBindingException,
            IllegalLifeCycleException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        impl.unbindFc(name);
    }

    @Override
    public void bindFc(final String name, final Object target) throws NoSuchInterfaceException,
            IllegalBindingException, IllegalLifeCycleException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The target and name are passed on as given; checking them and raising binding or
        // lifecycle exceptions is left to the delegate.
        impl.bindFc(name, target);
    }

    @Override
    public Object lookupFc(final String name) throws NoSuchInterfaceException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        return impl.lookupFc(name);
    }
}
