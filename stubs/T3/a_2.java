// Stands in for the ads-consent SDK (User Messaging Platform, not served here): FormError, the error a
// consent step reports (b = error code, a = message).
package T3;

public class a_2 {
    public final int b;
    public final String a;

    public a_2(int errorCode, String message) {
        this.b = errorCode;
        this.a = message;
    }
}
