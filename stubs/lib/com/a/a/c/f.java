/*
 * Stand-in for the HTTP utility's request parameters (shrunk name com.a.a.c.f): a form, as the
 * async client stand-in keeps it.
 */
package com.a.a.c;

public class f extends com.b.a.a.r {
}
