package app.serialization;

import app.registry.AdapterRegistry;
import app.adapters.AdapterRegistryBuilder;

public abstract class TypeAdapters {
    public static final AdapterRegistry adapters;

    static {
        AdapterRegistryBuilder builder = new AdapterRegistryBuilder();
        Class<TypeAdapters> type = TypeAdapters.class;
        DefaultAdapter defaultAdapter = DefaultAdapter.INSTANCE;
        builder.register(type, defaultAdapter);
        builder.register(RegisteredType.class, defaultAdapter);
        // Runs once at class load; both types share the single DefaultAdapter instance.
        adapters = new AdapterRegistry(2, builder);
    }
}
