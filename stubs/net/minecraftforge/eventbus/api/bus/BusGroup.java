// Stand-in for Forge's mod bus group: runs registration listeners per registry.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class BusGroup {
    private final List<Consumer<Object>> registerListeners = new ArrayList<>();

    public void addRegisterListener(Consumer<Object> listener) {
        registerListeners.add(listener);
    }

    public void postRegister(Object registry) {
        registerListeners.forEach(listener -> listener.accept(registry));
    }
}
