/*
 * A class with no properties, listed as LocationAuthorizedResp's data.
 */
package galbedex.lib.entity

class LocationAuthorized
