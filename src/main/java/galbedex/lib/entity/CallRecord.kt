/*
 * A class with no properties, the record type of CallRecordResp's page.
 */
package galbedex.lib.entity

class CallRecord
