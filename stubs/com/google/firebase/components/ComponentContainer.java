// Stand-in for Firebase's ComponentContainer (Firebase is not served), handed to component
// registrars (app.click.TaskResultHandler's dead create branches only pass it on).
package com.google.firebase.components;

public interface ComponentContainer {
}
