/*
 * A class with no properties, listed as FriendsResp's data.
 */
package galbedex.lib.entity

class Friend
