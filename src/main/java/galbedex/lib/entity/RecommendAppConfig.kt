/*
 * A class with no properties, carried as RecommendAppResp's data.
 */
package galbedex.lib.entity

class RecommendAppConfig
