// Stand-in: Android's hidden com.android.internal.util.Predicate. Fresco 0.12 uses it, and the
// SDK 35 runtime no longer has it.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
