/*
 * A class with no properties, carried as RemainingDurationResp's data.
 */
package galbedex.lib.entity

class RemainingDuration
