/*
 * A class with no properties, listed as MsgResp's data.
 */
package galbedex.lib.entity

class Msg
