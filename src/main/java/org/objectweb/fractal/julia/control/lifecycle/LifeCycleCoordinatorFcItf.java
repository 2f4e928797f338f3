/*
 * Component interface object that forwards every LifeCycleCoordinator call to a delegate held in
 * impl, set through setFcItfImpl. These calls cover start, stop, state query, and the coordination
 * callbacks that take another coordinator as source. Each method first checks that the delegate is
 * present and throws NullPointerException if not. Return values and IllegalLifeCycleException from
 * the delegate reach the caller unchanged.
 */
package org.objectweb.fractal.julia.control.lifecycle;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface class that delegates to a {@link LifeCycleCoordinator} implementation.
 */

public class LifeCycleCoordinatorFcItf extends BasicComponentInterface implements LifeCycleCoordinator {

    /*-- Constructors --*/

    public LifeCycleCoordinatorFcItf() {

    }

    public LifeCycleCoordinatorFcItf(Component component, String name, Type type, boolean internal, Object intercept) {
        super(component, name, type, internal, intercept);
    }

    /*-- Interface implementation code --*/

    private LifeCycleCoordinator impl;

    public Object getFcItfImpl() {
        return impl;
    }

    public void setFcItfImpl(final Object obj) {
        // The cast rejects objects that are not LifeCycleCoordinator. Passing null puts the
        // interface back in the state where every call throws.
        this.impl = (LifeCycleCoordinator) obj;
    }

    @Override
    public boolean setFcStopped() throws IllegalLifeCycleException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The boolean result is the delegate's, returned without change.
        return impl.setFcStopped();
    }

    @Override
    public void fcInactivated(final LifeCycleCoordinator source) {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The source coordinator is forwarded as given; this object does not check or store it.
        impl.fcInactivated(source);
    }

    @Override
    public boolean setFcStarted() throws IllegalLifeCycleException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // Like setFcStopped, the result and any IllegalLifeCycleException come only from the
        // delegate.
        return impl.setFcStarted();
    }

    @Override
    public void startFc() throws IllegalLifeCycleException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // A start request does nothing here beyond forwarding, so any state change happens in the
        // delegate.
        impl.startFc();
    }

    @Override
    public void setFcStopping(final LifeCycleCoordinator source) throws IllegalLifeCycleException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The source is passed on unchecked, so a null source reaches the delegate as null.
        impl.setFcStopping(source);
    }

    @Override
    public void stopFc() throws IllegalLifeCycleException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // Same forwarding as startFc, including the IllegalLifeCycleException.
        impl.stopFc();
    }

    @Override
    public String getFcState() {

        // Even this read-only query fails with NullPointerException while no delegate is set,
        // rather than returning a default state.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        return impl.getFcState();
    }

    @Override
    public boolean fcActivated(final LifeCycleCoordinator source) {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The delegate's boolean answer is returned unchanged.
        return impl.fcActivated(source);
    }
}
