// Stand-in for the BRV library's BindingAdapter (com.drake.brv), which no registry serves: a small
// RecyclerView adapter written from this project's calls, with only the members they use.
package com.drake.brv

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [models], each in the layout registered with [addType] for its class. [onBind] fills an
 * item; [onClick] handles taps on the given child views, dropping a tap that comes within
 * [clickThrottle] ms of the last one handled.
 */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout of each model class, in the order the types were added. */
    @PublishedApi
    internal val typeLayouts = LinkedHashMap<Class<*>, () -> Int>()

    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var lastClickTime: Long? = null

    var clickThrottle: Long = 500
        @JvmName("assignClickThrottle") set

    var models: List<Any?>? = null
        @JvmName("assignModels") set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setClickThrottle(throttle: Long) {
        clickThrottle = throttle
    }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) = addType<M> { layout }

    inline fun <reified M : Any> addType(noinline block: () -> Int) {
        typeLayouts[M::class.javaObjectType] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    fun onClick(@IdRes vararg ids: Int, block: BindingViewHolder.(Int) -> Unit) {
        for (id in ids) clickBlocks[id] = block
    }

    override fun getItemCount(): Int = models?.size ?: 0

    /** The view type is the layout of the first added type the model belongs to. */
    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        val layout = typeLayouts.entries.firstOrNull { it.key.isInstance(model) }
            ?: throw IllegalStateException("No addType for ${model?.javaClass?.name}")
        return layout.value()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickBlocks) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                val last = lastClickTime
                if (last == null || now - last >= clickThrottle) {
                    lastClickTime = now
                    holder.block(id)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models!![position]
        holder.modelPosition = position
        bindBlock?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var model: Any? = null

        /** Position of the bound model in [models]. */
        var modelPosition: Int = RecyclerView.NO_POSITION
            internal set

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M
    }
}
