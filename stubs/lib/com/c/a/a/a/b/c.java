/*
 * Stand-in for the image loader's cache file-name generator (shrunk name com.c.a.a.a.b.c).
 */
package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class c extends HashCodeFileNameGenerator {
}
