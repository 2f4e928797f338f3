package bralara.generated;

import org.objectweb.fractal.api.control.NameController;

/**
 * Name controller that holds the name of its component.
 */
public class NameControllerImpl implements NameController {

    /**
     * Null until setFcName is called; any string, including null, is accepted.
     */
    private String name;

    public String getFcName() {
        return name;
    }

    public void setFcName(final String name) {
        this.name = name;
    }
}
