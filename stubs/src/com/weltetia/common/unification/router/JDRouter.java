// Stand-in for the app SDK's router: hands out a new builder of the given class.
package com.weltetia.common.unification.router;

public class JDRouter {

    public static <T> T to(Class<T> builderClass) {
        try {
            return builderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no builder " + builderClass, e);
        }
    }
}
