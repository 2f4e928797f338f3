/*
 * Interface object for Component that forwards getFcType, getFcInterfaces and getFcInterface to an
 * implementation set through setFcItfImpl. Made with the no-argument constructor it has no
 * implementation, and every forwarded call then throws a NullPointerException whose message says
 * the complementary interface is not bound.
 */
package org.objectweb.fractal.api;

import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface class that delegates to a {@link Component} implementation.
 */

public class ComponentFcItf extends BasicComponentInterface implements Component {

    /*-- Constructors --*/

    public ComponentFcItf() {

    }

    public ComponentFcItf(Component component, String name, Type type, boolean internal, Object intercept) {
        super(component, name, type, internal, intercept);
    }

    /*-- Interface implementation code --*/

    private Component impl;

    public Object getFcItfImpl() {
        return impl;
    }

    public void setFcItfImpl(final Object obj) {
        // The cast fails at set time for an object that is not a Component; null puts the
        // interface back to unbound.
        this.impl = (Component) obj;
    }

    @Override
    public Type getFcType() {

        // The explicit check gives a message naming the cause instead of a bare
        // NullPointerException from the call.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        return impl.getFcType();
    }

    @Override
    public Object[] getFcInterfaces() {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        return impl.getFcInterfaces();
    }

    @Override
    public Object getFcInterface(final String interfaceName) throws NoSuchInterfaceException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        return impl.getFcInterface(interfaceName);
    }
}
