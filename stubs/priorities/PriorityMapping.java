// Stand-in for data-transport's PriorityMapping: the stored number of a priority back to it.
package priorities;

public enum PriorityMapping {
    DEFAULT, VERY_LOW, HIGHEST;

    public static PriorityMapping valueOf(int value) {
        return values()[value];
    }
}
