/*
 * Acts as the real Fragment that hosts one FragmentItem at a time. onCreate loads the item class
 * named in the arguments. Each onCreateView creates and attaches a fresh item, and onDestroyView
 * destroys it. Visibility changes map to the item's resume and pause. The host keeps state that
 * must outlive any one item instance: the data SparseArray and an activity result that arrived
 * while no item existed.
 */
package com.dornelia.base.fragment.opt

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dornelia.base.fragment.BaseKtFragment
import kotlin.ReplaceWith

internal class FragmentItemParent : BaseKtFragment<ViewBinding>() {

    private class ResultValue(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
    )

    /**
     * Holds one result that arrived with no item present. It is replayed to the next item after
     * its view is created; a newer result overwrites it.
     */
    private var cacheResultValue: ResultValue? = null

    private var saveData: SparseArray<Any>? = null
    /**
     * Created lazily on first access; it lives on the host, so it survives each item's
     * replacement.
     */
    internal val itemSaveData: SparseArray<Any>
        get() = saveData ?: SparseArray<Any>().also { saveData = it }

    private var optFragmentClass: Class<FragmentItem>? = null

    private var proxyFragment: FragmentItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! fails if the fragment was not built through createFragment and the class-name
        // entry is missing.
        val className = requireArguments().getString(FragmentItem.KEY_FRAGMENT_CLASS_NAME)!!
        @Suppress("UNCHECKED_CAST")
        this.optFragmentClass = Class.forName(className) as Class<FragmentItem>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Destroys any item still present before a new one replaces it.
        proxyFragment?.platformDestroy()
        val item = optFragmentClass!!.newInstance()
        return item.also {
            it.arguments = this.arguments
            this.proxyFragment = it
            // attach must come before platformCreateView so the item has its host and has already
            // been through ON_CREATE when its onCreateView runs.
            it.attach(this, savedInstanceState)
        }.platformCreateView(inflater, container, savedInstanceState).apply {
            // Runs on the returned view, after the item exists, and clears the cache so the result
            // is delivered only once.
            cacheResultValue?.let { cacheResult ->
                item.onActivityResult(
                    requestCode = cacheResult.requestCode,
                    resultCode = cacheResult.resultCode,
                    data = cacheResult.data,
                )
                cacheResultValue = null
            }
        }
    }

    override fun bindData() {
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        proxyFragment?.platformResume()
    }

    override fun onHidden() {
        super.onHidden()
        proxyFragment?.platformPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        proxyFragment?.platformDestroy()
        proxyFragment = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onActivityResult returns Unit, so the elvis branch runs only when proxyFragment is null.
        proxyFragment?.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data,
        ) ?: run {
            cacheResultValue = ResultValue(
                requestCode = requestCode, resultCode = resultCode, data = data,
            )
        }
    }

    @Deprecated(
        message = "请调用createFragment",
        replaceWith = ReplaceWith("createFragment(clazz: Class<T>)")
    )
    /**
     * Overridden only to add the deprecation; createFragment sets arguments itself, and they must
     * carry the class-name entry that onCreate reads.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
    }
}
