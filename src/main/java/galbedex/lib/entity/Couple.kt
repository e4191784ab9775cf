/*
 * A class with no properties, carried as CoupleResp's data.
 */
package galbedex.lib.entity

class Couple
