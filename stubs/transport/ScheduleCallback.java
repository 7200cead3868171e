// Stand-in for Firebase's ComponentFactory, which makes a component from the container.
package transport;

import app.common.ComponentLookup;

public interface ScheduleCallback {
    Object create(ComponentLookup container);
}
