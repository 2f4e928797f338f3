/*
 * Component interface object that forwards getFcName and setFcName to a NameController delegate
 * stored in impl through setFcItfImpl. Both calls throw NullPointerException while no delegate is
 * set.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface class that delegates to a {@link NameController} implementation.
 */

public class NameControllerFcItf extends BasicComponentInterface implements NameController {

    /*-- Constructors --*/

    public NameControllerFcItf() {

    }

    public NameControllerFcItf(Component component, String name, Type type, boolean internal, Object intercept) {
        super(component, name, type, internal, intercept);
    }

    /*-- Interface implementation code --*/

    private NameController impl;

    public Object getFcItfImpl() {
        return impl;
    }

    public void setFcItfImpl(final Object obj) {
        // The cast rejects objects that are not NameController, and null clears the delegate.
        this.impl = (NameController) obj;
    }

    @Override
    public String getFcName() {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The name returned is whatever the delegate holds, and is not cached here.
        return impl.getFcName();
    }

    @Override
    public void setFcName(final String name) {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary "
                            + "interface is not bound.");
        }
        // The new name is handed over as given, null included, with no check at this level.
        impl.setFcName(name);
    }
}
