/*
 * Builds the membrane of a primitive component: it creates the controller objects, wraps each one
 * in a component interface object, and registers those objects by name in an
 * InitializationContext. newFcInitializationContext drives the work. It first calls
 * newFcControllerInstantiation to fill ic.controllers, then uses getFcController to pick the
 * object behind each controller interface. The "component" interface must be built first, because
 * every later interface takes that interface object, not the raw controller, as its owning
 * component.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.juliac.runtime.MembraneInitializer;

/**
 * Membrane initializer for components of type <code>primitive</code>.
 */
public class primitive extends MembraneInitializer {

    /**
     * Creates {@link InitializationContext} and the component interface objects that hold eventual user interceptors.
     */
    public InitializationContext newFcInitializationContext(final Object content)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        // The context is created before anything else because its controllers list and interfaces
        // map are filled by the steps below.
        final InitializationContext ic = initFcInitializationContext();
        // Controllers must exist before any getFcController call. That call scans ic.controllers,
        // so an empty list would make each lookup fall back to the content or throw.
        final Component compctrl = newFcControllerInstantiation(ic);
        Object ctrl;
        Object intercept;
        // component interface
        intercept = compctrl;
        // The three false flags of BasicInterfaceType make this a server, mandatory, single
        // interface, and the fourth constructor argument, internal, is false, so the interface is
        // external.
        ComponentFcItf itf =
                new ComponentFcItf(compctrl, "component", new org.objectweb.fractal.julia.type.BasicInterfaceType("component",
                        "org.objectweb.fractal.api.Component", false, false, false), false, intercept);
        // Keys match the interface names given to the types, and a second put under the same key
        // would replace the earlier entry.
        ic.interfaces.put("component", itf);
        // This interface object, not compctrl, becomes the owner of every controller interface
        // created below.
        Component proxyForCompCtrl = itf;
        // controller interface org.objectweb.fractal.api.control.BindingController
        ctrl = getFcController(ic, content, BindingController.class);
        intercept = ctrl;
        BindingControllerFcItf itf1 =
                new BindingControllerFcItf(proxyForCompCtrl, "binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
                        false, intercept);
        ic.interfaces.put("binding-controller", itf1);
        // controller interface org.objectweb.fractal.julia.control.content.SuperControllerNotifier
        ctrl = getFcController(ic, content, SuperControllerNotifier.class);
        intercept = ctrl;
        SuperControllerNotifierFcItf itf2 =
                new SuperControllerNotifierFcItf(proxyForCompCtrl, "super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller",
                        "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, intercept);
        ic.interfaces.put("super-controller", itf2);
        // controller interface org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator
        ctrl = getFcController(ic, content, LifeCycleCoordinator.class);
        intercept = ctrl;
        LifeCycleCoordinatorFcItf itf3 =
                new LifeCycleCoordinatorFcItf(proxyForCompCtrl, "lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false,
                        false, false), false, intercept);
        ic.interfaces.put("lifecycle-controller", itf3);
        // controller interface org.objectweb.fractal.api.control.NameController
        ctrl = getFcController(ic, content, NameController.class);
        intercept = ctrl;
        NameControllerFcItf itf4 =
                new NameControllerFcItf(proxyForCompCtrl, "name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller",
                        "org.objectweb.fractal.api.control.NameController", false, false, false), false, intercept);
        ic.interfaces.put("name-controller", itf4);
        // Five interfaces are now registered: component, binding, super, lifecycle and name
        // controllers.
        return ic;
    }

    /**
     * Creates the controller objects needed by this membrane and returns the component controller.
     */
    public Component newFcControllerInstantiation(final InitializationContext ic)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        // Kept both in the list and as the return value, so the caller can wrap it as the
        // component interface.
        final Component compctrl = new ComponentImpl();
        ic.controllers.add(compctrl);
        // Order matters to getFcController, which returns the first instance of a requested type.
        // If two of these objects implemented the same interface, the earlier one would win.
        ic.controllers.add(new ContainerBindingControllerImpl());
        ic.controllers.add(new SuperControllerImpl());
        ic.controllers.add(new LifeCycleControllerImpl());
        ic.controllers.add(new NameControllerImpl());
        return compctrl;
    }

    /**
     * Returns the first controller, or else the content, that is an instance of the given class.
     */
    protected Object getFcController(final InitializationContext ic, final Object content, final Class<?> itf)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        // Controllers are scanned in the order they were added.
        for (final Object ctrl : ic.controllers) {
            if (itf.isInstance(ctrl)) {
                return ctrl;
            }
        }
        // The content is tried only after every controller, so it can supply a controller
        // interface itself. A null content fails isInstance and falls through to the exception.
        if (itf.isInstance(content)) {
            return content;
        }
        // For example, if nothing implements NameController, the message reads "No controller
        // implements org.objectweb.fractal.api.control.NameController".
        throw new org.objectweb.fractal.api.factory.InstantiationException("No controller implements " + itf.getName());
    }
}
