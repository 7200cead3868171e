// Stand-in for the null check the Firebase SDK uses (Preconditions.checkNotNull).
package common;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
