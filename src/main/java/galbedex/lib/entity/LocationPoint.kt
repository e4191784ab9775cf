/*
 * A class with no properties, listed as LocationPointsResp's data.
 */
package galbedex.lib.entity

class LocationPoint
