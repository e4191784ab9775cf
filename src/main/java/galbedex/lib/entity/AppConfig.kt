/*
 * Three nullable settings, the ad switch, wxAppId and smsTemplateCode, all starting null.
 */
package galbedex.lib.entity

class AppConfig {
    var showAd: Boolean? = null
    var wxAppId: String? = null
    var smsTemplateCode: String? = null
}
