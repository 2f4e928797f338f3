/*
 * Keeps the component's state, STOPPED at first, and passes each real change on to the content
 * when the content is a LifeCycleController. stopFc runs a one-party coordination: it puts itself
 * in waited, is told at once through setFcStopping that it is inactive, which takes it out again,
 * then stops. So waited is empty after each stop, and fcActivated records sources only while a
 * stop is under way.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

/**
 * Life cycle controller that starts and stops its component and coordinates its stop.
 */
public class LifeCycleControllerImpl implements LifeCycleCoordinator, Controller {

    private String state = STOPPED;

    private Object content;

    /** The components that this coordinator still waits for during a stop. */
    private final List<LifeCycleCoordinator> waited = new ArrayList<LifeCycleCoordinator>();

    public void initFcController(final InitializationContext ic) {
        content = ic.content;
    }

    public String getFcState() {
        return state;
    }

    public void startFc() throws IllegalLifeCycleException {
        setFcStarted();
    }

    public void stopFc() throws IllegalLifeCycleException {
        // Added first so that waited is non-empty while stopping; the very next call takes it out
        // again.
        waited.add(this);
        setFcStopping(this);
        setFcStopped();
    }

    public boolean setFcStarted() throws IllegalLifeCycleException {
        return setFcState(STARTED);
    }

    public boolean setFcStopped() throws IllegalLifeCycleException {
        return setFcState(STOPPED);
    }

    public void setFcStopping(final LifeCycleCoordinator source) throws IllegalLifeCycleException {
        // No waiting: the source is told at once that this controller is inactive.
        source.fcInactivated(this);
    }

    public boolean fcActivated(final LifeCycleCoordinator source) {
        if (waited.isEmpty()) {
            return false;
        }
        waited.add(source);
        return true;
    }

    public void fcInactivated(final LifeCycleCoordinator source) {
        waited.remove(source);
    }

    private boolean setFcState(final String newState) throws IllegalLifeCycleException {
        // Repeated transitions return false and leave the content alone, e.g. setFcStarted on a
        // started component.
        if (newState.equals(state)) {
            return false;
        }
        if (content instanceof LifeCycleController) {
            if (STARTED.equals(newState)) {
                ((LifeCycleController) content).startFc();
            } else {
                ((LifeCycleController) content).stopFc();
            }
        }
        // Set after the content call, so if the content's start or stop throws, the state stays as
        // it was.
        state = newState;
        return true;
    }
}
