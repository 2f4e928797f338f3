/*
 * Answers the component's type and interfaces from what initFcController copied out of the
 * initialization context, so it must be initialized before any other call.
 */
package bralara.generated;

import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Component controller that answers the type and the interfaces of its component.
 */
public class ComponentImpl implements Component, Controller {

    private Type type;

    private Map<?, ?> interfaces;

    public void initFcController(final InitializationContext ic) {
        type = ic.type;
        // Keeps the context's map itself, not a copy; getFcInterfaces follows its iteration order.
        interfaces = ic.interfaces;
    }

    public Type getFcType() {
        return type;
    }

    public Object[] getFcInterfaces() {
        return interfaces.values().toArray();
    }

    public Object getFcInterface(final String interfaceName) throws NoSuchInterfaceException {
        final Object itf = interfaces.get(interfaceName);
        // A missing name fails with that name as message, e.g. "attribute-controller".
        if (itf == null) {
            throw new NoSuchInterfaceException(interfaceName);
        }
        return itf;
    }
}
