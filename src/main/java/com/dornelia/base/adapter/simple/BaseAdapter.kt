package com.dornelia.base.adapter.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.container.BaseContainerAdapter
import com.dornelia.base.adapter.container.bean.IContainerBean
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IAdapter
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.vc.ContextProxy

/**
 * Base type for every adapter the companion builds; holders are typed BaseViewHolder<*>, so one
 * adapter can hold holders of different binding types.
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder<*>>(), IAdapter {

    abstract override fun getItemCount(): Int

    companion object {
        /**
         * Builds a fully callback-driven adapter: each RecyclerView hook forwards to its lambda
         * and passes the anonymous adapter itself as the first argument, so callbacks can query it
         * or call its notify methods.
         */
        fun create(
            onViewTypeCallback: (baseAdapter: BaseAdapter, position: Int) -> Int,
            onCountCallback: (baseAdapter: BaseAdapter) -> Int,
            onCreateCallback: (baseAdapter: BaseAdapter, parent: ViewGroup, viewType: Int) -> BaseViewHolder<ViewBinding>,
            onBindCallback: (baseAdapter: BaseAdapter, holder: BaseViewHolder<*>, position: Int) -> Unit
        ): BaseAdapter {
            return object : BaseAdapter() {
                override fun getItemViewType(position: Int): Int {
                    return onViewTypeCallback(this, position)
                }

                /**
                 * The count callback runs on every getItemCount call and nothing is cached, so the
                 * callback must return the current size each time.
                 */
                override fun getItemCount(): Int {
                    return onCountCallback(this)
                }

                /**
                 * Narrowing the return type to BaseViewHolder<ViewBinding> is allowed because the
                 * declared return type BaseViewHolder<*> accepts any binding type.
                 */
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder<ViewBinding> {
                    return onCreateCallback(this, parent, viewType)
                }

                override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
                    onBindCallback(this, holder, position)
                }
            }
        }

        /**
         * Non-reified list variant: no binding class is known here, so the caller must inflate and
         * wrap the view in onCreateCallback, which receives only the parent because the list
         * adapter has a single item layout.
         */
        fun <B : Any> createList(
            list: List<B>? = null,
            onCreateCallback: (baseAdapter: BaseListAdapter<ViewBinding, B>, parent: ViewGroup) -> BaseViewHolder<ViewBinding>,
            onBindCallback: (baseAdapter: BaseListAdapter<ViewBinding, B>, holder: BaseViewHolder<*>, baseBean: B) -> Unit
        ): BaseListAdapter<ViewBinding, B> {
            return object : BaseListAdapter<ViewBinding, B>(list) {
                override fun onBindListViewHolder(holder: BaseViewHolder<ViewBinding>, bean: B) {
                    onBindCallback(this, holder, bean)
                }

                override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<ViewBinding> {
                    return onCreateCallback(this, parent)
                }
            }
        }

        /**
         * Reified list variant: VB is read at runtime through VB::class.java, which needs inline
         * and reified; the callback is crossinline because it runs inside an object expression,
         * where a non-local return is not allowed.
         */
        inline fun <reified VB : ViewBinding, B : Any> createListVb(
            list: List<B>? = null,
            crossinline onBindCallback: (baseAdapter: BaseListAdapter<VB, B>, holder: BaseViewHolder<VB>, baseBean: B) -> Unit
        ): BaseListAdapter<VB, B> {
            return object : BaseListAdapter<VB, B>(list) {
                override fun onBindListViewHolder(holder: BaseViewHolder<VB>, bean: B) {
                    onBindCallback(this, holder, bean)
                }

                override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<VB> {
                    // If the parent's context is a ContextProxy, the inflater is built from its
                    // realContext; any other context is used as it is.
                    val context: Context = parent.context
                    val inflate: LayoutInflater = LayoutInflater.from(
                        if (context is ContextProxy) context.realContext else context
                    )
                    // The arguments match the standard inflate(inflater, parent, false) form: the
                    // parent supplies layout params and the view stays unattached, because
                    // RecyclerView attaches holder views itself.
                    val vb: VB = ViewBindingHelper.getViewBindingInstanceByClass<VB>(
                        VB::class.java,
                        inflate, parent, false
                    )
                    return BaseViewHolder(vb)
                }
            }
        }

        /**
         * Same construction as createListVb, but it builds a BaseListCycleAdapter; the
         * three-argument callback receives the holder and the bean.
         */
        inline fun <reified VB : ViewBinding, B : Any> createCycle(
            list: List<B>? = null,
            crossinline onBindCallback: (baseAdapter: BaseListCycleAdapter<VB, B>, holder: BaseViewHolder<VB>, baseBean: B) -> Unit
        ): BaseListCycleAdapter<VB, B> {
            return object : BaseListCycleAdapter<VB, B>(list) {
                override fun onBindListViewHolder(holder: BaseViewHolder<VB>, bean: B) {
                    onBindCallback(this, holder, bean)
                }

                override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<VB> {
                    val context: Context = parent.context
                    val inflate: LayoutInflater = LayoutInflater.from(
                        if (context is ContextProxy) context.realContext else context
                    )
                    val vb: VB = ViewBindingHelper.getViewBindingInstanceByClass<VB>(
                        VB::class.java,
                        inflate, parent, false
                    )
                    return BaseViewHolder(vb)
                }
            }
        }

        /**
         * Overload of createCycle whose callback also takes the binding as its own argument;
         * callers select it by writing a lambda with four parameters.
         */
        inline fun <reified VB : ViewBinding, B : Any> createCycle(
            list: List<B>? = null,
            crossinline onBindCallback: (baseAdapter: BaseListCycleAdapter<VB, B>, holder: BaseViewHolder<VB>, VB, B) -> Unit
        ): BaseListCycleAdapter<VB, B> {
            return object : BaseListCycleAdapter<VB, B>(list) {
                override fun onBindListViewHolder(holder: BaseViewHolder<VB>, bean: B) {
                    // holder.vb is read here and passed to the callback, so callback code does not
                    // need to read it from the holder.
                    onBindCallback(this, holder, holder.vb, bean)
                }

                override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<VB> {
                    val context: Context = parent.context
                    val inflate: LayoutInflater = LayoutInflater.from(
                        if (context is ContextProxy) context.realContext else context
                    )
                    val vb: VB = ViewBindingHelper.getViewBindingInstanceByClass<VB>(
                        VB::class.java,
                        inflate, parent, false
                    )
                    return BaseViewHolder(vb)
                }
            }
        }

        /**
         * Two reified bindings: V1 for parent rows and V2 for child rows, passed as classes to the
         * constructor. Unlike the list builders, it takes no initial list.
         */
        inline fun <reified V1 : ViewBinding, reified V2 : ViewBinding, B : Any> createExpandable(
            crossinline childCountCallback: (adapter: BaseExpandableAdapter<V1, V2, B>, parentItem: B, parentPosition: Int) -> Int,
            crossinline onBindParentCallback: (adapter: BaseExpandableAdapter<V1, V2, B>, holder: BaseViewHolder<V1>, parentItem: B, parentPosition: Int) -> Unit,
            crossinline onBindChildCallback: (adapter: BaseExpandableAdapter<V1, V2, B>, holder: BaseViewHolder<V2>, parentItem: B, childPosition: Int) -> Unit
        ): BaseExpandableAdapter<V1, V2, B> {
            return object : BaseExpandableAdapter<V1, V2, B>(
                V1::class.java,
                V2::class.java
            ) {
                /**
                 * Runs per parent item and returns how many children that parent shows; the
                 * adapter instance and the parent's position are passed along.
                 */
                override fun getChildCount(parentItem: B, parentPosition: Int): Int {
                    return childCountCallback(this, parentItem, parentPosition)
                }

                override fun onBindParent(
                    holder: BaseViewHolder<V1>,
                    parentItem: B,
                    parentPosition: Int
                ) {
                    onBindParentCallback(this, holder, parentItem, parentPosition)
                }

                /**
                 * The child callback receives the owning parent item together with the child's
                 * position.
                 */
                override fun onBindChild(
                    holder: BaseViewHolder<V2>,
                    parentItem: B,
                    childPosition: Int
                ) {
                    onBindChildCallback(this, holder, parentItem, childPosition)
                }
            }
        }

        /**
         * Only creates and returns the adapter; B has no Any bound here, unlike the other list
         * builders.
         */
        fun <B> createMulti(list: List<B>? = null): BaseMultiItemAdapter<B> {
            return BaseMultiItemAdapter(list)
        }

        /**
         * Items must implement IContainerBean; like createMulti, this builder supplies no
         * callbacks and only passes the list to the constructor.
         */
        fun <B : IContainerBean> createContainer(list: List<B>? = null): BaseContainerAdapter<B> {
            return BaseContainerAdapter(list)
        }

        /**
         * Overload of the list variant above that also passes holder.vb to a four-parameter
         * callback; holder creation is identical to the three-parameter version.
         */
        inline fun <reified VB : ViewBinding, B : Any> createListVb(
            list: List<B>? = null,
            crossinline onBindCallback: (baseAdapter: BaseListAdapter<VB, B>, holder: BaseViewHolder<VB>, VB, B) -> Unit
        ): BaseListAdapter<VB, B> {
            return object : BaseListAdapter<VB, B>(list) {
                override fun onBindListViewHolder(holder: BaseViewHolder<VB>, bean: B) {
                    onBindCallback(this, holder, holder.vb, bean)
                }

                override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<VB> {
                    val context: Context = parent.context
                    val inflate: LayoutInflater = LayoutInflater.from(
                        if (context is ContextProxy) context.realContext else context
                    )
                    val vb: VB = ViewBindingHelper.getViewBindingInstanceByClass<VB>(
                        VB::class.java,
                        inflate, parent, false
                    )
                    return BaseViewHolder(vb)
                }
            }
        }
    }

}
