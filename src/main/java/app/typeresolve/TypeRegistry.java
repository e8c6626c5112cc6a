/*
 * Holds TransformEntry records and answers which target classes a source class can reach, directly
 * by assignability or through entries whose fromClass accepts it.
 */
package app.typeresolve;

import java.util.ArrayList;

public final class TypeRegistry {
    public final ArrayList entries;

    public TypeRegistry(int mode) {
        // Both modes start with an empty list
        if (mode != 1) {
            entries = new ArrayList();
            return;
        }
        entries = new ArrayList();
    }

    /**
     * If targetType already accepts sourceType, the result is just targetType and the entries are
     * not read. Otherwise, matching toClass values are collected in list order without duplicates,
     * and an empty result means no route. The method is synchronized on this registry.
     */
    public final synchronized ArrayList findTargets(Class sourceType, Class targetType) {
        ArrayList result = new ArrayList();

        if (targetType.isAssignableFrom(sourceType)) {
            result.add(targetType);
            return result;
        }

        ArrayList e = entries;
        for (int i = 0; i < e.size(); i++) {
            TransformEntry entry = (TransformEntry) e.get(i);
            if (entry.fromClass.isAssignableFrom(sourceType)
                    && targetType.isAssignableFrom(entry.toClass)
                    && !result.contains(entry.toClass)) {
                result.add(entry.toClass);
            }
        }

        return result;
    }
}
