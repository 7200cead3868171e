// Stand-in for Firebase's ComponentContainer, handed to component registrars (TaskResultHandler's
// dead create branches only pass it on).
package app.common;

public interface ComponentLookup {
}
