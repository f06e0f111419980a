/*
 * Gives socket API services the global socket and String extensions that parse JSON replies into
 * BaseResp, or into BaseTypeResp holding an object, a list or a page. Each parser throws
 * NullPointerException, with the raw text in its message, when Json.fromJson returns null.
 */
package com.dornelia.interact.socket

import com.google.gson.reflect.TypeToken
import com.dornelia.base.bean.BaseResp
import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.base.bean.PageResp
import com.dornelia.base.ext.global.fromJson
import com.dornelia.base.json.Json

/**
 * Socket api service 基类
 */
abstract class AbsSocketApiService {

    /**
     * Read from ISocketInteract once for each instance.
     */
    protected val socket = ISocketInteract.globalSocket

    protected fun String.fromBaseResp(): BaseResp {
        return Json.fromJson(this, BaseResp::class.java)
            ?: throw NullPointerException("数据为空：$this")
    }

    protected inline fun <reified T : Any> String.fromBaseTypeResp(): BaseTypeResp<T> {
        // Reified T builds a Gson parameterized type at runtime; for example, T = UserTagResp
        // gives BaseTypeResp<UserTagResp>.
        val type = TypeToken.getParameterized(BaseTypeResp::class.java, T::class.java) as TypeToken<BaseTypeResp<T>>
        return Json.fromJson(this, type)
            ?: throw NullPointerException("数据为空：$this")
    }

    protected inline fun <reified T : Any> String.fromBaseTypeRespList(): BaseTypeResp<List<T>> {
        // MutableList::class.java is java.util.List, so Gson parses the data field as a List<T>.
        val type =
            TypeToken.getParameterized(
                BaseTypeResp::class.java,
                TypeToken.getParameterized(MutableList::class.java, T::class.java).type
            ) as TypeToken<BaseTypeResp<List<T>>>

        return Json.fromJson(this, type)
            ?: throw NullPointerException("数据为空：$this")
    }

    protected inline fun <reified T : Any> String.fromBaseTypeRespPageList(): BaseTypeResp<PageResp<T>> {
        val type =
            TypeToken.getParameterized(
                BaseTypeResp::class.java,
                TypeToken.getParameterized(PageResp::class.java, T::class.java).type
            ) as TypeToken<BaseTypeResp<PageResp<T>>>

        return Json.fromJson(this, type)
            ?: throw NullPointerException("数据为空：$this")
    }


}
