/*
 * A class with no properties, carried as LatestLocationResp's data.
 */
package galbedex.lib.entity

class LatestLocation
