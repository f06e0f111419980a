/*
 * Each implementing bean reports which container item adapter class binds it.
 */
package com.dornelia.base.adapter.container.bean

import com.dornelia.base.adapter.container.item.BaseContainerItemAdapter

interface IContainerBean {
    fun getBindAdapterClass(): Class<out BaseContainerItemAdapter<*>>
}
