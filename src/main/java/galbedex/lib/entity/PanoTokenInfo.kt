/*
 * A class with no properties, carried as PanoTokenInfoResp's data.
 */
package galbedex.lib.entity

class PanoTokenInfo
