/*
 * Keeps the components reported as holding this one, in the order they were added; duplicates are
 * kept and removal drops the first match.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * Super controller that records the composite components that hold its component.
 */
public class SuperControllerImpl implements SuperControllerNotifier {

    private final List<Component> supers = new ArrayList<Component>();

    public Component[] getFcSuperComponents() {
        // Returns a new array each time, so callers cannot change the list through it.
        return supers.toArray(new Component[supers.size()]);
    }

    public void addedToFc(final Component owner) {
        supers.add(owner);
    }

    public void removedFromFc(final Component owner) {
        supers.remove(owner);
    }
}
