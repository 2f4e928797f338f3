/*
 * Builds a primitive component around a Content and drives it from the command line. newComponent
 * fills a Julia initialization context with the content and a type made of client interfaces, then
 * hands the context to the membrane's initFcController. main names the component, binds each
 * client interface back to the component's own interface, prints its name, interfaces and
 * bindings, then starts and stops it. Content holds the bindings itself, and start and stop reach
 * it through the membrane.
 */
package bralara.example;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

import bralara.generated.primitive;

/**
 * Creates a primitive component named after the first argument, binds the others as its client interfaces,
 * then starts and stops it.
 */
public class Example {

    /**
     * Content of the example component: it holds its client bindings and tells when it is started and stopped.
     */
    public static class Content implements BindingController, LifeCycleController {

        /**
         * Insertion-ordered, so listFc reports names in the order they were first bound; binding a
         * name again replaces its value but keeps its place.
         */
        private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();

        /**
         * STOPPED and STARTED come from LifeCycleController; the content starts stopped, like its
         * membrane's life cycle controller.
         */
        private String state = STOPPED;

        public String[] listFc() {
            return bindings.keySet().toArray(new String[bindings.size()]);
        }

        public Object lookupFc(final String clientItfName) throws NoSuchInterfaceException {
            if (!bindings.containsKey(clientItfName)) {
                throw new NoSuchInterfaceException(clientItfName);
            }
            return bindings.get(clientItfName);
        }

        public void bindFc(final String clientItfName, final Object serverItf) {
            // Any name is accepted, declared or not, and the server object is not type-checked.
            bindings.put(clientItfName, serverItf);
        }

        public void unbindFc(final String clientItfName) throws NoSuchInterfaceException {
            // Called only for its exception: an unbound name fails here before anything is
            // removed.
            lookupFc(clientItfName);
            bindings.remove(clientItfName);
        }

        public String getFcState() {
            return state;
        }

        public void startFc() {
            state = STARTED;
            System.out.println("content started");
        }

        public void stopFc() {
            state = STOPPED;
            System.out.println("content stopped");
        }
    }

    /**
     * Creates a primitive component around the content, with a client interface of each given name.
     */
    public static Component newComponent(final Object content, final String... clientItfNames)
            throws InstantiationException {
        final primitive membrane = new primitive();
        final InitializationContext ic = membrane.newFcInitializationContext(content);
        final InterfaceType[] clientItfs = new InterfaceType[clientItfNames.length];
        for (int i = 0; i < clientItfNames.length; i++) {
            // Each is a mandatory, single client interface whose signature is Component, which is
            // what lets main bind it to the component's own interface.
            clientItfs[i] = new BasicInterfaceType(clientItfNames[i], Component.class.getName(), true, false, false);
        }
        // Both fields must be set before initFcController, since the controllers copy ic.content
        // and ic.type in their own initFcController.
        ic.content = content;
        ic.type = new BasicComponentType(clientItfs);
        membrane.initFcController(ic);
        return (Component) ic.getInterface("component");
    }

    public static void main(final String[] args) throws Exception {
        if (args.length == 0 || args[0].isEmpty()) {
            System.out.println("usage: Example NAME [CLIENT-INTERFACE ...]");
            return;
        }
        // Every argument after the name becomes a client interface: "clock log timer" gives
        // {"log", "timer"}, and a lone name gives an empty array and no client interfaces.
        final String[] clientItfNames = Arrays.copyOfRange(args, 1, args.length);
        final Component component = newComponent(new Content(), clientItfNames);
        Fractal.getNameController(component).setFcName(args[0]);
        final BindingController bc = Fractal.getBindingController(component);
        for (final String clientItfName : clientItfNames) {
            bc.bindFc(clientItfName, component.getFcInterface("component"));
        }
        System.out.println("name: " + Fractal.getNameController(component).getFcName());
        for (final Object itf : component.getFcInterfaces()) {
            System.out.println("interface: " + ((Interface) itf).getFcItfName());
        }
        for (final String clientItfName : bc.listFc()) {
            System.out.println("binding: " + clientItfName + " -> "
                    + ((Interface) bc.lookupFc(clientItfName)).getFcItfName());
        }
        final LifeCycleController lc = Fractal.getLifeCycleController(component);
        // Goes through the membrane, which calls Content.startFc, so "content started" prints
        // before the state line.
        lc.startFc();
        System.out.println("state: " + lc.getFcState());
        lc.stopFc();
        System.out.println("state: " + lc.getFcState());
    }
}
