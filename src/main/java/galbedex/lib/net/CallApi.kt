/*
 * Declares the calling side of the backend: remaining duration and call statistics, a check before
 * dialing, dialing itself, paged call history, a token lookup per channel, end and refusal
 * notifications, and a call contact list. The channelId passed to dial ties the later token
 * lookup, end report and refusal notice to the same call.
 */
package galbedex.lib.net

import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.Contact
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.PanoTokenInfo
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback

interface CallApi {
    /**
     * 剩余时长、通话统计
     */
    fun getRemainingDuration(callback: RespDataCallback<RemainingDuration>)


    // 判断是否可拨打
    fun askIfCanCall(phone: String, callback: RespCallback)

    /**
     * 拨打电话
     */
    fun dial(phone: String, anonymous: Boolean, channelId: String, callback: RespCallback)

    /**
     * Call history comes wrapped in MyPage, unlike the plain lists that other paged calls return.
     */
    fun getCallRecords(page: Int, size: Int, callback: RespDataCallback<MyPage<CallRecord>>)

    /**
     * There is no callback, so the caller never learns whether the end report arrived.
     */
    fun notifyEnd(channelId: String, duration: Int)

    fun getPanoTokenInfo(channelId: String, callback: RespDataCallback<PanoTokenInfo>)

    fun notifyIfCanCall(
        fromUserId: String, canCall: Boolean, reason: String? = null,
    )

    fun getCallContactList(callback: RespDataCallback<List<Contact>>)

    fun addCallContact(name: String, phone: String, callback: RespCallback)

    fun deleteCallContact(id: Int, callback: RespCallback)

    // 通知对方，我拒绝接听call
    fun notifyRefuseAnswerCall(targetUserId: String, channelId: String)
}
