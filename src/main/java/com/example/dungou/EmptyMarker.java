/*
 * Declares a final class with no members, so it has no state or behaviour of its own.
 */
package com.example.dungou;

public final class EmptyMarker {
}
