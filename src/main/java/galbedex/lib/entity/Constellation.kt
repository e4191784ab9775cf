/*
 * A class with no properties, carried as ConstellationResp's data.
 */
package galbedex.lib.entity

class Constellation
