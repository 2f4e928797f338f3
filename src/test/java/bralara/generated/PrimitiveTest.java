/*
 * Exercises components made by Example.newComponent, reaching each controller by its interface
 * name. The tests cover the set of interfaces and the component type, binding delegation to
 * Content and to plain content, naming, starting and stopping with the content's state following,
 * the immediate stop notice, the record of super components, and the error from interface objects
 * with no implementation.
 */
package bralara.generated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;

import bralara.example.Example;
import bralara.example.Example.Content;

/**
 * Tests the jobs of the primitive membrane on a component joined as the example joins it.
 */
public class PrimitiveTest {

    @Test
    public void createsComponentWithItsInterfaces() throws Exception {
        final Component component =
                (Component) Example.newComponent(new Content(), "log").getFcInterface("component");
        final List<String> names = new ArrayList<String>();
        for (final Object itf : component.getFcInterfaces()) {
            names.add(((Interface) itf).getFcItfName());
            // Each listed interface must be the very object returned when it is looked up by its
            // own name.
            assertSame(itf, component.getFcInterface(((Interface) itf).getFcItfName()));
        }
        // Sorted because getFcInterfaces follows the map's iteration order, which this test does
        // not rely on.
        names.sort(null);
        assertEquals(Arrays.asList("binding-controller", "component", "lifecycle-controller", "name-controller",
                "super-controller"), names);
        // The type holds only the client interfaces given to newComponent, here just "log".
        assertEquals("log", ((ComponentType) component.getFcType()).getFcInterfaceTypes()[0].getFcItfName());
        // No attribute controller is part of this membrane, and the exception message is the
        // missing name.
        assertEquals("attribute-controller", assertThrows(NoSuchInterfaceException.class,
                () -> component.getFcInterface("attribute-controller")).getMessage());
    }

    @Test
    public void bindsLooksUpListsAndUnbinds() throws Exception {
        final Component component = Example.newComponent(new Content(), "log", "timer");
        final BindingController bc = (BindingController) component.getFcInterface("binding-controller");
        bc.bindFc("log", component);
        // No type check: "timer" is bound to the binding controller itself, since Content stores
        // any object.
        bc.bindFc("timer", bc);
        // Order of first binding, kept by Content's LinkedHashMap.
        assertArrayEquals(new String[] {"log", "timer"}, bc.listFc());
        assertSame(component, bc.lookupFc("log"));
        bc.unbindFc("log");
        assertArrayEquals(new String[] {"timer"}, bc.listFc());
        // Once unbound, the name is unknown again, and the message is the name.
        assertEquals("log", assertThrows(NoSuchInterfaceException.class, () -> bc.lookupFc("log")).getMessage());
    }

    @Test
    public void contentWithoutBindingControllerHasNoBindings() throws Exception {
        // Content of plain Object, so the binding controller has no BindingController to delegate
        // to.
        final BindingController bc =
                (BindingController) Example.newComponent(new Object()).getFcInterface("binding-controller");
        assertEquals(0, bc.listFc().length);
        // bindFc fails before anything is stored, with the interface name as message.
        assertEquals("log", assertThrows(NoSuchInterfaceException.class, () -> bc.bindFc("log", bc)).getMessage());
    }

    @Test
    public void namesComponent() throws Exception {
        // No client interface names, so the varargs array is empty.
        final Component component = Example.newComponent(new Content());
        ((NameController) component.getFcInterface("name-controller")).setFcName("clock");
        assertEquals("clock", ((NameController) component.getFcInterface("name-controller")).getFcName());
    }

    @Test
    public void startsAndStopsComponentAndContent() throws Exception {
        final Content content = new Content();
        final LifeCycleCoordinator lc =
                (LifeCycleCoordinator) Example.newComponent(content).getFcInterface("lifecycle-controller");
        assertEquals(LifeCycleCoordinator.STOPPED, lc.getFcState());
        lc.startFc();
        assertEquals(LifeCycleCoordinator.STARTED, lc.getFcState());
        // The start reached the content through the controller.
        assertEquals(LifeCycleCoordinator.STARTED, content.getFcState());
        // Already started: nothing changes and the content is not started again.
        assertFalse(lc.setFcStarted());
        // No stop is under way, so waited is empty and the source is not recorded.
        assertFalse(lc.fcActivated(lc));
        lc.stopFc();
        assertEquals(LifeCycleCoordinator.STOPPED, lc.getFcState());
        assertEquals(LifeCycleCoordinator.STOPPED, content.getFcState());
        // stopFc took itself back out of waited, so it is empty again.
        assertFalse(lc.fcActivated(lc));
        assertFalse(lc.setFcStopped());
    }

    @Test
    public void stoppingTellsSourceAtOnce() throws Exception {
        final LifeCycleCoordinator lc =
                (LifeCycleCoordinator) Example.newComponent(new Content()).getFcInterface("lifecycle-controller");
        final List<Object> told = new ArrayList<Object>();
        // A dynamic proxy serves as the source and records the method called and its argument;
        // returning null fits the void fcInactivated.
        lc.setFcStopping((LifeCycleCoordinator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LifeCycleCoordinator.class}, (proxy, method, args) -> {
                    told.add(method.getName());
                    told.add(args[0]);
                    return null;
                }));
        // The source is told with the controller object itself, the implementation behind lc, not
        // the interface object lc.
        assertEquals(Arrays.asList("fcInactivated", ((ComponentInterface) lc).getFcItfImpl()), told);
    }

    @Test
    public void recordsSuperComponents() throws Exception {
        final Component component = Example.newComponent(new Content());
        final Component first = Example.newComponent(new Content());
        final Component second = Example.newComponent(new Content());
        final SuperControllerNotifier sc = (SuperControllerNotifier) component.getFcInterface("super-controller");
        sc.addedToFc(first);
        sc.addedToFc(second);
        // Recorded in the order they were added.
        assertArrayEquals(new Component[] {first, second}, sc.getFcSuperComponents());
        sc.removedFromFc(first);
        assertArrayEquals(new Component[] {second}, sc.getFcSuperComponents());
    }

    @Test
    public void unsetImplementationThrowsNullPointerException() throws Exception {
        // Each interface object comes from its no-argument constructor and is never given an
        // implementation.
        final ThrowingRunnable[] calls = {
            () -> new ComponentFcItf().getFcType(),
            () -> new BindingControllerFcItf().listFc(),
            () -> new NameControllerFcItf().getFcName(),
            () -> new SuperControllerNotifierFcItf().getFcSuperComponents(),
            () -> new LifeCycleCoordinatorFcItf().getFcState(),
        };
        for (final ThrowingRunnable call : calls) {
            // The first call on each must fail with a message containing "is not bound".
            assertTrue(assertThrows(NullPointerException.class, call).getMessage().contains("is not bound"));
        }
    }
}
