// Stand-in for Firebase's ComponentFactory (Firebase is not served), which makes a component from
// the container (app.click.TaskResultHandler's create, a dead merged branch).
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
