/*
 * A class with no properties or methods.
 */
package galbedex.lib.entity

class Theme
