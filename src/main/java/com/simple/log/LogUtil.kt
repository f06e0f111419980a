package com.simple.log

import android.content.Context
import android.util.Log
import java.io.BufferedWriter
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 日志工具类
 */
class LogUtil {

    private var writer: BufferedWriter? = null
    private val simpleDate = SimpleDateFormat("yyyy_MM_dd_HH")
    private val logDataFormat = SimpleDateFormat("yyyy-MM-dd HH-mm-SS.SSS")
    private val objLock = Object()
    /**
     * Main-thread scope; stop moves its work onto Dispatchers.IO so closing the writer does not
     * block the caller.
     */
    private val scope = MainScope()
    private var isDebug: Boolean = true

    /**
     * 初始化
     */
    fun initLog(context : Context, isDebug : Boolean){
        this.isDebug = isDebug
    }

    /**
     * 打印
     */
    fun d(tag : String,msg : String){
        Log.d(tag,msg)
    }

    /**
     * 保存日志记录
     */
    fun i(tag: String,msg : String){
        saveMsgToFile(tag,"I",msg)
        Log.d(tag,msg)
    }

    /**
     * 保存WARN警告日志
     */
    fun w(tag: String,msg : String){
        saveMsgToFile(tag,"W",msg)
        Log.d(tag,msg)
    }

    /**
     * 保存Error错误日志
     */
    fun e(tag: String,msg : String){
        saveMsgToFile(tag,"ES",msg)
        Log.d(tag,msg)
    }

    /**
     * Logs nothing when the throwable has no message; an Exception argument resolves to the more
     * specific overload below.
     */
    fun e(tag: String,msg : Throwable){
        msg.message?.let {
            saveMsgToFile(tag,"ET",msg = it)
            Log.e(tag,it)
        }
    }

    fun e(tag: String,msg : Exception){
        msg.message?.let {
            saveMsgToFile(tag,"EE",msg = it)
            Log.e(tag,it)
        }
    }

    /**
     * 写入文件的入口，目前不做任何处理
     */
    private fun saveMsgToFile(tag: String,type : String,msg : String){
    }

    fun stop(){
        scope.launch(Dispatchers.IO) {
            synchronized(objLock){
                writer?.close()
                writer = null
            }
        }
    }
}
