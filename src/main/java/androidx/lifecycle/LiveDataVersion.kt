package androidx.lifecycle

/*
 * The app's reads of a LiveData's version (how many values were set on it). They sit in this package
 * because LiveData.getVersion() is package-private.
 */

fun LiveData<*>.getCurrentVersion(): Int = getVersion()

val LiveData<*>.currentVersion: Int
    @JvmName("currentVersionValue")
    get() = getVersion()
