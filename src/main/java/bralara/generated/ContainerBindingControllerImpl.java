/*
 * Forwards every binding call to the content when the content is itself a BindingController, so
 * the bindings live in the content. With any other content there are no bindings: listFc gives an
 * empty array, and lookupFc, bindFc and unbindFc throw NoSuchInterfaceException. It makes no
 * checks of its own on names or server objects.
 */
package bralara.generated;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Binding controller that hands the client bindings on to the content that holds them.
 */
public class ContainerBindingControllerImpl implements BindingController, Controller {

    private Object content;

    public void initFcController(final InitializationContext ic) {
        content = ic.content;
    }

    public String[] listFc() {
        if (content instanceof BindingController) {
            return ((BindingController) content).listFc();
        }
        // Plain content, such as new Object(), has no client bindings to report.
        return new String[0];
    }

    public Object lookupFc(final String clientItfName) throws NoSuchInterfaceException {
        // Errors raised by the content pass through unchanged, such as Content's exception for an
        // unbound name.
        return getFcContent(clientItfName).lookupFc(clientItfName);
    }

    public void bindFc(final String clientItfName, final Object serverItf) throws NoSuchInterfaceException,
            IllegalBindingException, IllegalLifeCycleException {
        getFcContent(clientItfName).bindFc(clientItfName, serverItf);
    }

    public void unbindFc(final String clientItfName) throws NoSuchInterfaceException, IllegalBindingException,
            IllegalLifeCycleException {
        getFcContent(clientItfName).unbindFc(clientItfName);
    }

    private BindingController getFcContent(final String clientItfName) throws NoSuchInterfaceException {
        if (!(content instanceof BindingController)) {
            throw new NoSuchInterfaceException(clientItfName);
        }
        return (BindingController) content;
    }
}
