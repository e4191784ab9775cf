/*
 * A class with no properties, carried as the data of AlmanacResp.
 */
package galbedex.lib.entity

class Almanac
