// Stand-in for the app SDK's floor platform registry: per page key, each floor template id is
// registered with its floor class and gets a view type of its own (1, 2, 3... in registration
// order); lookups go both ways. An unknown id has type -1.
package com.weltetia.sdk.platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlatformHelper {
    private static final Map<String, Map<String, Class<?>>> FLOORS = new HashMap<>();
    private static final Map<String, List<String>> TYPES = new HashMap<>();

    private PlatformHelper() {
    }

    /** Registers the floor class shown for a template id on a page; a second call replaces the class. */
    public static synchronized void registerFloor(String pageKey, String templateId, Class<?> floorClass) {
        Map<String, Class<?>> floors = FLOORS.get(pageKey);
        if (floors == null) {
            floors = new HashMap<>();
            FLOORS.put(pageKey, floors);
            TYPES.put(pageKey, new ArrayList<String>());
        }
        if (!floors.containsKey(templateId)) {
            TYPES.get(pageKey).add(templateId);
        }
        floors.put(templateId, floorClass);
    }

    /** The view type of a template id on a page, or -1 when the id is not registered. */
    public static synchronized int getFloorTypeById(String pageKey, String templateId) {
        List<String> ids = TYPES.get(pageKey);
        int index = ids == null ? -1 : ids.indexOf(templateId);
        return index < 0 ? -1 : index + 1;
    }

    /** The floor class registered for a template id on a page, or null. */
    public static synchronized Class<?> getFloorClassById(String pageKey, String templateId) {
        Map<String, Class<?>> floors = FLOORS.get(pageKey);
        return floors == null ? null : floors.get(templateId);
    }

    /** The floor class of a view type on a page, or null. */
    public static synchronized Class<?> getFloorClassByType(String pageKey, int floorType) {
        List<String> ids = TYPES.get(pageKey);
        if (ids == null || floorType < 1 || floorType > ids.size()) {
            return null;
        }
        return FLOORS.get(pageKey).get(ids.get(floorType - 1));
    }
}
