/*
 * Builds a chat login signature on the device. It signs the user id, SDK_APP_ID, issue time and
 * lifetime with HMAC-SHA256, puts the signature into JSON beside the same fields, compresses that
 * JSON with Deflater and encodes the result as Base64 text.
 */
package com.dornelia.tim.utils

import android.util.Base64
import org.json.JSONObject
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 本地生成测试用 UserSig（仅调试用，正式环境应由服务端签发）
 */
object ImSignatureUtil {

    // 腾讯云 SDKAppID 与密钥，需替换为实际值
    private const val SDK_APP_ID = 0L
    private const val SECRET_KEY = "YOUR_SECRET_KEY"

    // 签名有效期：7 天
    private const val EXPIRE_TIME = 604800L

    fun genTestUserSig(userId: String): String {
        // Whole seconds: integer division drops the milliseconds.
        val time = System.currentTimeMillis() / 1000
        // The field order and the trailing newline are part of the signed bytes, so changing
        // either changes the signature; time and userId must match the JSON below.
        val content = "TLS.identifier:$userId\nTLS.sdkappid:$SDK_APP_ID\nTLS.time:$time\nTLS.expire:$EXPIRE_TIME\n"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(SECRET_KEY.toByteArray(), "HmacSHA256"))
        val sig = Base64.encodeToString(mac.doFinal(content.toByteArray()), Base64.NO_WRAP)
        val json = JSONObject()
            .put("TLS.ver", "2.0").put("TLS.identifier", userId).put("TLS.sdkappid", SDK_APP_ID)
            .put("TLS.expire", EXPIRE_TIME).put("TLS.time", time).put("TLS.sig", sig)
        val deflater = Deflater()
        deflater.setInput(json.toString().toByteArray())
        deflater.finish()
        val buffer = ByteArray(2048)
        val length = deflater.deflate(buffer)
        deflater.end()
        // base64url 变体：+ -> *，/ -> -，= -> _
        return Base64.encodeToString(buffer.copyOf(length), Base64.NO_WRAP)
            .replace('+', '*').replace('/', '-').replace('=', '_')
    }
}
