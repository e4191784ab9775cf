/*
 * Declares the location and pairing side of the backend. It covers binding with another user as a
 * couple and answering bind requests, asking for and granting permission to see someone's
 * location, and reading the latest position or a time-bounded, paged history of points. It also
 * covers pushing the device's own position or a batch of track points, prompting the partner to
 * upload, and managing friends. Upload-type calls default their RespCallback to null so that they
 * can be sent without a result handler.
 */
package galbedex.lib.net

import galbedex.lib.entity.Couple
import galbedex.lib.entity.Friend
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback

interface LocationApi {
    /**
     * 绑定他人
     */
    fun bind(username: String, callback: RespCallback)

    /**
     * 同意绑定请求
     */
    fun replyBindRequest(reqUserId: String, agree: Boolean, callback: RespCallback)

    /**
     * 删除绑定
     */
    fun unbind(coupleId: Int, callback: RespCallback)

    /**
     * 拍一拍
     */
    fun pokeCouple(callback: RespCallback)

    /**
     * 查看情侣信息
     */
    fun getCouple(callback: RespDataCallback<Couple>)

    /**
     * 查询绑定状态
     */
    fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>)

    /**
     * 请求定位授权
     */
    fun requestLocateFriend(username: String, callback: RespCallback)

    /**
     * 同意授权
     */
    fun replyLocationRequest(observerId: String, agree: Boolean, callback: RespCallback)

    /**
     * 定位对方
     */
    fun requestFriendCurrentLocation(observedId: String, callback: RespDataCallback<LatestLocation>?)

    /**
     * 查询用户最新的位置信息
     */
    fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation>)

    /**
     * 限定开始结束时间查询用户的所有历史位置
     */
    fun getLocationPath(
        userId: String, startTime: Long, endTime: Long, page: Int, size: Int,
        callback: RespDataCallback<List<LocationPoint>>
    )

    /**
     * 请求对方上传当前位置
     */
    fun requestHalfUploadLocation(targetId: String, callback: RespCallback? = null)

    /**
     * 上传实时位置到另一半
     */
    fun notifyLocationToHalf(location: RealtimeLocation, callback: RespCallback? = null)

    /**
     * 上传当前位置
     */
    fun uploadCurrentLocation(location: RealtimeLocation, callback: RespCallback? = null)

    /**
     * 批量上传轨迹点
     */
    fun uploadLocationBatch(list: List<LocationPoint>, callback: RespCallback? = null)

    /**
     * Friends come back as a plain list, and deleteFriend takes a numeric id rather than the
     * username used by bind and requestLocateFriend.
     */
    fun getFriendList(callback: RespDataCallback<List<Friend>>)

    fun deleteFriend(id: Int, callback: RespCallback)
}
