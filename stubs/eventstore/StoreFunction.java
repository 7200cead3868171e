// Stand-in for the data-transport event store's function run on its database.
package eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
