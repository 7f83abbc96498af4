// Stand-in for the app SDK's multi-type list model: each model names its type, and the adapter
// delegate that handles that name shows it.
package com.weltetia.common.weight.personal.base;

public abstract class TypeIdentifier {
    public TypeIdentifier() {
    }

    public abstract String typeIdentifier();
}
