/*
 * Null-safe emptiness test: a null collection counts as empty, so callers need no separate null
 * check.
 */
package com.solvalin.oldphotorp.example.commonutils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return null == collection || collection.isEmpty();
    }
}
