/*
 * Component interface object that forwards SuperControllerNotifier calls to a delegate held in
 * impl. Those calls report when an owner adds or removes the component, and ask for its parent
 * components. The delegate is set through setFcItfImpl, and every method throws
 * NullPointerException while it is missing.
 */
package org.objectweb.fractal.julia.control.content;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface class that delegates to a {@link SuperControllerNotifier} implementation.
 */

public class SuperControllerNotifierFcItf extends BasicComponentInterface implements SuperControllerNotifier {

    /*-- Constructors --*/

    public SuperControllerNotifierFcItf() {

    }

    public SuperControllerNotifierFcItf(Component component, String name, Type type, boolean internal, Object intercept) {
        super(component, name, type, internal, intercept);
    }

    /*-- Interface implementation code --*/

    private SuperControllerNotifier impl;

    public Object getFcItfImpl() {
        return impl;
    }

    public void setFcItfImpl(final Object obj) {
        // A non-SuperControllerNotifier object fails the cast, and null leaves the interface
        // unbound.
        this.impl = (SuperControllerNotifier) obj;
    }

    @Override
    public void removedFromFc(final Component owner) {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The owner component is passed through untouched; this object keeps no record of its
        // parents.
        impl.removedFromFc(owner);
    }

    @Override
    public Component[] getFcSuperComponents() {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The array comes straight from the delegate, so any copying or emptiness depends on it.
        return impl.getFcSuperComponents();
    }

    @Override
    public void addedToFc(final Component owner) {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // Same forwarding as removedFromFc. A missing delegate turns the add notification into a
        // NullPointerException for the caller.
        impl.addedToFc(owner);
    }
}
