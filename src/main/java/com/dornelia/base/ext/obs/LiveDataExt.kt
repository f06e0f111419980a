/*
 * Extension functions for LiveData that set values from any thread and attach observers with extra
 * delivery rules: one-shot removal, skipping values that existed before subscribing, and buffering
 * values while a lifecycle owner is below STARTED. The version-gated observers read the LiveData
 * version once at subscription and pass on only values whose version is higher. The buffering
 * variants register with observeForever so that values sent while the owner is stopped still
 * arrive. They collect those values in a local list and pair it with a LifecycleEventObserver that
 * flushes the list on ON_CREATE, ON_START and ON_RESUME. In every variant obs runs before any
 * self-removal.
 */
package com.dornelia.base.ext.obs

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion
import com.dornelia.base.ext.global.postMain

/**
 * On the main thread the value is set synchronously, so observers run before smartPost returns.
 * Otherwise the assignment is handed to postMain, so reading value right after the call on a
 * worker thread can still give the old value.
 */
fun <T> MutableLiveData<T>.smartPost(t: T) {
    //如果是主线程直接值改变
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = t
        return
    }
    //如果是异步线程发送到主线程
    postMain {
        value = t
    }
}

/**
 * 智能发送消息，值与当前值相同时不发送
 */
fun <T> MutableLiveData<T>.smartPostNoRepeat(t: T) {
    //如果是主线程直接值改变
    if (Looper.myLooper() == Looper.getMainLooper()) {
        // The comparison uses equals, so an equal but distinct object is dropped as well. Posting
        // null to a LiveData that was never set also counts as equal, so nothing is dispatched.
        if (t != value) {
            value = t
        }
        return
    }
    //如果是异步线程发送到主线程
    postMain {
        // The check runs inside the posted block, so it compares against the value current when
        // the block executes, not when smartPostNoRepeat was called.
        if (t != value) {
            value = t
        }
    }
}

/**
 * 创建一个观察者
 */
fun <T> LiveData<T>.createObserve(
    obsOnce: Boolean = false,
    obsNext: Boolean = false,
    obs: (Observer<T>, _this: T) -> Unit
): Observer<T> {
    // Example with obsNext: if the version read here is 3, the immediate delivery of the existing
    // value at version 3 is skipped and the next set, at version 4, passes. createObserve only
    // builds the observer; the caller must register it and, without obsOnce, remove it.
    val ob = if (obsNext) {
        val currentVersion = this.getCurrentVersion()
        object : Observer<T> {
            override fun onChanged(t: T) {
                if ((this@createObserve).getCurrentVersion() > currentVersion) {
                    obs(this, t)
                    // obsOnce removes the observer only after obs has run. In the obsNext branch
                    // only a value that passes the check counts, so skipped stale deliveries do
                    // not use up the single shot.
                    if (obsOnce) (this@createObserve).removeObserver(this)
                }
            }
        }
    } else {
        object : Observer<T> {
            override fun onChanged(t: T) {
                obs(this, t)
                if (obsOnce) (this@createObserve).removeObserver(this)
            }
        }
    }
    return ob
}

/**
 * 观察者，具有生命周期
 * [obsOnce] 如果设置 true。将只消费一次，自动移除观察者
 * [obsNext] 如果设置 true。将不会触发订阅那一刻，以及之前的值，仅仅是订阅之后发送的消息
 * [obs] (Observer,消息内容 ) -> Unit
 */
fun <T> LiveData<T>.observeCustom(
    owner: LifecycleOwner? = null,
    obsOnce: Boolean = false,
    obsNext: Boolean = false,
    obsRealTime: Boolean = false,
    obs: (Observer<T>, _this: T) -> Unit
): Observer<T> {
    val ob = if (obsNext) {
        val currentVersion = this.getCurrentVersion()
        object : Observer<T> {
            override fun onChanged(t: T) {
                if ((this@observeCustom).getCurrentVersion() > currentVersion) {
                    obs(this, t)
                    if (obsOnce) (this@observeCustom).removeObserver(this)
                }
            }
        }
    } else {
        object : Observer<T> {
            override fun onChanged(t: T) {
                obs(this, t)
                if (obsOnce) (this@observeCustom).removeObserver(this)
            }
        }
    }
    // With no owner the observer is never removed automatically; the returned Observer is the
    // caller's handle for removeObserver.
    if (owner == null) {
        observeForever(ob)
    } else {
        // With obsRealTime, delivery continues while the owner is stopped, because observeForever
        // ignores lifecycle state, and the removal tied to the destroyed callback ends it. Without
        // the flag, observe delivers only while the owner is at least STARTED.
        if (obsRealTime) {
            owner.lifecycle.doOnDestroyed { (this@observeCustom).removeObserver(ob) }
            observeForever(ob)
        } else {
            observe(owner, ob)
        }
    }
    return ob
}

/**
 * 观察，只有观察者在 onStart 后开始观察消息，否则只在待机模式缓存消息。
 * 如果观察者执行 onStop 那么消息会在内部缓存，等下次执行 onStart 后批量发放
 *【注意】触发一次只把一次出现所有消息结果给下游。
 * [obsNext] 是否继发新消息才显示
 * [obs] (Observer,[所有之前尚未消费掉的消息]: List<T> ) -> Unit
 */
fun <T> LiveData<T>.observerAllWhenActiveCanCancel(
    owner: LifecycleOwner,
    obsNext: Boolean = false,
    obs: (Observer<T>, all: List<T>) -> Unit
): () -> Unit {
    // temp holds values received while the owner is below STARTED and is shared by the LiveData
    // observer and the lifecycle observer below.
    val temp = mutableListOf<T>()
    // lateinit lets the lifecycle observer below pass this same observer instance to obs.
    lateinit var observer: Observer<T>
    observer = if (obsNext) {
        val currentVersion = this.getCurrentVersion()
        object : Observer<T> {
            override fun onChanged(t: T) {
                if ((this@observerAllWhenActiveCanCancel).getCurrentVersion() > currentVersion) {
                    temp.add(t)
                    // Example: A and B arrive while stopped, so temp is [A, B]. On ON_START obs
                    // gets [A, B] once and the list is cleared, and a later C arriving while
                    // started is delivered alone as [C]. obs receives temp itself, which is
                    // cleared right after obs returns, so obs must copy the list if it keeps it.
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                        obs(this, temp)
                        temp.clear()
                    }
                    if (false) (this@observerAllWhenActiveCanCancel).removeObserver(this)
                }
            }
        }
    } else {
        object : Observer<T> {
            override fun onChanged(t: T) {
                temp.add(t)
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                    obs(this, temp)
                    temp.clear()
                }
                if (false) (this@observerAllWhenActiveCanCancel).removeObserver(this)
            }
        }
    }

    // observeForever is used instead of observe so that every value sent while the owner is
    // stopped is buffered, rather than only the latest being redelivered on restart.
    observeForever(observer)
    val eventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // addObserver replays events up to the owner's current state, and ON_CREATE also
            // flushes. So when the owner is only CREATED, a value buffered by observeForever above
            // is delivered by the replayed ON_CREATE.
            when(event){
                Lifecycle.Event.ON_CREATE,
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_RESUME -> {
                    if (temp.isNotEmpty()) {
                        obs(observer, temp)
                        temp.clear()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Destroy removes both observers, as the returned function does.
                    (this@observerAllWhenActiveCanCancel).removeObserver(observer)
                    source.lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    }
    owner.lifecycle.addObserver(eventObserver)
    // The returned function detaches both observers, which allows cancelling before the owner is
    // destroyed.
    return{
        owner.lifecycle.removeObserver(eventObserver)
        this.removeObserver(observer)
    }
}

/**
 * 观察，只有观察者在 onStart 后开始观察消息，否则只在待机模式缓存消息。
 * 如果观察者执行 onStop 那么消息会在内部缓存，等下次执行 onStart 后批量发放
 *【注意】触发一次只把一次出现所有消息结果给下游。
 * [obsNext] 是否继发新消息才显示
 * [obs] (Observer,[所有之前尚未消费掉的消息]: List<T> ) -> Unit
 */
private fun <T> LiveData<T>.innerObserverAllWhenActive(
    owner: LifecycleOwner,
    obsNext: Boolean = false,
    obs: (Observer<T>, all: List<T>) -> Unit,
    endCall: (Observer<T>, l: LifecycleEventObserver) -> Unit) {
    // The buffering and flushing work as in observerAllWhenActiveCanCancel; the difference is how
    // the observers are handed back.
    val temp = mutableListOf<T>()
    lateinit var observer: Observer<T>
    observer = if (obsNext) {
        val currentVersion = this.getCurrentVersion()
        object : Observer<T> {
            override fun onChanged(t: T) {
                if ((this@innerObserverAllWhenActive).getCurrentVersion() > currentVersion) {
                    temp.add(t)
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                        obs(this, temp)
                        temp.clear()
                    }
                    if (false) (this@innerObserverAllWhenActive).removeObserver(this)
                }
            }
        }
    } else {
        object : Observer<T> {
            override fun onChanged(t: T) {
                temp.add(t)
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                    obs(this, temp)
                    temp.clear()
                }
                if (false) (this@innerObserverAllWhenActive).removeObserver(this)
            }
        }
    }

    observeForever(observer)
    val eventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when(event){
                Lifecycle.Event.ON_CREATE,
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_RESUME -> {
                    if (temp.isNotEmpty()) {
                        obs(observer, temp)
                        temp.clear()
                    }
                }
                // On destroy only the lifecycle observer is removed here. The LiveData observer
                // stays registered until whoever received the pair through endCall removes it.
                Lifecycle.Event.ON_DESTROY -> {
                    source.lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    }
    owner.lifecycle.addObserver(eventObserver)
    // endCall runs after both registrations, giving the caller the two objects it needs to detach
    // them.
    endCall.invoke(observer, eventObserver)
}

/**
 * 单次消费后销毁
 * [obs] (Observer,消息内容 ) -> Unit
 */
fun <T> LiveData<T>.observeOnce(
    owner: LifecycleOwner,
    obs: (Observer<T>, _this: T) -> Unit
): Observer<T> {
    // Removal follows obs, so the first delivery uses up the one shot. With observe, that is the
    // current value as soon as the owner becomes active, if a value exists.
    val ob = object : Observer<T> {
        override fun onChanged(t: T) {
            obs(this, t)
            (this@observeOnce).removeObserver(this)
        }
    }
    observe(owner, ob)
    return ob
}

/**
 * 订阅后发生的第一个消息，及其之后的消息
 * [obs] (Observer,消息内容 ) -> Unit
 */
fun <T> LiveData<T>.observerNext(
    owner: LifecycleOwner,
    obs: (Observer<T>, _this: T) -> Unit
): Observer<T> {
    // The version is read once here. The value held at subscription time is skipped because its
    // version equals this one, and later sets are passed on while the owner is active.
    val currentVersion = this.getCurrentVersion()
    val ob = object : Observer<T> {
        override fun onChanged(t: T) {
            if ((this@observerNext).getCurrentVersion() > currentVersion) {
                obs(this, t)
                if (false) (this@observerNext).removeObserver(this)
            }
        }
    }
    observe(owner, ob)
    return ob
}

/**
 * 观察，只有观察者在 onStart 后才开始观察消息，否则只在待机模式缓存消息。
 * 如果观察者执行 onStop 那么消息会在内部缓存，等下次执行 onStart 后批量发放
 *【注意】触发一次只把一次出现所有消息结果给下游。
 *【注意】不要在 onStop 阶段再 removeObserver
 * [obsNext] 是否继发新消息才显示
 * [obs] (Observer,[所有之前尚未消费掉的消息]: List<T> ) -> Unit
 */
fun <T> LiveData<T>.observerAllWhenActive(
    owner: LifecycleOwner,
    obsNext: Boolean = false,
    obs: (Observer<T>, all: List<T>) -> Unit
) {
    // Unlike observerAllWhenActiveCanCancel, no handle is returned, so the observers are detached
    // only by the ON_DESTROY branch below.
    val temp = mutableListOf<T>()
    lateinit var observer: Observer<T>
    observer = if (obsNext) {
        val currentVersion = this.getCurrentVersion()
        object : Observer<T> {
            override fun onChanged(t: T) {
                if ((this@observerAllWhenActive).getCurrentVersion() > currentVersion) {
                    temp.add(t)
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                        obs(this, temp)
                        temp.clear()
                    }
                    if (false) (this@observerAllWhenActive).removeObserver(this)
                }
            }
        }
    } else {
        object : Observer<T> {
            override fun onChanged(t: T) {
                temp.add(t)
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                    obs(this, temp)
                    temp.clear()
                }
                if (false) (this@observerAllWhenActive).removeObserver(this)
            }
        }
    }

    observeForever(observer)

    owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event){
                    Lifecycle.Event.ON_CREATE,
                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_RESUME -> {
                        if (temp.isNotEmpty()) {
                            obs(observer, temp)
                            temp.clear()
                        }
                    }
                    // Both the LiveData observer and this lifecycle observer are removed, so
                    // neither the buffer nor the observers outlive the owner.
                    Lifecycle.Event.ON_DESTROY -> {
                        (this@observerAllWhenActive).removeObserver(observer)
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        }
    )
}
