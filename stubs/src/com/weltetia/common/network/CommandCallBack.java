// Stand-in for the app SDK's action callback. Java callers override the Object forms, Kotlin
// callers the typed forms; the Object forms hand on to the typed ones.
package com.weltetia.common.network;

public interface CommandCallBack<T extends BaseEntity> {

    @SuppressWarnings("unchecked")
    default void executeSucCommand(Object entity) {
        executeSucCommand((T) entity);
    }

    @SuppressWarnings("unchecked")
    default void executeErrorCommand(Object entity) {
        executeErrorCommand((T) entity);
    }

    default void executeSucCommand(T entity) {
    }

    default void executeErrorCommand(T entity) {
    }
}
